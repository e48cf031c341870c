/*
 * Binds a small layout with three text views. Only one of them, firstText, gets a click listener.
 * setClickListener stores the listener and sets bit 0x1. invalidateAll, called at the end of
 * construction, sets 0x2. executeBindings takes and clears the bits under the lock and sets the
 * listener when either was present.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OzsTitleDescBinding extends TripleTextBinding {
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Slots 2 and 3 are filled by id lookup. Slots 0 and 1 are located by mapBindings from the
        // layout's own markers.
        VIEW_IDS.put(com.drarorel.reader.R.id.ozs_0000_title, 2);
        VIEW_IDS.put(com.drarorel.reader.R.id.ozs_0000_desc, 3);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public OzsTitleDescBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots and no included layouts, so the includes argument is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private OzsTitleDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // firstText receives the click listener in executeBindings, and its binding tag is cleared
        // here along with the root's.
        this.firstText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked block, so a concurrent setClickListener bit
        // is kept for this pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.mClickListener;

        // 0x1 marks a listener change and 0x2 is the state set by invalidateAll. Either bit reapplies the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstText.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no includes, so only this binding's own bits count as pending.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops 0x1, but 0x2 alone passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The field is set before the bit, so executeBindings reads the new value.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified, then the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
