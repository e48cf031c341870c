/*
 * Binds a tab navigation layout with no variables. mapBindings finds five views, slot 0 by binding
 * tag and slots 1 to 4 by id, and four of them are passed to the base class. Since there is
 * nothing to bind, the dirty flags only report whether a pass has run since the last invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NavPagerBinding extends NavTabsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.nav, 1);
        sViewsWithIds.put(com.drarorel.reader.R.id.mTabLayout, 2);
        sViewsWithIds.put(com.drarorel.reader.R.id.mArray, 3);
        sViewsWithIds.put(com.drarorel.reader.R.id.mViewPager2, 4);
    }

    public NavPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NavPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and it means invalidated.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is touched; clearing the flags makes hasPendingBindings return false until
        // invalidateAll sets them again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
