/*
 * Concrete binding for a description layout with one text view and no bound expressions:
 * executeBindings only clears the dirty flag, so the invalidate and rebind cycle changes nothing
 * but what hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class DescriptionBindingImpl extends TitleTextBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slot 1 is the description text; slot 0 is the root ConstraintLayout.
        VIEW_IDS.put(R.id.mDesc, 1);
    }
    public long dirtyFlags = -1L;

    public DescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }
    private DescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Nothing is bound, so clearing the flag under the lock is the whole job.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
