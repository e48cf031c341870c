package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with only a root view. There is nothing to apply, so n0 just clears the flags.
 */
public class BlankLayoutBinding3 extends BlankLayoutBinding2 {

    // bit 0: full rebind requested
    public long mDirtyFlags = -1;

    public BlankLayoutBinding3(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        super(bindingComponent, root, 0
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        s0();
    }

    @Override
    public void n0() {
        // Clearing the flags is the whole pass, which keeps q0 false until the next s0.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean q0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void s0() {
        synchronized (this) {
            // This binding uses bit 0 for a full rebind, unlike the bindings that have a listener
            // and use bit 1.
            this.mDirtyFlags = 1;
        }
        x0();
    }
}
