/*
 * Binding for an input dialog layout. It resolves nine view slots, passes them to
 * InputDialogBinding and attaches one click listener to the mPositive, secondButton and mClose
 * views. The listener arrives through setVariable or setClickListener, which set a dirty bit and
 * request a rebind. executeBindings clears the bits under the lock and applies the listener if the
 * listener bit or the full invalidate bit is set. The constructor ends with invalidateAll, so the
 * first pass always runs the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class FindUsernameBinding extends InputDialogBinding {

    /**
     * Slots 4 to 8 are found by view id; slots 1 to 3 are the three clickable views cast in the
     * constructor, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.find_user_name_bar, 4);
        sViewsWithIds.put(R.id.find_username_switcher, 5);
        sViewsWithIds.put(R.id.find_username_input_email, 6);
        sViewsWithIds.put(R.id.find_username_email, 7);
        sViewsWithIds.put(R.id.find_username_open_email, 8);
    }

    /**
     * 0x1 is a listener change and 0x2 a full invalidate. -1 keeps hasPendingBindings true until
     * the constructor narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public FindUsernameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, the highest being the id-mapped slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FindUsernameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , ((ConstraintLayout) bindings[4])
                , ((Button) bindings[3])
                , ((Button) bindings[2])
                , ((AppCompatImageView) bindings[1])
                , ((TextView) bindings[7])
                , ((EditText) bindings[6])
                , ((Button) bindings[8])
                , ((ViewAnimator) bindings[5])
        );
        // The three views that receive the listener have their tags cleared once the constructor
        // has resolved them.
        this.mPositive.setTag(null);
        this.secondButton.setTag(null);
        this.mClose.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root lets it be fetched again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Reset to exactly 0x2 so the next executeBindings takes the listener branch whatever
            // bits were pending.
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
        // False for every id except 1; passing a non-listener object for id 1 throws
        // ClassCastException at the cast.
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
        // Example: flags 0 after a pass become 0x1 here, the 0x3 mask matches, and all three views
        // get the new listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 1, the same id setVariable handles.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change leads to a rebind.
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
            // Copy and reset under one lock so a concurrent setter's bit is not cleared without
            // being seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // All three views get the same listener instance; null is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mPositive.setOnClickListener(clickListener);
            this.secondButton.setOnClickListener(clickListener);
            this.mClose.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
