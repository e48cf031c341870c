/*
 * Binds a layout that holds a pager, a tab strip and a title bar, and routes one click listener to
 * the title bar. setClickListener records the listener and sets bit 0, invalidateAll sets bit 1,
 * and both then ask for a rebind. executeBindings takes and clears the flags under the lock and
 * applies the listener if either bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LoginBinding extends TabLayoutBindingBase {

    /**
     * Slots 2 to 4 are found by id. Slots 0 and 1 are found through their tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.login_title_bar, 2);
        sViewsWithIds.put(com.drarorel.reader.R.id.act_login_tab, 3);
        sViewsWithIds.put(com.drarorel.reader.R.id.act_login_content, 4);
    }
    // bit 0: click handler changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the pager, the tabs, the image view and the constraint layout.
        // bindings[0], the root, is not passed on and only has its tag cleared.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.titleBar.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 1 alone already makes executeBindings apply everything, so
                // any pending bit 0 adds nothing.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified, then a rebind is requested.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps a bit set after this point for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickListener;
        // Flags of 1 (only setClickListener since the last pass), 2 (after invalidateAll) or 3
        // (both) all pass the 0x3 mask, so the title bar gets the stored listener. A null listener
        // leaves it with none.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setOnClickListener(clickHandler);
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
