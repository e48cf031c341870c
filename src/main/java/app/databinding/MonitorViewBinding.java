/*
 * Binds a layout whose single mapped slot is a MonitorView. The constructor passes that view to
 * the base as monitor, clears its tag, registers the binding on the root and invalidates. Nothing
 * is bound to the view, so each pass only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MonitorViewBinding extends MonitorBinding {

    public long mDirtyFlags = -1L;

    public MonitorViewBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, with no includes and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private MonitorViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanvarix.monitor.library.view.MonitorView) bindings[0]
            );
        // bindings[0] is the view the root mapped to. Its tag is cleared here before the root
        // receives the binding under the dataBinding key.
        this.monitor.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag. executeBindings clears it without touching any view, so pending is reported
                // only until that pass.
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
