/*
 * Binds a screen with a title bar, type and result holders, a calendar holder and a filter
 * RecyclerView inside a shadow layer, and contains one included layout binding. Four views and the
 * include share a single click listener. mapBindings fills fifteen slots: the include goes to slot
 * 6, id-found views to slots 7 to 14, and the rest are located by mapBindings. setClickListener
 * sets bit 0x2 and invalidateAll sets 0x4. executeBindings clears both under the lock, applies the
 * listener when either was set, then runs the include.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VipFootprintBinding extends ShadowListBinding {
    /**
     * Fifteen slots. setIncludes(2, ...) puts one include under the view at slot 2, and its
     * binding goes to slot 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        INCLUDED_LAYOUTS.setIncludes(2,
                new String[]{"common_reload_layout"},
                new int[]{6},
                new int[]{com.drarorel.reader.R.layout.common_reload_layout});
        VIEW_IDS = new android.util.SparseIntArray();
        // This title id comes from the butterknife library's R class rather than the app's. Its
        // view lands at slot 7.
        VIEW_IDS.put(butterknife.R.id.title, 7);
        VIEW_IDS.put(com.drarorel.reader.R.id.vip_footprint_type_holder, 8);
        VIEW_IDS.put(com.drarorel.reader.R.id.vip_type_child_holder, 9);
        VIEW_IDS.put(com.drarorel.reader.R.id.vip_type, 10);
        VIEW_IDS.put(com.drarorel.reader.R.id.vip_footprint_result_holder, 11);
        VIEW_IDS.put(com.drarorel.reader.R.id.calendar_holder, 12);
        VIEW_IDS.put(com.drarorel.reader.R.id.filter_holder_shadows, 13);
        VIEW_IDS.put(com.drarorel.reader.R.id.filter_recycler, 14);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public VipFootprintBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 15 must match the size given to INCLUDED_LAYOUTS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private VipFootprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 asks the base class to track one local observable field, and the dirty bits this
        // class sets start above it, at 0x2. Views go in by position, so argument order decides
        // the field each fills.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[12]
                , (com.drarorel.reader.widget.shadow.ShadowLayer) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (ClickableLayoutBindingBase) bindings[6]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.ViewAnimator) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        {
            // Slot 5 gets a binding from the static bind call, and the result is not kept.
            final Object _ignoreItemLoading = bindings[5];
            if (_ignoreItemLoading != null) {
                ItemLoadingBinding.bind((android.view.View) _ignoreItemLoading);
            }
        }
        this.imageView.setTag(null);
        this.iconImage.setTag(null);
        // the included binding is marked as contained in this one
        {
            // The include reaches the superclass as slot 6 and is read back through this field
            // before it is registered as contained.
            final Object _ignoreIncludedLayout = this.includedLayout;
            if (_ignoreIncludedLayout != null) {
                setContainedBinding((androidx.databinding.ViewDataBinding) _ignoreIncludedLayout);
            }
        }
        // viewAnimator is the view at slot 2 that holds the include, and its binding tag is
        // cleared like the others.
        this.viewAnimator.setTag(null);
        this.rightLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets 0x4 and invalidates the include, so the first pass applies the listener and rebinds
        // the include.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a concurrent 0x2 from setClickListener for
            // this pass or the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four targets and the include get the same listener during
        // this pass.
        final android.view.View.OnClickListener clickListener = this.mClickListener;

        // 0x2 marks a listener change and 0x4 is the state set by invalidateAll. The mask 0x6 tests both.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setOnClickListener(clickListener);
            this.iconImage.setOnClickListener(clickListener);
            this.includedLayout.setClickHandler(clickListener);
            this.rightLayout.setOnClickListener(clickListener);
        }
        // The include runs after it receives the handler, so it applies that handler in this same
        // pass.
        executeBindingsOn(includedLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work also counts, so a rebind is reported even when the local bits
        // are clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces 0x2, and 0x4 is inside the 0x6 mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the include too makes a full rebind here reach its views.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // The listener bit is 0x2 here. It must stay inside the mask used in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property id 1 are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
