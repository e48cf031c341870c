/*
 * Binds a click handler to the clear button of a search row holding a keyword EditText and a
 * MonitorView. Construction maps four slots, passes them to the superclass and marks everything
 * dirty. setClickHandler sets bit 0x1, and executeBindings snapshots and clears the flags under
 * the lock before attaching the handler to the clear button when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public class RecordSearchBinding extends RecordSearchBindingBase  {

    /**
     * Slots 2 and 3 are found by id; slot 1, the clear button, comes from its binding tag, and
     * slot 0 is the root LinearLayoutCompat.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.record_search_keyword, 2);
        sViewsWithIds.put(com.drarorel.reader.R.id.record_search_content, 3);
    }
    // 0x1: click handler changed, 0x2: everything needs rebinding
    public long mDirtyFlags = -1L;

    public RecordSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecordSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (MonitorView) bindings[3]
                , (EditText) bindings[2]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.clearButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setClickHandler(View.OnClickListener ClickHandler) {
        // The field is written before bit 0x1 is set, so a rebind that sees the bit reads this
        // handler or a newer one.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;


        if ((dirtyFlags & 0x3L) != 0) {
            this.clearButton.setOnClickListener(clickHandler);
        }
    }
}
