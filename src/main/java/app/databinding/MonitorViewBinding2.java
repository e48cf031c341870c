/*
 * Binds a layout whose root is the monitor view itself. It has no includes and no handler, so a
 * pass only clears the single dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public class MonitorViewBinding2 extends MonitorBaseBinding2 {

    public long dirtyFlags = -1;

    public MonitorViewBinding2(androidx.databinding.DataBindingComponent bindingTarget, View root) {
        // mapBindings gets one slot and no include or id tables, so slot 0 is the root, cast to
        // the monitor view type.
        super(bindingTarget, root, 0
                , (MonitorView) ViewDataBinding.mapBindings(bindingTarget, root, 1, null, null)[0]
        );
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.monitor.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
