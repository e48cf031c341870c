/*
 * Binds a layout whose ViewAnimator in slot 0 holds a loading item view and two included layouts,
 * next to a MonitorView found by id. The constructor maps the views into a five-slot array, links
 * both included bindings as children, tags the root with this binding and calls invalidateAll(),
 * which sets flag 0x2. setClickListener stores the listener, sets 0x1 and requests a rebind.
 * executeBindings() takes and clears the flags under the lock, hands the listener to the slot 2
 * binding when either bit is set, then runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class ContentStateBinding extends ContentMonitorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the ViewAnimator, 1 the loading item view, 2 and 3 the two includes,
        // and 4 the MonitorView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both layouts are included inside slot 0; common_reload_layout fills slot 2 and
        // common_blank_layout fills slot 3.
        sIncludes.setIncludes(0, new String[]{"common_reload_layout", "common_blank_layout"}, new int[]{2, 3}, new int[]{R.layout.common_reload_layout, R.layout.common_blank_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 4);
    }

    /**
     * Starts with all bits set; the invalidateAll() at the end of the constructor replaces it with
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ClickableLayoutBindingBase loadingBinding;
    public final BlankLayoutBinding2 reloadBinding;

    public ContentStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked; the only variable is the
        // plain listener field.
        super(bindingComponent, root, 0, (MonitorView) bindings[4], (ViewAnimator) bindings[0]);
        // Slot 1 gets a binding of its own only when the view exists; the returned binding is not
        // stored.
        if (bindings[1] != null) {
            ItemLoadingBinding.bind((View) bindings[1]);

        }
        // Slot 2 is the common_reload_layout include, and executeBindings() hands it the click
        // listener.
        loadingBinding = (ClickableLayoutBindingBase) bindings[2];
        // Link each included binding back to this one
        if (loadingBinding != null) {
            setContainedBinding(loadingBinding);
        }
       // Slot 3 is the common_blank_layout include, which receives no variables here.
       this.reloadBinding = (BlankLayoutBinding2) bindings[3];
        if (reloadBinding != null) {
            setContainedBinding(reloadBinding);
        }
        this.switcher.setTag(null);
        // Stores this binding on the root under the data-binding tag id, so the library can find
        // the binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, because it calls into both included bindings assigned above, then sets flag
        // 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setter that runs during this pass
        // sets its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener mClickListener = this.mClickListener;

        // Bit 0x1 marks the click listener and 0x2 the invalidateAll() pass. Either bit forwards the listener
        // to the slot 2 binding.
        if ((dirtyFlags & 0x3L) != 0) {
            this.loadingBinding.setClickHandler(mClickListener);
        }
        // The included bindings run after the listener reaches slot 2, so that change is applied
        // in this same pass.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(reloadBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's flags or either included binding still has work waiting.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (reloadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1; 0x2 alone still matches the 0x3
            // mask in executeBindings().
            mDirtyFlags = 0x2L;
        }
        loadingBinding.invalidateAll();
        reloadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // The field is written before the bit is set, so the pass that clears bit 0x1 reads this
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
