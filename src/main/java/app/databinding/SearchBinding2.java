/*
 * Binds a search bar whose one variable, a click handler, goes to both clearButton and searchIcon.
 * The views are mapped into five slots, with the EditText and FrameLayout found by id.
 * invalidateAll() sets flag 0x2 and setClickHandler sets 0x1, and each requests a rebind.
 * executeBindings() takes and clears the flags under the lock and reapplies the handler to both
 * views when either bit is set.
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

public class SearchBinding2 extends SearchBarBinding5 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_keyword, 3);
        sViewsWithIds.put(R.id.search_content, 4);
    }

    /**
     * Bit 0x1 marks the click handler and 0x2 the full pass set by invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        // The layout has no includes, so null is passed in their place; slot 3 is the EditText and
        // slot 4 the FrameLayout, matching the id entries above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[4], (EditText) bindings[3]);
        LinearLayoutCompat mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        this.clearButton.setTag(null);
        this.searchIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Worked case: after the first pass the flags are 0, and a setClickHandler call makes them
        // 0x1; 0x1 & 0x3 is nonzero, so both views get the new handler.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener mClickHandler = this.clickHandler;

        if ((dirtyFlags & 0x3L) != 0) {
            this.clearButton.setOnClickListener(mClickHandler);
            this.searchIcon.setOnClickListener(mClickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own flags count.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        // The field is written before the bit is set, so the pass that clears 0x1 reads this
        // handler.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
