/*
 * Binds an input screen with a back icon and a search icon that share one click listener, plus a
 * keyword EditText and a content FrameLayout found by id. setClickListener stores the listener and
 * sets bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the bits under the
 * lock, then attaches the listener to both icons when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class ValviVexBinding extends AbstractInputBinding {
    /**
     * Bit 1 marks a changed listener and bit 2 a full invalidation; the initial -1 sets every bit.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rss_search_keyword, 3);
        sViewsWithIds.put(R.id.rss_search_content, 4);
    }

    public ValviVexBinding(DataBindingComponent dataBindingComponent, View root) {
        // Five slots: the root LinearLayoutCompat at 0, the two icons at 1 and 2, and the
        // id-mapped edit text and container at 3 and 4.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    private ValviVexBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (AppCompatImageView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[4], (EditText) bindings[3]);
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to find the icons.
        this.backIcon.setTag(null);
        this.searchIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        View.OnClickListener clickListener;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under the lock, so a concurrent setClickListener sets bit 1 again
            // rather than being lost.
            this.mDirtyFlags = 0;
        }
        clickListener = this.clickListener;
        // For example, flags 2 after invalidateAll gives 2 & 3 = 2, so both icons get the current
        // listener, even a null one.
        if ((dirtyFlags & 3) != 0) {
            this.backIcon.setOnClickListener(clickListener);
            this.searchIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps a full-invalidation bit that is already pending.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
