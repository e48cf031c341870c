package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

/**
 * Binding with no variables. No view gets a listener, and executeBindings() only clears the flag.
 */
public class VipFootprintBinding2 extends VipFootprintBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_footprint_reload, 2);
        sViewsWithIds.put(R.id.vip_footprint_monitor, 3);
    }

    /**
     * Starts with all bits set. invalidateAll() in the constructor replaces this with 0x1.
     */
    public long mDirtyFlags = -1L;

    public VipFootprintBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VipFootprintBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MonitorView) bindings[3], (View) bindings[2], (ViewAnimator) bindings[0]);
        // Slot 1 gets an ItemLoadingBinding of its own, which is not kept.
        if (bindings[1] != null) {
            ItemLoadingBinding.bind((View) bindings[1]);

        }
        this.switcher.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to apply here. Clearing the flag makes hasPendingBindings() report false until invalidateAll() runs again.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
