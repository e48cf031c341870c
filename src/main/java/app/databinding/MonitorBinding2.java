/*
 * Binds a monitor screen built around a ViewAnimator root that holds a reload layout, a
 * recycle-bin blank layout and a MonitorView, plus a delete bar included inside a LinearLayout.
 * The constructor maps seven slots and registers three nested bindings. setClickHandler stores the
 * listener and sets bit 0x2; executeBindings passes it to the delete bar and the reload layout,
 * then flushes all three nested bindings. invalidateAll and hasPendingBindings cover the nested
 * ones as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class MonitorBinding2 extends MonitorBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Includes under slot 0, the root animator, fill slots 4 and 5.
        sIncludes.setIncludes(0, new String[]{"common_reload_layout", "common_recyclebin_jour_blank_layout"},
                new int[]{4, 5},
                new int[]{R.layout.common_reload_layout, R.layout.common_recyclebin_jour_blank_layout});
        // The delete-bar include under slot 1 fills slot 3.
        sIncludes.setIncludes(1, new String[]{"layout_recyclebin_delete"},
                new int[]{3},
                new int[]{R.layout.layout_recyclebin_delete});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mMonitor, 6);
    }

    // views
    public final ClickableLayoutBindingBase reloadLayout;
    public final RecycleBinBlankBindingBase blankLayout;

    public MonitorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MonitorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the delete bar's binding, 6 the MonitorView and 0 the animator, which the base
        // exposes as viewSwitcher.
        super(bindingComponent, root, 1, (FourTextBaseBinding) bindings[3], (MonitorView) bindings[6],
                (ViewAnimator) bindings[0]);
        if (this.includedBinding != null) {
            setContainedBinding(this.includedBinding);
        }
        // Slot 2 is a loading view bound once; the result is not kept, so it is outside later
        // passes.
        if (bindings[2] != null) {
            ItemLoadingBinding.bind((View) bindings[2]);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[4];
        if (this.reloadLayout != null) {
            setContainedBinding(this.reloadLayout);
        }
        this.blankLayout = (RecycleBinBlankBindingBase) bindings[5];
        if (this.blankLayout != null) {
            setContainedBinding(this.blankLayout);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        this.viewSwitcher.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a handler set during the pass keeps its bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerCommand = clickListener;

        // Bit 0x2 is the handler change and 0x4 a full invalidate; flags 0x2 give 0x2 & 0x6 = 0x2,
        // so both targets get the current handler, possibly null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedBinding.setClickListener(clickHandlerCommand);
            this.reloadLayout.setClickHandler(clickHandlerCommand);
        }
        executeBindingsOn(this.includedBinding);
        executeBindingsOn(this.reloadLayout);
        // The blank layout receives no listener but is still flushed so its own pending changes
        // apply.
        executeBindingsOn(this.blankLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (reloadLayout.hasPendingBindings()) {
            return true;
        }
        if (blankLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 matches the 0x6 mask, so the next pass rewires both targets.
                mDirtyFlags = 0x4L;
        }
        includedBinding.invalidateAll();
        reloadLayout.invalidateAll();
        blankLayout.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
