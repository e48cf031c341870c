/*
 * Connects a single click handler to three views of a layout built around a nested scroll
 * container. The setter and invalidateAll set dirty bits and request a rebind. executeBindings
 * then takes and clears the bits under the object lock and applies the current handler.
 * Construction maps eight slots, clears lookup tags and forces a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;

public class NodeDetailBindingImpl extends NestedScrollBindingBase  {

    /**
     * Slots 5 to 7 are found by id; mapBindings fills slots 0 to 4 from view tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.node_cjfd_toolbar, 5);
        VIEW_IDS.put(R.id.more, 6);
        VIEW_IDS.put(R.id.container, 7);
    }

    /**
     * Begins at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x2;
     * after that the shown code only ever sets 0x1 and 0x2.
     */
    public long dirtyFlags = -1;

    public NodeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private NodeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (QMUIContinuousNestedScrollLayout) bindings[7], (ViewAnimator) bindings[3], (ImageView) bindings[6],
                (LinearLayout) bindings[5], (FrameLayout) bindings[4]);
        // Clears the lookup tags on the four base-class views and the root ConstraintLayout;
        // mSwitcher is cleared but gets no listener.
        mImageA
                .setTag(null);
        mImageB
                .setTag(null);
        mSwitcher
                .setTag(null);
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        mContainer
                .setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and zero together under the lock, so a setter racing with this pass leaves its
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickHandler = mClickHandler;

        // 0x3 covers the handler bit 0x1 and the reset bit 0x2 from invalidateAll.
        if ( (dirtyFlags & 0x3L) != 0L ) {

            mImageA
                    .setOnClickListener(clickHandler);
            mImageB
                    .setOnClickListener(clickHandler);
            mContainer
                    .setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so it discards other pending bits, but 0x2 alone passes
                // executeBindings's mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Writes the handler first, then sets bit 0x1, notifies property id 1 and schedules the rebind
     * that reads it.
     */
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
