/*
 * Binds a search bar layout and routes one click listener to its cancel view, clear icon and back
 * icon. setClickListener stores the listener and sets bit 0, invalidateAll sets bit 1, and both
 * ask for a rebind. executeBindings takes and clears the flags under the lock and applies the
 * listener to the three views if either bit was set. Slots 4 to 6 are found by id, and slots 0 to
 * 3 through their tags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SearchBarBinding extends SearchBindingBase {

    /**
     * Slot 4's id comes from a different R class than slots 5 and 6. mapBindings only compares id
     * values against views in the tree.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.base.R.id.search_bar, 4);
        sViewsWithIds.put(com.drarorel.reader.R.id.search_keyword, 5);
        sViewsWithIds.put(com.drarorel.reader.R.id.search_content, 6);
    }
    // bit 0: click handler changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six views go to the base in constructor order. bindings[0], the root ConstraintLayout,
        // only has its tag cleared.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.cancelView.setTag(null);
        this.clearIcon.setTag(null);
        this.backIcon.setTag(null);
        // Registers this binding on the root so the view can lead back to it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone makes executeBindings apply everything, so this value replaces any pending bit
                // instead of adding to it.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps any bit set after this point for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // For example, flags 1 from setClickListener give 1 & 3 = 1, and the three views are
        // updated. Flags 0 skip the block, so the views keep whatever listener they had.
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener, which receives the clicked view as its argument
            // and can tell them apart that way. A null listener clears all three.
            this.cancelView.setOnClickListener(clickListener);
            this.clearIcon.setOnClickListener(clickListener);
            this.backIcon.setOnClickListener(clickListener);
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

}
