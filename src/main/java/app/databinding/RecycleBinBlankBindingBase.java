/*
 * Serves as the base for the recycle-bin blank layout binding, forwarding only to ViewDataBinding
 * and keeping no view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class RecycleBinBlankBindingBase extends ViewDataBinding {

    /**
     * blankText is accepted but not stored.
     */
    public RecycleBinBlankBindingBase(Object bindingComponent, View root, int localFieldCount, TextView blankText) {
        super(bindingComponent, root, localFieldCount);
    }
}
