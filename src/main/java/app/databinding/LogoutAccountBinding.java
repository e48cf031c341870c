/*
 * Binds a click handler to the logout button of a scrolling account screen that also shows account
 * text, a balance, a warning image and a NoScrollWebView. Construction maps six slots, hands the
 * views to the superclass and marks everything dirty. setClickHandler sets bit 0x1, and
 * executeBindings snapshots and clears the flags under the lock, then attaches the handler to the
 * button when bit 0x1 or 0x2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.core.account.view.NoScrollWebView;

public class LogoutAccountBinding extends LogoutAccountBindingBase  {

    /**
     * Slots 2 to 5 are found by view id; slot 1, the logout button, is found by its binding tag,
     * and slot 0 is the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.logout_account_warning, 2);
        sViewsWithIds.put(com.drarorel.reader.R.id.logout_account, 3);
        sViewsWithIds.put(com.drarorel.reader.R.id.logout_account_balance, 4);
        sViewsWithIds.put(com.drarorel.reader.R.id.web_view, 5);
    }
    // 0x1: click handler changed, 0x2: everything needs rebinding
    public long mDirtyFlags = -1L;

    public LogoutAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LogoutAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order (3, 4, 2, 1, 5) to match the superclass parameter
        // list rather than the id table, so a change on either side means rechecking these casts.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (Button) bindings[1]
                , (NoScrollWebView) bindings[5]
        );
        this.mLogoutButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        // The field is written before bit 0x1 is set, so a rebind that sees the bit reads this
        // handler or a newer one.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;


        if ((dirtyFlags & 0x3L) != 0) {
            this.mLogoutButton.setOnClickListener(clickHandler);
        }
    }
}
