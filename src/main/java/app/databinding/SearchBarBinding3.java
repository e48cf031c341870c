/*
 * Binding for a search header layout. It resolves twelve slots, passes them to SearchBinding and
 * attaches one click listener to head, titleText and mTypeCard. setVariable and setClickListener
 * store the listener, set bit 0x1 and request a rebind. executeBindings takes and clears the flags
 * under the lock and applies the listener when bit 0x1 or 0x2 is set. The constructor's
 * invalidateAll makes sure that first pass happens even with no listener.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class SearchBarBinding3 extends SearchBinding {

    /**
     * Eight ids map to slots 4 through 11; slots 1 to 3 are the clickable views and slot 0 is the
     * root ConstraintLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_title, 4);
        // This id is read from butterknife.R instead of the app's R class, yet it is put in the
        // same table and resolved the same way.
        sViewsWithIds.put(butterknife.R.id.title, 5);
        sViewsWithIds.put(R.id.desc, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.triangle, 8);
        sViewsWithIds.put(R.id.mNumText, 9);
        sViewsWithIds.put(R.id.mEditText, 10);
        sViewsWithIds.put(R.id.search_container, 11);
    }

    /**
     * 0x1 is a listener change and 0x2 a full invalidate; -1 keeps hasPendingBindings true until
     * the constructor narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public SearchBarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private SearchBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SearchBinding's parameter order, not slot order; for example slot 1
        // comes first as an ImageView, and slot 6 next as a TextView.
        super(bindingComponent, root, 0
                , ((ImageView) bindings[1])
                , ((TextView) bindings[6])
                , ((View) bindings[7])
                , ((EditText) bindings[10])
                , ((TextView) bindings[9])
                , ((TextView) bindings[3])
                , ((CardView) bindings[2])
                , ((FrameLayout) bindings[11])
                , ((ConstraintLayout) bindings[4])
                , ((TextView) bindings[5])
                , ((ImageView) bindings[8])
        );
        this.head.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mTypeCard.setTag(null);
        // Stores this binding on the root under the dataBinding tag so it can be found from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Exactly 0x2, so the next pass applies the listener whatever was pending before.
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
        // Only id 1 is handled; other ids return false, and a non-listener object for id 1 throws
        // at the cast.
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
        // Example: the flags are 0x2 after construction and 0x3 after this call; the next pass
        // wires all three views and resets the flags to 0.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the id handled in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so this always reports no change.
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
            // Copy and clear happen inside one lock so a concurrent setter's bit is not lost
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // With flags 0 nothing is touched; all three targets get the same listener, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.head.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.mTypeCard.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
