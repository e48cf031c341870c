/*
 * Attaches one View.OnClickListener to both the top layout and the content view of a card layout.
 * The constructor lets mapBindings find the views, passes them up to CardBagBaseBinding, tags the
 * root with this binding and invalidates everything. setVariable and setClickHandler store the
 * listener and set a dirty bit. executeBindings then takes and clears the bits under the lock and
 * applies the listener when either tracked bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class CardBagLayoutBinding extends CardBagBaseBinding {

    /**
     * Gives mapBindings the array slot for each view id: top bar 3, divider 4, content 5. Slot 0
     * is cast to the root ConstraintLayout below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_bag_top_bar, 3);
        sViewsWithIds.put(R.id.card_bag_divider, 4);
        sViewsWithIds.put(R.id.card_bag_content, 5);
    }

    /**
     * Bit 0x1 marks a new listener and 0x2 a full invalidate. The start value -1 sets every bit,
     * so work counts as pending even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CardBagLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 through 5, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CardBagLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , ((LinearLayout) bindings[1])
                , ((FrameLayout) bindings[5])
                , ((View) bindings[4])
                , ((TextView) bindings[2])
                , ((ConstraintLayout) bindings[3])
        );
        this.topLayout.setTag(null);
        this.content.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under the library's dataBinding tag lets
        // DataBindingUtil.getBinding(root) return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves only bit 0x2 set, so the first executeBindings attaches the stored listener,
        // which is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1 bit, but 0x2 alone still passes the 0x3 mask in
            // executeBindings.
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
        // Any id other than 1 returns false. For id 1, an object that is not a listener makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        // 1 is the variable id of the click listener
        if (1 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Example: the flags are 0x2 after construction and become 0x3 here. The next
            // executeBindings reads 0x3, resets the flags to 0 and attaches the listener.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts, so observers of this binding are
        // told the listener changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and every change returns false
        // without a rebind.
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
            // Reading and clearing the flags in one locked step means a bit set by a concurrent
            // setter goes either to this pass or to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.topLayout.setOnClickListener(clickListener);
            this.content.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
