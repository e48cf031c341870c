/*
 * Binds a layout with a view switcher at its root that includes the shared reload layout as a
 * child binding, and passes one click listener into that child. The public constructor maps the
 * inflated views. The private constructor hands them to the base, registers the child, clears tags
 * and calls invalidateAll to schedule the first pass. The setter and invalidateAll set bits in
 * dirtyFlags under the object lock. executeBindings takes and clears those bits, pushes the
 * listener into the child, then runs the child's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

import java.util.Objects;

public class ContentReloadBinding extends MonitorListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // views
    public final ClickableLayoutBindingBase reloadLayout;
    // runtime
    public long dirtyFlags = -1;

    public ContentReloadBinding(DataBindingComponent bindingComponent, View root) {
        // The five slots are: 0 for the root, 3 for the included reload binding, 4 for the view
        // with the content id, and 1 and 2 for tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentReloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MonitorView) bindings[4]
                , (ViewAnimator) bindings[0]
        );
        if (bindings[1] != null) {
            ItemLoadingBinding.bind((View) bindings[1]);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[3];
        // Registering the include as a contained binding ties its rebinds to this parent's
        // lifecycle.
        if (reloadLayout != null) {
            setContainedBinding(reloadLayout);
        }
        if (bindings[2] != null) {
            View includedRoot = (View) bindings[2];
            Objects.requireNonNull(includedRoot, "rootView");
            // the included layout's root has to be a LinearLayout
            LinearLayout layout = (LinearLayout) includedRoot;
        }
        this.switcher.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // The bits are read and cleared in one step under the lock, so a setter called during this
        // pass sets a fresh bit and requests another rebind instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // variables
        View.OnClickListener clickListener = this.clickListener;

        // registerHandler
        if ((flags & 3L) != 0) {
            reloadLayout.setClickHandler(clickListener);
        }
        // Runs the child's pending bindings in the same pass, after its click handler has been
        // updated.
        executeBindingsOn(reloadLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = 2;
        }
        reloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The reload include lives inside the root view at slot 0, and its binding is stored at
        // slot 3.
        sIncludes.setIncludes(0,
                new String[]{"common_reload_layout"},
                new int[]{3},
                new int[]{com.drarorel.reader.R.layout.common_reload_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.base.R.id.content, 4);
    }

}
