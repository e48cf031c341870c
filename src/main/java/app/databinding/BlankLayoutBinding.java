/*
 * Abstract base with no view fields. It only forwards the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BlankLayoutBinding extends ViewDataBinding {

    public BlankLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
