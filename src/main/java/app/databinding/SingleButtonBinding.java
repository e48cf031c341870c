/*
 * Binds a layout made of a root LinearLayout around one FrameLayout, and sets a click listener on
 * that frame. setClickListener stores the listener and ORs in bit 0x1. invalidateAll assigns 0x2.
 * executeBindings reads and clears the flags under the lock, then applies the listener when either
 * bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleButtonBinding extends FrameBinding {
    // dirty flag
    public long mDirtyFlags = -1L;

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, with neither includes nor id lookups, so both maps are null. Slot 0 is the
        // root and slot 1 is the frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The frame is the view that later gets the listener, and its binding tag is cleared here.
        this.frameLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block keeps a concurrent listener bit for this
            // pass or the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.mClickListener;

        // frameLayout is the only clickable view. Bit 0x1 marks a listener change and 0x2 is the
        // state set by invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frameLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops any pending 0x1. 0x2 alone still passes the 0x3 mask, so the
            // listener is reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The field is written before the bit, so executeBindings sees the new listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
