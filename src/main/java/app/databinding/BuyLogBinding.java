/*
 * Binds a monitor card layout whose content switcher holds a loading include and a reload include,
 * and routes one click listener to the header layout and the reload include. mapBindings locates
 * the views once into an eight-slot array. The constructor hands them to the base class, registers
 * both includes as child bindings and schedules a first rebind. In mDirtyFlags, bit 0 marks a new
 * listener and bit 1 a full invalidation, and executeBindings consumes both in one pass before
 * running the children.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BuyLogBinding extends MonitorCardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all; both includes sit inside the view at slot 2 and take slots 3 and 4,
        // in the same order as the layout names and resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2
                , new String[]{"common_loading_layout", "common_reload_layout"}
                , new int[]{3, 4}
                , new int[]{com.drarorel.reader.R.layout.common_loading_layout, com.drarorel.reader.R.layout.common_reload_layout});
        // Views found by id rather than by binding tag take slots 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.buy_log_bar, 5);
        sViewsWithIds.put(com.drarorel.reader.R.id.buy_log_divider, 6);
        sViewsWithIds.put(com.drarorel.reader.R.id.buy_log_content, 7);
    }
    // views
    public final BlankLayoutBinding mboundView2;
    public final ClickableLayoutBindingBase mboundView3;

    public BuyLogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BuyLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.lanvarix.monitor.library.view.MonitorView) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.ViewAnimator) bindings[2]
        );
        this.headerLayout.setTag(null);
        this.contentSwitcher.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 holds the loading include's binding; registering it as a contained binding ties
        // it to this one as its parent.
        this.mboundView2 = (BlankLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ClickableLayoutBindingBase) bindings[4];
        setContainedBinding(this.mboundView3);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The initializer runs after the super call but before the constructor body, whose
     * invalidateAll then replaces -1 with 2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops bit 0, but the 0x3 mask in executeBindings still
            // reapplies the listener because bit 1 is set.
            mDirtyFlags = 2L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and schedules another pass, and its change is kept for that pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: a listener set after a finished pass leaves flags at 1, and 1 & 0x3 is nonzero,
        // so both targets get it; a pass with flags 0 skips this block.
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerLayout.setOnClickListener(clickListener);
            this.mboundView3.setClickHandler(clickListener);
        }
        // batch finished
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
}
