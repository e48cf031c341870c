/*
 * Builds a nine-slot view array, hands seven of the views to the base class and wires one click
 * listener onto three views. Unlike its sibling bindings it declares one observed local field, and
 * no method here sets flag bit 0. Bit 1 marks a new listener and bit 2 a full invalidation.
 * executeBindings takes and clears the flags under the lock, applies the listener when bit 1 or
 * bit 2 is set, then runs the included binding's own pending work.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the interest pager layout and owns the binding of the included reload layout, stored as
 * searchBar.
 */
public class InterestBinding extends CursorPagerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The reload include sits inside the switcher at slot 2 and is given slot 5.
        sIncludes.setIncludes(2
                , new String[]{"common_reload_layout"}
                , new int[]{5}
                , new int[]{com.drarorel.reader.R.layout.common_reload_layout});
        // Slots 6 to 8 are looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.title_tv, 6);
        sViewsWithIds.put(com.drarorel.reader.R.id.interest_cursor, 7);
        sViewsWithIds.put(com.drarorel.reader.R.id.view_pager, 8);
    }

    public InterestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InterestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; this class's own flag values start at bit
        // 1, not bit 0.
        super(bindingComponent, root, 1
                , (ClickableLayoutBindingBase) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.lanvarix.cursor.library.CursorView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ViewAnimator) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
        // searchBar comes from slot 5, the included reload layout, and is registered as a child
        // binding.
        setContainedBinding(this.searchBar);
        this.clearIcon.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Slot 4 is bound statically only when mapBindings found a view for it, and the result is
        // not kept.
        if (bindings[4] != null) {
            ItemLoadingBinding.bind((android.view.View) bindings[4]);
        }
        this.emptyText.setTag(null);
        this.contentSwitcher.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2; assigning it drops a pending listener bit, which the 0x6 mask below
            // still covers.
            mDirtyFlags = 4L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: flags of 4 after invalidateAll give 4 & 0x6 = 4, so the listener is applied;
        // flags of 1 alone give 0 and skip this block.
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener goes straight onto the reload view inside the included layout, not
            // through a setter on searchBar.
            this.searchBar.mRoot.setOnClickListener(clickListener);
            this.clearIcon.setOnClickListener(clickListener);
            this.emptyText.setOnClickListener(clickListener);
        }
        // batch finished
        executeBindingsOn(searchBar);
    }
}
