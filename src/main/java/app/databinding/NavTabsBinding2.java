/*
 * Binds a container, a tab layout, an image and a pager, all found by id under a root. There are
 * no includes and no click handler, so dirtyFlags only records whether a pass requested by
 * invalidateAll has yet to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

public class NavTabsBinding2 extends TabPagerBaseBinding {

    /**
     * Slots 1 to 4 are filled by id lookup and slot 0 holds the root, so mapBindings is sized 5.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.nav, 1);
        VIEWS_WITH_IDS.put(R.id.mTabLayout, 2);
        VIEWS_WITH_IDS.put(R.id.mArray, 3);
        VIEWS_WITH_IDS.put(R.id.mViewPager2, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1;

    public NavTabsBinding2(androidx.databinding.DataBindingComponent bindingTarget, View root) {
        this(bindingTarget, root, ViewDataBinding.mapBindings(bindingTarget, root, 5, null, VIEWS_WITH_IDS));
    }

    private NavTabsBinding2(androidx.databinding.DataBindingComponent bindingTarget, View root, Object[] bindings) {
        super(bindingTarget, root, 0
                , (ImageView) bindings[3]
                , (TabLayout) bindings[2]
                , (ViewPager2) bindings[4]
                , (LinearLayout) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root stores this binding under the data-binding tag so it can be retrieved from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. Once a pass clears it, hasPendingBindings reports no pending work until invalidateAll
            // runs again.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, only this binding's own flag is checked.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is applied. The lock keeps the clear from racing with invalidateAll on another
        // thread.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
