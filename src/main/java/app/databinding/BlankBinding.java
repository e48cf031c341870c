/*
 * Binds a layout whose only mapped view is its root LinearLayout, so there is nothing to apply.
 * The constructor maps a single slot, clears the root's tag, registers the binding on the root and
 * invalidates.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BlankBinding extends BlankLayoutBinding {

    public long mDirtyFlags = -1L;

    public BlankBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table. bindings[0] is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private BlankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can be found from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag. executeBindings just clears it, so hasPendingBindings is true only until the first pass.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
