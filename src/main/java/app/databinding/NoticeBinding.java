/*
 * Binds a layout with a constraint root and a single notice text view, and has no variables.
 * dirtyFlags exists only to drive the pending state. It is set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoticeBinding extends SingleTextBaseBinding2 {

    public static final SparseIntArray noticeIds;

    static {
        noticeIds = new SparseIntArray();
        noticeIds.put(com.drarorel.reader.R.id.notice, 1);
    }

    // runtime
    public long dirtyFlags = -1L;

    public NoticeBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the view with the notice id at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, noticeIds));
    }

    private NoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout, only the dirty state is cleared
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * True from construction until the first executeBindings pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 simply marks the binding dirty. No bit is tested, since nothing is
            // bound.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
