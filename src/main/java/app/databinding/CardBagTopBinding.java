/*
 * Takes the card top layout's views out of the inflated root, passes them to MonitorTextBinding
 * and attaches one click listener to subtitleText. Setting the listener through setVariable or
 * setClickListener records a dirty bit and asks for a rebind. executeBindings then clears the bits
 * under the lock and applies the listener whenever the listener bit or the invalidate bit was set.
 * The constructor's invalidateAll makes sure the first pass applies the listener even if none was
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class CardBagTopBinding extends MonitorTextBinding {

    /**
     * Id-to-slot table for mapBindings: the top layout, the number text and the content view go to
     * slots 2, 3 and 4, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_bag_top_layout, 2);
        sViewsWithIds.put(R.id.card_bag_num, 3);
        sViewsWithIds.put(R.id.card_bag_content, 4);
    }

    /**
     * 0x1 means the listener changed and 0x2 means a full invalidate. The initial -1 reports
     * pending work until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CardBagTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CardBagTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , ((MonitorView) bindings[4])
                , ((TextView) bindings[3])
                , ((ConstraintLayout) bindings[2])
                , ((TextView) bindings[1])
        );
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under the dataBinding tag so it can be looked up from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing; a pending 0x1 bit may vanish, but 0x2 still passes the
            // 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is accepted; other ids return false, and for id 1 a wrongly typed object fails
        // the cast.
        boolean variableSet = true;
        // 1 is the variable id of the click listener
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Example: with flags 0x2 this makes 0x3, and the next pass sets the listener on
        // subtitleText and zeroes the flags.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so this never triggers a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a bit that a setter sets meanwhile
            // lands in this pass or the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // With flags 0 the view is left alone; a null listener is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.subtitleText.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
