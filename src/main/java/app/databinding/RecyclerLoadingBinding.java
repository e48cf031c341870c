/*
 * Binds a list screen with a ViewAnimator, a MonitorView and a scroll image, and contains two
 * included layout bindings. It has no variables, so executeBindings only clears its flag and runs
 * the two includes. invalidateAll sets the flag, invalidates both includes and requests a rebind.
 * hasPendingBindings stays true while this flag is set or while either include has work.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This binding has no variables. Its only bit, 0x1, is the state set by invalidateAll.
 */
public class RecyclerLoadingBinding extends MonitorFrameBinding {
    /**
     * Seven slots. The two includes hang under slot 0, and their bindings go to slots 3 and 4.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"common_loading_layout", "common_blank_layout"},
                new int[]{3, 4},
                new int[]{com.drarorel.reader.R.layout.common_loading_layout, com.drarorel.reader.R.layout.common_blank_layout});
        VIEW_IDS = new android.util.SparseIntArray();
        // These two views are found by id and placed in slots 5 and 6.
        VIEW_IDS.put(com.drarorel.reader.R.id.mRecyclerView, 5);
        VIEW_IDS.put(com.drarorel.reader.R.id.scroll, 6);
    }

    public final BlankLayoutBinding loadingBinding;

    public final BlankLayoutBinding2 blankBinding;

    // dirty flag
    public long mDirtyFlags = -1L;

    public RecyclerLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 7 must match the size given to INCLUDED_LAYOUTS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private RecyclerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The four views go to the superclass by position, so argument order
        // decides the field each fills.
        super(bindingComponent, root, 0
                , (com.lanvarix.monitor.library.view.MonitorView) bindings[5]
                , (android.widget.ViewAnimator) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[6]);
        this.viewAnimator.setTag(null);
        // included bindings are marked as contained in this one
        this.loadingBinding = (BlankLayoutBinding) bindings[3];
        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }
        this.blankBinding = (BlankLayoutBinding2) bindings[4];
        if (this.blankBinding != null) {
            setContainedBinding(this.blankBinding);
        }
        {
            // Slot 2 gets a binding from the static bind call, and the result is not kept.
            final Object _ignoreItemLoading = bindings[2];
            if (_ignoreItemLoading != null) {
                SimpleLayoutBinding.bind((android.view.View) _ignoreItemLoading);
            }
        }
        this.frameLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets 0x1 and invalidates both includes, so the first pass rebinds all three bindings.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // The flag is cleared without being read, because with no variables there is nothing local
        // to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included bindings run on every pass, whichever flag led to it.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(blankBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so a rebind is reported even when the local
        // flag is clear.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (blankBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Cascading to the includes makes a full rebind here reach their views as well.
        loadingBinding.invalidateAll();
        blankBinding.invalidateAll();
        requestRebind();
    }
}
