package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

/**
 * Binding with no variables. No view gets a listener, and n0() only clears the flag.
 */
public class VipFootprintBinding2 extends VipFootprintBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_footprint_reload, 2);
        sViewsWithIds.put(R.id.vip_footprint_monitor, 3);
    }

    /**
     * Starts with all bits set. s0() in the constructor replaces this with 0x1.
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
        s0();
    }

    @Override
    public void n0() {
        // Nothing to apply here. Clearing the flag makes q0() report false until s0() runs again.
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

    @Override
    public void s0() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        x0();
    }
}
