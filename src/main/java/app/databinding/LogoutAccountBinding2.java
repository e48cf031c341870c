/*
 * Binding for an account screen inside a ScrollView. It resolves eleven slots, passes them to
 * AgreementBinding and attaches one click listener to checkBox, mSubhead and mSubmit. setVariable
 * and setClickListener store the listener, set bit 0x1 and ask for a rebind. executeBindings swaps
 * the flags to 0 under the lock and applies the listener when bit 0x1 or 0x2 is set. The
 * constructor's invalidateAll makes sure the first pass runs even if no listener was ever given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.view.NoScrollWebView;

public class LogoutAccountBinding2 extends AgreementBinding {

    /**
     * Seven ids map to slots 4 through 10; slots 1 to 3 hold the clickable views, and slot 0 is
     * the ScrollView root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logout_account_bg, 4);
        sViewsWithIds.put(R.id.logout_account_app, 5);
        sViewsWithIds.put(R.id.logout_account_warning, 6);
        sViewsWithIds.put(R.id.logout_account, 7);
        sViewsWithIds.put(R.id.logout_account_balance, 8);
        sViewsWithIds.put(R.id.web_view, 9);
        sViewsWithIds.put(R.id.agreement_check_shake_000, 10);
    }

    /**
     * 0x1 marks a listener change and 0x2 a full invalidate. The start value -1 keeps the binding
     * pending until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public LogoutAccountBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10; slot 10 holds the LinearLayout cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LogoutAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows AgreementBinding's constructor, not slot order: slot 1 goes first
        // as the CheckBox and slot 10 second as the LinearLayout.
        super(bindingComponent, root, 0
                , ((CheckBox) bindings[1])
                , ((LinearLayout) bindings[10])
                , ((TextView) bindings[7])
                , ((AppCompatTextView) bindings[5])
                , ((TextView) bindings[8])
                , ((AppCompatImageView) bindings[4])
                , ((AppCompatImageView) bindings[6])
                , ((TextView) bindings[2])
                , ((Button) bindings[3])
                , ((NoScrollWebView) bindings[9])
        );
        // Tags on the three views that take the listener are cleared after they are resolved.
        this.checkBox.setTag(null);
        this.mSubhead.setTag(null);
        this.mSubmit.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Puts this binding on the root under the dataBinding tag so it can be found from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Exactly 0x2, so the next pass takes the listener branch regardless of earlier bits.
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
        // Returns false for any id but 1; for id 1 the cast throws if the object is not a
        // View.OnClickListener.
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
        // Example: after construction the flags are 0x2; this makes them 0x3, and the next pass
        // applies the listener to all three views and clears the flags.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 mirrors the variable id in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so field changes never request a rebind.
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
            // The snapshot and the reset share one lock so a bit set concurrently is kept for this
            // pass or the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // With flags 0 nothing changes; a null listener is set as null on every view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkBox.setOnClickListener(clickListener);
            this.mSubhead.setOnClickListener(clickListener);
            this.mSubmit.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
