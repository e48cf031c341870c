/*
 * Binds a status layout whose one variable, a click handler, goes to three views: titleView,
 * iconView and footerView. The constructor maps the views into six slots, with the ViewAnimator
 * and slot 5 found by id. It then clears the bound views' tags, tags the root with this binding
 * and calls invalidateAll(). setClickHandler sets flag 0x1 and invalidateAll() sets 0x2, and each
 * requests a rebind. executeBindings() takes and clears the flags under the lock and reapplies the
 * handler to all three views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class WifiTransferBinding extends StatusBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wifi_state_switch, 4);
        sViewsWithIds.put(R.id.wifi_transfer_ip, 5);
    }

    /**
     * Bit 0x1 marks the click handler and 0x2 the full pass set by invalidateAll(). executeBindings() masks with 0x3, so
     * either bit reapplies the listener.
     */
    public long mDirtyFlags = -1L;

    public WifiTransferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WifiTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in the order 4 (ViewAnimator), 2, 1 (image view), 5, 3,
        // so the slot order differs from the argument order.
        super(bindingComponent, root, 0, (ViewAnimator) bindings[4], (TextView) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        LinearLayoutCompat mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.footerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Worked case: right after construction the flags are 0x2, so the first pass sets the
        // handler on all three views, null if no setter has run yet.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener mClickHandler = this.clickHandler;

        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setOnClickListener(mClickHandler);
            this.iconView.setOnClickListener(mClickHandler);
            this.footerView.setOnClickListener(mClickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1; 0x2 alone still matches the 0x3
            // mask in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Field first, flag second, so the executeBindings() that clears this bit reads the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
