/*
 * Binds a layout whose root ViewAnimator holds a loading item, a reload include and a blank
 * include, alongside a MonitorView. mapBindings fills a 5-slot array. Slot 1 is bound once through
 * ItemLoadingBinding.bind and not kept. Slots 2 and 3 become contained bindings, and this parent
 * invalidates, queries and executes them. The only bound value is the click listener, which
 * executeBindings hands to the reload include when dirtyFlags has bit 0 or 1 set.
 */
package app.databinding;

import android.view.View;

public class MonitorBindingImpl extends MonitorBinding5 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Five slots: 0 is the root ViewAnimator, 1 to 3 its included content, and 4 the id-mapped
        // MonitorView.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The includes sit inside the root view at slot 0 and go to slots 2 and 3 in that order.
        includedLayouts.setIncludes(0, new String[]{"common_reload_layout", "common_blank_layout"}, new int[]{2, 3}, new int[]{com.drarorel.reader.R.layout.common_reload_layout, com.drarorel.reader.R.layout.common_blank_layout});
        viewIdMap.put(com.drarorel.reader.R.id.content_view, 4);
    }

    // bit 0: click listener changed, bit 1: everything invalidated
    public long dirtyFlags = -1L;
    public final ClickableLayoutBindingBase reloadBinding;
    public final BlankLayoutBinding2 blankBinding;

    public MonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private MonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.lanvarix.monitor.library.view.MonitorView) bindings[4], (android.widget.ViewAnimator) bindings[0]);
        // Binding slot 1 gives the loading item its own binding, but the returned object is
        // dropped, so this class never rebinds it.
        if (bindings[1] != null) {
            ItemLoadingBinding.bind((View) bindings[1]);
        }
        // setContainedBinding links each include to this parent, so its rebind requests are
        // forwarded here.
        this.reloadBinding = (ClickableLayoutBindingBase) bindings[2];
        if (this.reloadBinding != null) {
            setContainedBinding(this.reloadBinding);
        }
        this.blankBinding = (BlankLayoutBinding2) bindings[3];
        if (this.blankBinding != null) {
            setContainedBinding(this.blankBinding);
        }
        this.switcher.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Both includes are invalidated before requestRebind, so the one pass that follows rebinds
        // them too.
        reloadBinding.invalidateAll();
        blankBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // The reload include is the only target of the listener in this layout.
            reloadBinding.setClickHandler(clickListener);
        }
        // executeBindingsOn() runs on both includes on every pass, not only when a flag is set.
        executeBindingsOn(reloadBinding);
        executeBindingsOn(blankBinding);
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
