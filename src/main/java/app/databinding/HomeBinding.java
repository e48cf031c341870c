/*
 * Binds the main home screen: a view switcher at slot 0 holding a loading include, an app bar with
 * toolbar, logo and tabs, and a set of icons. mapBindings fills nineteen slots, and the
 * constructor passes seventeen views to the base class. It keeps the loading include as a child
 * binding, binds an optional simple layout without keeping it, and schedules a first rebind. Bit 0
 * of mDirtyFlags tracks the click listener and bit 1 an invalidation; executeBindings sets the
 * listener on five views and then runs the loading include's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeBinding extends MainHomeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits inside the root switcher at slot 0 and takes slot 7.
        sIncludes.setIncludes(0
                , new String[]{"common_loading_layout"}
                , new int[]{7}
                , new int[]{com.drarorel.reader.R.layout.common_loading_layout});
        // Slots 8 to 18 are looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.mBackCover, 8);
        sViewsWithIds.put(com.drarorel.reader.R.id.toolbar, 9);
        sViewsWithIds.put(com.drarorel.reader.R.id.small_icon, 10);
        sViewsWithIds.put(com.drarorel.reader.R.id.toolbar_title, 11);
        sViewsWithIds.put(com.drarorel.base.R.id.content, 12);
        sViewsWithIds.put(com.drarorel.reader.R.id.mAppBarLayout, 13);
        sViewsWithIds.put(com.drarorel.reader.R.id.logo, 14);
        sViewsWithIds.put(butterknife.R.id.title, 15);
        sViewsWithIds.put(com.drarorel.reader.R.id.btm, 16);
        sViewsWithIds.put(com.drarorel.reader.R.id.mTabLayout, 17);
        sViewsWithIds.put(com.drarorel.reader.R.id.container, 18);
    }
    // views
    public final BlankLayoutBinding mboundView0;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[16]
                , (android.widget.FrameLayout) bindings[18]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
                , (com.google.android.material.appbar.AppBarLayout) bindings[13]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ViewAnimator) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[17]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[11]
        );
        this.topIcon.setTag(null);
        this.bottomIcon.setTag(null);
        this.viewSwitcher.setTag(null);
        this.mboundView0 = (BlankLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        // Slot 6 is null when mapBindings found no view for it, so the static bind runs only when
        // the view exists; the returned binding is dropped, so nothing here rebinds that layout
        // later.
        if (bindings[6] != null) {
            SimpleLayoutBinding.bind((android.view.View) bindings[6]);
        }
        this.menuIcon.setTag(null);
        this.contentContainer.setTag(null);
        this.moreIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the child too makes the next pass rebind the loading include in full, not
        // only this layout's listener.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending work for this binding even when its own flags are
        // zero.
        if (mboundView0.hasPendingBindings()) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: after invalidateAll the flags are 2, 2 & 0x3 is 2, and all five views get the
        // current listener, null included.
        if ((dirtyFlags & 0x3L) != 0) {

            topIcon.setOnClickListener(clickListener);
            bottomIcon.setOnClickListener(clickListener);
            menuIcon.setOnClickListener(clickListener);
            contentContainer.setOnClickListener(clickListener);
            moreIcon.setOnClickListener(clickListener);
        }
        // batch finished
        executeBindingsOn(mboundView0);
    }
}
