/*
 * Abstract data-binding base with no views or variables of its own; it only passes its constructor
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BlankLayoutBinding2 extends ViewDataBinding {

    public BlankLayoutBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
