/*
 * Binds a layout whose root is a ViewAnimator to one click listener, and contains two included
 * layouts whose bindings it owns and drives. The constructor maps the view tree once into an
 * eight-slot array and hands the views to the superclass. It then wires the two includes and calls
 * invalidateAll, so the first executeBindings applies everything. setClickListener and
 * invalidateAll record work as bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, gives the listener to the root layout and the reload include,
 * then runs both included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BookshelfBinding extends MonitorLayoutBinding2 {
    /**
     * Eight slots matches the count passed to mapBindings. setIncludes(0, ...) says the view at
     * slot 0 holds two includes, and their bindings land in slots 3 and 4.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"common_reload_layout", "common_bookshelf_blank_layout"},
                new int[]{3, 4},
                new int[]{com.drarorel.reader.R.layout.common_reload_layout, com.drarorel.reader.R.layout.common_bookshelf_blank_layout});
        VIEW_IDS = new android.util.SparseIntArray();
        // These views are found by id and placed at slots 5 to 7 of the bindings array, where the
        // private constructor casts them.
        VIEW_IDS.put(com.drarorel.reader.R.id.mDesc, 5);
        VIEW_IDS.put(com.drarorel.reader.R.id.mMonitor, 6);
        VIEW_IDS.put(com.drarorel.reader.R.id.mRemove, 7);
    }

    /**
     * Taken from slot 3 and registered as contained. executeBindings also passes the click
     * listener to it.
     */
    public final ClickableLayoutBindingBase reloadBinding;

    public final TitleTextBinding blankBinding;

    // dirty flag
    public long mDirtyFlags = -1L;

    public BookshelfBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills an eight-entry array whose index order matches the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private BookshelfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable is tracked here. The views reach the
        // superclass by argument position, so argument order, not slot number, decides which field
        // each one fills.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (com.lanvarix.monitor.library.view.MonitorView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ViewAnimator) bindings[0]);
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        {
            // Slot 2 gets a binding built by the static bind call, and the result is not kept.
            final Object _ignoreItemLoading = bindings[2];
            if (_ignoreItemLoading != null) {
                ItemLoadingBinding.bind((android.view.View) _ignoreItemLoading);
            }
        }
        // included bindings are marked as contained in this one
        this.reloadBinding = (ClickableLayoutBindingBase) bindings[3];
        if (this.reloadBinding != null) {
            setContainedBinding(this.reloadBinding);
        }
        this.blankBinding = (TitleTextBinding) bindings[4];
        if (this.blankBinding != null) {
            setContainedBinding(this.blankBinding);
        }
        this.viewAnimator.setTag(null);
        // Tagging the root with this binding lets later lookups on the root return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit, invalidates both includes and schedules executeBindings, so
        // the first pass applies the listener and runs the includes.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked block means a bit that setClickListener sets under the
        // same lock lands either in this pass or in the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both targets below get the same listener even if the field
        // changes during the pass.
        final android.view.View.OnClickListener clickListener = this.mClickListener;

        // Bit 0x1 marks a listener change and bit 0x2 is the state set by invalidateAll. Either bit reapplies
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            this.reloadBinding.setClickHandler(clickListener);
        }
        // Included bindings run after the handler is set, so they see it in this same pass. They
        // run even when no local bit was set.
        executeBindingsOn(reloadBinding);
        executeBindingsOn(blankBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then each include, so pending work anywhere under this
            // binding returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (reloadBinding.hasPendingBindings()) {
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
            // This assigns rather than ORs, so bit 0x1 is dropped, but 0x2 alone still passes the
            // 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the includes as well makes a full rebind of this layout cascade to them.
        reloadBinding.invalidateAll();
        blankBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The field is written before the bit is set, so the next executeBindings reads the new listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified, then requestRebind schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
