/*
 * Binds a page with a toolbar, several icons, a title, tabs, a pager and a content animator that
 * holds one included loading layout. Construction maps 19 slots, clears the tags, registers the
 * loading include, binds slot 8 on its own and requests a first pass. Six views share one click
 * handler, which executeBindings reapplies whenever bit 0x1 or 0x2 is set. The loading include is
 * the only child binding that is reset, polled and run with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainPageBinding extends ProfileBaseBinding {

    /**
     * Nineteen slots: 0 is the root, 1 to 7 are tagged views, 8 is passed to
     * SimpleLayoutBinding.bind, 9 is the loading include inside the view at slot 5, and 10 to 18
     * are views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(5,
                new String[]{"common_loading_layout"},
                new int[]{9},
                new int[]{R.layout.common_loading_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appBg, 10);
        VIEWS_WITH_IDS.put(R.id.toolbar, 11);
        VIEWS_WITH_IDS.put(R.id.logo, 12);
        VIEWS_WITH_IDS.put(R.id.mTitle, 13);
        VIEWS_WITH_IDS.put(R.id.h1, 14);
        VIEWS_WITH_IDS.put(R.id.mType, 15);
        VIEWS_WITH_IDS.put(R.id.nav, 16);
        VIEWS_WITH_IDS.put(R.id.mTabLayout, 17);
        VIEWS_WITH_IDS.put(R.id.mViewPager2, 18);
    }

    public final BlankLayoutBinding loadingLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1;

    public MainPageBinding(androidx.databinding.DataBindingComponent bindingTarget, View root) {
        this(bindingTarget, root, ViewDataBinding.mapBindings(bindingTarget, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainPageBinding(androidx.databinding.DataBindingComponent bindingTarget, View root, Object[] bindings) {
        super(bindingTarget, root, 0, (ImageView) bindings[10]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[14]
                , (CircleImageView) bindings[12]
                , (ImageView) bindings[6]
                , (ViewAnimator) bindings[5]
                , (TabLayout) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (ViewPager2) bindings[18]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[16]
                , (FrameLayout) bindings[7]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[11]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.badgeIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.topIcon.setTag(null);
        this.contentFlipper.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.searchContainer.setTag(null);
        this.loadingLayout = (BlankLayoutBinding) bindings[9];
        if (this.loadingLayout != null) {
            // As a contained binding, the loading include routes its rebind requests through this
            // binding.
            setContainedBinding(this.loadingLayout);
        }
        // Slot 8 is bound but the result is not kept, so invalidateAll, hasPendingBindings and executeBindings never reach it. A null slot
        // is skipped.
        if (bindings[8] != null) {
            SimpleLayoutBinding.bind((View) bindings[8]);
        }
        // The root stores this binding under the data-binding tag for later lookup from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full pass and 0x1 a changed handler. executeBindings tests both with 0x3.
            dirtyFlags = 0x2L;
        }
        // Resetting the include as well keeps hasPendingBindings true until the include has also
        // run.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The field is written before bit 0x1 is set, so a pass that sees the bit reads this
        // handler.
        this.clickListener = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags in one locked step means a later setClickHandler sets a
        // fresh bit and is picked up by another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickListener;

        // Example: setClickHandler on a settled binding gives 0x1, and 0x1 & 0x3 = 0x1, so all six
        // views are updated. A later invalidateAll gives 0x2, and the views are set again with the
        // same handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.badgeIcon.setOnClickListener(clickHandler);
            this.closeIcon.setOnClickListener(clickHandler);
            this.secondIcon.setOnClickListener(clickHandler);
            this.thirdIcon.setOnClickListener(clickHandler);
            this.topIcon.setOnClickListener(clickHandler);
            this.searchContainer.setOnClickListener(clickHandler);
        }
        // The loading include runs last, so its pending work is applied in this pass.
        executeBindingsOn(loadingLayout);
    }

}
