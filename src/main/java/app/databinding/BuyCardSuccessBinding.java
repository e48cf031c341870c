package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

/**
 * Binding with three included layouts inside the ViewAnimator at slot 2. The success layout's
 * binding reaches the base as successBinding.
 */
public class BuyCardSuccessBinding extends BuyCardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots, 0 to 8. The includes fill slots 3, 4 and 5 inside slot 2, and slots 6 to 8
        // are found by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, new String[]{"common_loading_layout", "include_buy_card_success", "common_reload_layout"}, new int[]{3, 4, 5}, new int[]{R.layout.common_loading_layout, R.layout.include_buy_card_success, R.layout.common_reload_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy_card_success_status, 6);
        sViewsWithIds.put(R.id.buy_card_success_bar, 7);
        sViewsWithIds.put(R.id.buy_card_divider, 8);
    }

    /**
     * Bit 0x2 marks the click listener and 0x4 the full pass set by invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final BlankLayoutBinding loadingBinding;
    public final ClickableLayoutBindingBase reloadBinding;

    public BuyCardSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BuyCardSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[8], (LinearLayout) bindings[1], (ConstraintLayout) bindings[7], (View) bindings[6], (ViewAnimator) bindings[2], (MonitorBinding6) bindings[4]);
        this.statusLayout.setTag(null);
        this.contentSwitcher.setTag(null);
        // Link each included binding back to this one
        ViewDataBinding successIncluded = this.successBinding;
        if (successIncluded != null) {
            setContainedBinding(successIncluded);
        }
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        loadingBinding = (BlankLayoutBinding) bindings[3];
        if (loadingBinding != null) {
            setContainedBinding(loadingBinding);
        }
       this.reloadBinding = (ClickableLayoutBindingBase) bindings[5];
        if (reloadBinding != null) {
            setContainedBinding(reloadBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, because invalidateAll() calls into loadingBinding, successBinding and reloadBinding,
        // which are all assigned above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener mClickListener = this.mClickListener;

        // 0x6 covers the listener bit and the invalidateAll() bit. The same listener goes to the status
        // layout and to the reload layout's binding.
        if ((dirtyFlags & 0x6L) != 0) {
            this.statusLayout.setOnClickListener(mClickListener);
            this.reloadBinding.setClickHandler(mClickListener);
        }
        // Each included binding gets its own pass after this binding's flags are applied.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(successBinding);
        executeBindingsOn(reloadBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (successBinding.hasPendingBindings()) {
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
            // Replaces any pending bits with 0x4, which still matches the 0x6 mask in executeBindings().
            mDirtyFlags = 0x4L;
        }
        loadingBinding.invalidateAll();
        successBinding.invalidateAll();
        reloadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Stored before the bit is set, so the next executeBindings() reads this listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
