/*
 * Binds a search result layout with three clickable FrameLayouts, four divider views, three text
 * views, a shadow view, an inner content frame and a RecyclerView, passing all thirteen to
 * ListBaseBinding. setClickHandler stores one listener and sets bit 0x1, and executeBindings
 * attaches it to the footer, content and header frames. Any distinction between those three is
 * left to the listener, which receives the clicked view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;

public class SearchResultBinding extends ListBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 13 are found by id; slots 1 to 3 come from binding tags.
        sViewsWithIds.put(R.id.mThemesText, 4);
        sViewsWithIds.put(R.id.mRelateText, 5);
        sViewsWithIds.put(R.id.mYearText, 6);
        sViewsWithIds.put(R.id.inner_search_holder_line1, 7);
        sViewsWithIds.put(R.id.inner_search_holder_line2, 8);
        sViewsWithIds.put(R.id.inner_search_holder_line3, 9);
        sViewsWithIds.put(R.id.inner_search_holder_line4, 10);
        sViewsWithIds.put(R.id.inner_search_holder_content, 11);
        sViewsWithIds.put(R.id.mShadow, 12);
        sViewsWithIds.put(R.id.mRecyclerView, 13);
    }

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 are the three clickable FrameLayouts; 7 to 10 are the divider views and
        // 11 the inner content frame.
        super(bindingComponent, root, 0, (FrameLayout) bindings[11], (View) bindings[7], (View) bindings[8],
                (View) bindings[9], (View) bindings[10], (FrameLayout) bindings[2], (FrameLayout) bindings[1],
                (FrameLayout) bindings[3], (RecyclerView) bindings[13], (TextView) bindings[5],
                (ShadowView) bindings[12], (TextView) bindings[4], (TextView) bindings[6]);
        // Only the three clickable frames and the root carry binding tags.
        this.footerFrame.setTag(null);
        this.contentFrame.setTag(null);
        this.headerFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a handler set during the pass keeps its bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerCommand = clickListener;

        // Flags 0x1 from setClickHandler give 0x1 & 0x3 = 0x1, so all three frames get the same
        // handler, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.footerFrame.setOnClickListener(clickHandlerCommand);
            this.contentFrame.setOnClickListener(clickHandlerCommand);
            this.headerFrame.setOnClickListener(clickHandlerCommand);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies inside the 0x3 mask, so the next pass attaches the handler again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
