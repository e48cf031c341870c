/*
 * Binds a layout with a guider view, a grid and a container, passing one click handler to the
 * container. setClickHandler and invalidateAll set dirty bits under the lock. executeBindings
 * clears them and applies the handler when either bit is set. The pending state depends on those
 * bits alone, since there are no child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.widget.guiderview.GuiderView;

public class SpecialContentBinding extends GuiderBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.special_content, 2);
        sViewsWithIds.put(com.drarorel.reader.R.id.guider, 3);
    }

    // runtime
    public long dirtyFlags = -1L;

    public SpecialContentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, a tagged container at 1, and the grid and guider found by id
        // at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SpecialContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GuiderView) bindings[3], (LinearLayout) bindings[1], (GridView) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.guideContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so the first scheduled pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // variables
        View.OnClickListener clickListener = clickHandler;

        // registerHandler
        if ((flags & 3L) != 0) {
            guideContainer.setOnClickListener(clickListener);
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
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies observers under the handler's property id before scheduling the rebind.
        notifyPropertyChanged(1);
        requestRebind();
    }

}
