/*
 * Binds a small layout made of a root, an icon view and a linear layout found by id, and attaches
 * one click listener to the icon view. setClickHandler sets bit 0x1 and requests a rebind, and
 * executeBindings applies the listener when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.drarorel.reader.R;

public class DeclareBinding extends ImageHeaderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only this view is found by id and lands in slot 2; slot 0 is the root and slot 1 the
        // tagged icon view.
        sViewsWithIds.put(R.id.declare_root_view, 2);
    }

    // Bit 0x1: click handler changed; bit 0x2: full rebind requested.
    public long dirtyFlags = -1L;

    public DeclareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DeclareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                );
        this.iconView.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 0x2, so the first binding pass attaches the handler, which is still
        // null at that point.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        if ((dirtyFlags & 0x3L) != 0) {
                this.iconView.setOnClickListener(clickHandler);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means any dirty bit is set; there are no included bindings to consult.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
