/*
 * Binds a layout with four text views and a button bar, with a view animator found by id. One
 * click listener is shared by all four text views. setClickListener and invalidateAll set bits
 * under the lock, and executeBindings applies the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectBinding extends FourTextBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.mSelectHolder, 5);
    }

    // runtime
    public long dirtyFlags = -1L;

    public SelectBinding(DataBindingComponent bindingComponent, View root) {
        // No includes. Slots 0 to 4 are tagged views, and slot 5 is the view with the holder id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (LinearLayoutCompat) bindings[0]
                , (ViewAnimator) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.buttonBar.setTag(null);
        this.actionOne.setTag(null);
        this.actionTwo.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Clearing the bits under the lock keeps a concurrent setter's change for the next
            // pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // variables
        View.OnClickListener clickListener = this.clickListener;

        // registerHandler
        if ((flags & 3L) != 0) {
            labelView.setOnClickListener(clickListener);
            valueView.setOnClickListener(clickListener);

            actionOne.setOnClickListener(clickListener);
            actionTwo.setOnClickListener(clickListener);
        }
    }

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
            dirtyFlags = 2;
        }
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

}
