/*
 * Binds a layout with a bar, a divider, a content view and a view animator. The animator includes
 * the shared loading layout and reload layout as two child bindings. The public constructor maps
 * nine slots. The private constructor passes the views to the base, clears tags, registers both
 * children and calls invalidateAll. setClickListener and invalidateAll set bits in mDirtyFlags
 * under the lock. executeBindings clears those bits, attaches the listener to the container, the
 * title and the reload child, then runs both children's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public class DownLogBinding extends MonitorBaseBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // views
    public final BlankLayoutBinding loadingLayout;
    public final ClickableLayoutBindingBase reloadLayout;
    // runtime
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit inside the animator at slot 3. The loading binding goes to slot 4 and
        // the reload binding to slot 5, in the order the layout names are listed.
        sIncludes.setIncludes(3,
                new String[]{"common_loading_layout", "common_reload_layout"},
                new int[]{4, 5},
                new int[]{com.drarorel.reader.R.layout.common_loading_layout, com.drarorel.reader.R.layout.common_reload_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.down_log_bar, 6);
        sViewsWithIds.put(com.drarorel.reader.R.id.down_log_divider, 7);
        sViewsWithIds.put(com.drarorel.reader.R.id.down_log_content, 8);
    }

    public DownLogBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 3 are tagged views, 4 and 5 hold the included bindings, and 6 to 8 are views
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DownLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (MonitorView) bindings[8]
                , (View) bindings[7]
                , (TextView) bindings[2]
                , (ViewAnimator) bindings[3]
        );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.animator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingLayout = (BlankLayoutBinding) bindings[4];
        // A contained binding is registered only when the include was found, which keeps the
        // lifecycle link to the parent.
        if (loadingLayout != null) {
            setContainedBinding(loadingLayout);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[5];
        if (reloadLayout != null) {
            setContainedBinding(reloadLayout);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits in one step under the lock means a setter called during
            // the pass re-marks the binding and is not lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        View.OnClickListener clickListener = this.clickListener;

        // registerHandler
        if ((flags & 3L) != 0) {
            container.setOnClickListener(clickListener);
            titleView.setOnClickListener(clickListener);
            reloadLayout.setClickHandler(clickListener);
        }

        // The loading child gets no variables here but is still executed, so its own pending state
        // is cleared.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(reloadLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child having pending work makes the whole binding pending.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (reloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Both children are invalidated before the rebind is requested, so the pass that follows
        // rebinds everything.
        loadingLayout.invalidateAll();
        reloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
