/*
 * Binds a row with an icon, a notice view and two id-mapped text views. The click handler goes to
 * the icon and the notice, and the long-click handler goes to the notice only. Each setter sets
 * its own dirty bit under the lock and requests a rebind. invalidateAll sets a third bit that
 * covers both. executeBindings checks the bits separately, so changing one handler does not
 * reapply the other.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LogoutAccountBinding4 extends ActionItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.logout_account_title, 3);
        sViewsWithIds.put(com.drarorel.reader.R.id.logout_account_notice, 4);
    }

    // runtime
    public long dirtyFlags = -1;

    public LogoutAccountBinding4(DataBindingComponent bindingComponent, View root) {
        // No layouts are included, so null is passed. Slots 0 to 2 are tagged views, and 3 and 4
        // come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LogoutAccountBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.noticeView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // variables
        View.OnClickListener clickListener = clickHandler;
        View.OnLongClickListener longClickListener = longClickHandler;

        // registerHandler
        if ((flags & 5L) != 0) {
            iconView.setOnClickListener(clickListener);
            noticeView.setOnClickListener(clickListener);
        }
        // Bit 2 is the long-click handler. After invalidateAll, flags is 4 and 4 & 6 is 4, so the
        // long-click listener is applied as well.
        if ((flags & 6L) != 0) {
            noticeView.setOnLongClickListener(longClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setLongClickHandler(View.OnLongClickListener longClickHandler) {
        this.longClickHandler = longClickHandler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Uses a different property id from the click handler, so observers can tell the two
        // variables apart.
        notifyPropertyChanged(4);
        requestRebind();
    }

}
