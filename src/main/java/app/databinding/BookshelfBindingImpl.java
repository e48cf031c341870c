/*
 * Binds the bookshelf tab layout. An 11-slot view array from mapBindings is unpacked into
 * MainTabsBinding's typed fields, and one click listener is applied to the menu, title, search and
 * more views. setClickListener stores the listener and sets bit 0 of dirtyFlags, and invalidateAll
 * sets bit 1. Both do so under the object's lock and then request a rebind. executeBindings takes
 * and clears the bits and, if either was set, assigns the stored listener to the four views. The
 * constructor ends with invalidateAll, so the first pass applies the listener, which is null if
 * none was set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class BookshelfBindingImpl extends MainTabsBinding {

    /**
     * Slots 5 to 10 are filled by view id; slots 0 to 4 are the views carrying binding markers in
     * the layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.drarorel.reader.R.id.appBg, 5);
        sViewsWithIds.put(com.drarorel.reader.R.id.toolbar, 6);
        sViewsWithIds.put(com.drarorel.reader.R.id.bookshelf_title, 7);
        sViewsWithIds.put(com.drarorel.reader.R.id.mManagerSwitcher, 8);
        sViewsWithIds.put(com.drarorel.reader.R.id.mTabLayout, 9);
        sViewsWithIds.put(com.drarorel.reader.R.id.mViewPager, 10);
    }

    // bit 0: click listener changed, bit 1: everything invalidated
    public long dirtyFlags = -1L;

    public BookshelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 11 covers indices 0 to 10, matching the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private BookshelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (AppCompatImageView) bindings[1], (TextView) bindings[3], (ImageView) bindings[2],
                (AppCompatTextView) bindings[7], (ViewAnimator) bindings[8], (ImageView) bindings[4], (TabLayout) bindings[9],
                (ViewPager2) bindings[10], (ConstraintLayout) bindings[6]);
        this.menuImage.setTag(null);
        this.titleText.setTag(null);
        this.searchImage.setTag(null);
        this.moreImage.setTag(null);
        // The root LinearLayout is not kept as a field, but its marker tag is cleared like the
        // others.
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = clickListener;
        // Either bit applies the listener; for example, 0x1 left by setClickListener alone updates
        // all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.menuImage.setOnClickListener(listener);
            this.titleText.setOnClickListener(listener);
            this.searchImage.setOnClickListener(listener);
            this.moreImage.setOnClickListener(listener);
        }
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener Listener) {
        this.clickListener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
