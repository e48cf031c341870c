/*
 * Concrete binding for the past-journal page: a ViewAnimator root holding a loading view, an
 * included reload layout and a MonitorView. The click listener stored here reaches only the reload
 * binding, which runs on each executeBindings pass and is covered by hasPendingBindings and
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class JournalPastBindingImpl extends AbstractJournalPastBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // Only the reload layout is an include, at slot 2; slot 3 is found by id and slot 1 is
        // handled separately below.
        INCLUDES.setIncludes(0, new String[]{"common_reload_layout"}, new int[]{2}, new int[]{R.layout.common_reload_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.jou_past_content, 3);
    }
    public long dirtyFlags = -1L;
    public final ClickableLayoutBindingBase reloadLayout;

    public JournalPastBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private JournalPastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MonitorView) bindings[3]
            , (ViewAnimator) bindings[0]
        );
        this.animator.setTag(null);
        // The loading view in slot 1 is bound with ItemLoadingBinding.bind but the result is not
        // kept, so it is not registered as a child and takes no part in rebinding.
        if (bindings[1] != null) {
            ItemLoadingBinding.bind((View) bindings[1]);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[2];
        if (reloadLayout != null) setContainedBinding(this.reloadLayout);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Either the listener bit 0x1 or the full-rebind bit 0x2 reapplies the listener to the
        // reload binding.
        if ((dirtyFlags & 0x3L) != 0) {
        this.reloadLayout.setClickHandler(clickListener);
        }
        // Runs the child's bindings every pass, so changes handed to it just above are executed in
        // this same pass.
        executeBindingsOn(this.reloadLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (reloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        reloadLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
