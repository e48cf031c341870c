/*
 * Binding for a page that pairs a top layout with a WebView. It resolves four slots and passes
 * them to WebPageBinding2, then attaches one click listener to mBottom only. setVariable and
 * setClickListener record bit 0x1 and ask for a rebind. executeBindings clears the flags under the
 * lock and applies the listener if bit 0x1 or 0x2 was set. The constructor's invalidateAll makes
 * the first pass apply the listener even when none was given.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class OpenVipBinding extends WebPageBinding2 {

    /**
     * The top layout and the WebView come by id at slots 2 and 3; slot 1 is the image view cast
     * first, and slot 0 the LinearLayout root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.open_vip_top, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    /**
     * 0x1 marks a listener change and 0x2 a full invalidate; -1 keeps hasPendingBindings true
     * until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OpenVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OpenVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , ((AppCompatImageView) bindings[1])
                , ((ConstraintLayout) bindings[2])
                , ((WebView) bindings[3])
        );
        this.mBottom.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root under the dataBinding tag for later lookup from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to exactly 0x2 so the next pass takes the listener branch even with no listener
            // stored.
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
        // Only id 1 is handled; other ids return false, and a wrongly typed object for id 1 fails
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
        // Example: flags 0x2 become 0x3 here, so the next executeBindings applies the listener to
        // mBottom and leaves 0.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id accepted in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist because the local field count is 0, so the result is always
        // false.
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
            // Reading and clearing in one lock keeps a concurrent setter's bit from being wiped
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // With flags 0 mBottom is left alone; a null listener is passed as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBottom.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
