package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * A binding with no bound values. It has one slot for the root, no id map, and a single dirty bit.
 */
public class BlankBinding extends BlankBindingBase {

    public long mDirtyFlags = -1L;

    public BlankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private BlankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        s0();
    }

    @Override
    public void s0() {
        synchronized(this) {
                // 1 is the only flag. n0 just clears it, so q0 is true only until the first pass.
                mDirtyFlags = 1;
        }
        x0();
    }

    @Override
    public void n0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean q0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
