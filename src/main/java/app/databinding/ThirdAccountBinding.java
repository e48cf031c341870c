/*
 * Binds one click listener to the close icon, the phone text and the save button of a profile
 * screen that also shows an account icon, nickname, notices and a phone-number input. Construction
 * maps nine slots, hands them to the superclass and marks everything dirty. setClickListener sets
 * bit 0x1, and executeBindings snapshots and clears the flags under the lock, then attaches the
 * listener to the three views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThirdAccountBinding extends ProfileBinding  {

    /**
     * Slots 4 to 8 are found by these ids; slots 0 to 3 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.third_account_icon, 4);
        sViewsWithIds.put(com.drarorel.reader.R.id.third_account_nickname, 5);
        sViewsWithIds.put(com.drarorel.reader.R.id.bind_third_account_notice, 6);
        sViewsWithIds.put(com.drarorel.reader.R.id.tv_notice_bind_account, 7);
        sViewsWithIds.put(com.drarorel.reader.R.id.bind_phone_num, 8);
    }
    // 0x1: click listener changed, 0x2: everything needs rebinding
    public long mDirtyFlags = -1L;

    public ThirdAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ThirdAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not index order (8, 1, 6, 3, 2, 0, 4,
        // 5, 7), so recheck these casts against the id table if either changes.
        super(bindingComponent, root, 0
                , (EditText) bindings[8]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (Button) bindings[2]
                , (LinearLayoutCompat) bindings[0]
                , (CircleImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        this.closeIcon.setTag(null);
        this.phoneText.setTag(null);
        this.saveButton.setTag(null);
        this.profileLayout.setTag(null);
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
    public void setClickListener(View.OnClickListener clickListener) {
        // Written before bit 0x1 is set, so the next executeBindings that sees the bit reads this
        // listener or a newer one.
        this.mClickListener = clickListener;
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
        View.OnClickListener clickListener = mClickListener;


        // The same listener instance goes on all three views, so telling them apart is left to the
        // View passed to onClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIcon.setOnClickListener(clickListener);
            this.phoneText.setOnClickListener(clickListener);
            this.saveButton.setOnClickListener(clickListener);
        }
    }
}
