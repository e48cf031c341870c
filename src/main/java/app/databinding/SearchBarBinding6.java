/*
 * Binds a search bar whose title text and clear button share one click listener, plus a tab
 * layout, an edit text and a container found by id. setClickListener stores the listener and sets
 * bit 1, while invalidateAll sets bit 2. executeBindings reads and clears the bits under the lock
 * and, if either is set, attaches the listener to both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class SearchBarBinding6 extends AbstractSearchBarBinding {
    /**
     * Bit 1 marks a changed listener and bit 2 a full invalidation; -1 at construction sets every
     * bit.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTabLayout, 3);
        sViewsWithIds.put(R.id.mEditText, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public SearchBarBinding6(DataBindingComponent dataBindingComponent, View root) {
        // Six slots: the root LinearLayout at 0, the title and clear button at 1 and 2, and
        // id-mapped views at 3 to 5.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchBarBinding6(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (TextView) bindings[1], (FrameLayout) bindings[5], (ImageView) bindings[2], (EditText) bindings[4], (ConstraintLayout) bindings[3]);
        this.mDirtyFlags = -1;
        // Clears the tags mapBindings used to find these views.
        this.titleText.setTag(null);
        this.clearButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Overwrites pending bits with 2, which still passes the mask 3 below.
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
            // Clearing while still locked means a listener set after this point sets bit 1 again
            // and is picked up by the next pass.
            this.mDirtyFlags = 0;
        }
        clickListener = this.clickListener;
        // For example, 1 & 3 = 1 after setClickListener and 2 & 3 = 2 after invalidateAll; either
        // case reattaches the listener.
        if ((dirtyFlags & 3) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.clearButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
