/*
 * Binds a tabbed manager screen and attaches one click listener to three views. Seven views with
 * ids fill slots 4 to 10 of an 11-slot array, and the linear-layout root plus three tagged views
 * fill slots 0 to 3. setClickHandler sets dirty bit 0x1 and requests a rebind, and executeBindings
 * clears the bits under the lock and wires the three views if bit 0x1 or 0x2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.drarorel.reader.R;

public class ManagerTabBinding extends MainTabBinding {

    /**
     * Slot numbers start at 4 because slots 0 to 3 are taken by the root and the three tag-mapped
     * views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_title_holder, 4);
        sViewsWithIds.put(R.id.appBg, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.recycle_title, 7);
        sViewsWithIds.put(R.id.mManagerSwitcher, 8);
        sViewsWithIds.put(R.id.mTabLayout, 9);
        sViewsWithIds.put(R.id.mViewPager, 10);
    }

    // Bit 0x1: click handler changed; bit 0x2: full rebind requested.
    public long dirtyFlags = -1L;

    public ManagerTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ManagerTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is not passed on; its tag is cleared just below and no field keeps it.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ViewAnimator) bindings[8]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (androidx.viewpager2.widget.ViewPager2) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.iconButton.setTag(null);
        this.badgeText.setTag(null);
        this.badgeIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Overwrites the initial -1 with 0x2, which queues one full pass in which the three views
        // receive the current, still-null handler.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // With flags at 0, a later executeBindings call does nothing, so repeated rebinds do not
        // reset the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconButton.setOnClickListener(clickHandler);
            this.badgeText.setOnClickListener(clickHandler);
            this.badgeIcon.setOnClickListener(clickHandler);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
