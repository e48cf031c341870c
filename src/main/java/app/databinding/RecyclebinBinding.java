/*
 * Binds a layout whose ViewAnimator root holds three included layouts, a delete bar, a reload
 * layout and a blank layout, each with its own binding. On each pass that sees bit 1 or bit 2, the
 * click handler set here is pushed to the delete and reload bindings. Every pass then runs the
 * three included bindings' own pending work. invalidateAll cascades to all three included
 * bindings, and hasPendingBindings is true while this binding or any of them has work left.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclebinBinding extends ReloadBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The entries below say which slots hold included layouts and under which
        // parent slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Parent slot 0, the animator, includes the reload layout in slot 4 and the blank layout
        // in slot 5.
        sIncludes.setIncludes(0
            , new String[] {"common_reload_layout", "common_recyclebin_blank_layout"}
            , new int[] {4, 5}
            , new int[] { com.drarorel.reader.R.layout.common_reload_layout,
                com.drarorel.reader.R.layout.common_recyclebin_blank_layout}
        );
        // Parent slot 1, the LinearLayout, includes the delete layout in slot 3.
        sIncludes.setIncludes(1
            , new String[] {"layout_recyclebin_delete"}
            , new int[] {3}
            , new int[] { com.drarorel.reader.R.layout.layout_recyclebin_delete});
        sViewsWithIds = new android.util.SparseIntArray();
        // The monitor is found by id and placed in slot 6.
        sViewsWithIds.put(com.drarorel.reader.R.id.mMonitor, 6);
    }
    // bit 1: click handler changed, bit 2: everything invalidated
    public long mDirtyFlags = -1L;
    /**
     * Binding of the included reload layout. It receives the same click handler as the delete
     * layout.
     */
    public final app.databinding.ClickableLayoutBindingBase reloadLayoutBinding;
    /**
     * Binding of the included blank layout. It is invalidated and executed with the others but
     * never given a handler.
     */
    public final app.databinding.HeaderTextBaseBinding blankLayoutBinding;

    public RecyclebinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclebinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1, where the other bindings shown pass 0. Slot 3 becomes
        // the base's deleteLayout.
        super(bindingComponent, root, 1
            , (app.databinding.FourTextBaseBinding) bindings[3]
            , (com.lanvarix.monitor.library.view.MonitorView) bindings[6]
            , (android.widget.ViewAnimator) bindings[0]
            );
        if (this.deleteLayout != null) {
            // Registers the included binding as contained by this one.
            setContainedBinding(this.deleteLayout);
        }
        // The binding created for slot 2 is not kept in a field.
        if (bindings[2] != null) {
            ItemLoadingBinding.bind((View) bindings[2]);
        }
        this.reloadLayoutBinding = (app.databinding.ClickableLayoutBindingBase) bindings[4];
        if (this.reloadLayoutBinding != null) {
            setContainedBinding(this.reloadLayoutBinding);
        }
        this.blankLayoutBinding = (app.databinding.HeaderTextBaseBinding) bindings[5];
        if (this.blankLayoutBinding != null) {
            setContainedBinding(this.blankLayoutBinding);
        }
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.animator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough for executeBindings to push the handler again, so any
                // pending bit 1 is replaced.
                mDirtyFlags = 4;
        }
        // Each included binding is invalidated too, so the next pass refreshes all three.
        this.deleteLayout.invalidateAll();
        this.reloadLayoutBinding.invalidateAll();
        this.blankLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // After setClickHandler alone the flags are 2, after invalidateAll 4, and after
        // invalidateAll then setClickHandler 6. Each of these passes the 0x6 mask, and the handler
        // is pushed once.
        if ((dirtyFlags & 0x6L) != 0) {
            this.deleteLayout.setClickListener(clickHandler);
            // The blank layout binding is not given the handler.
            this.reloadLayoutBinding.setClickHandler(clickHandler);
        }
        // let the included layouts run their own pending bindings
        executeBindingsOn(this.deleteLayout);
        // These run on every pass, even when this binding's own flags were zero.
        executeBindingsOn(this.reloadLayoutBinding);
        executeBindingsOn(this.blankLayoutBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order. The first binding with pending work ends the check.
        if (deleteLayout.hasPendingBindings()) {
            return true;
        }
        if (reloadLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (blankLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
