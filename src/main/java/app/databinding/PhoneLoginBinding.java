/*
 * Binds a layout with a ViewAnimator, several inputs and seven clickable views that all take the
 * same click listener. Five views come from id lookups into slots 8 to 12. The rest are located by
 * mapBindings and passed to the superclass by position. Setting the listener records bit 0x1 and a
 * full invalidate records 0x2. executeBindings clears both under the lock, then assigns the
 * listener to the seven views when either was set. Nothing is included, so only local bits count
 * as pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhoneLoginBinding extends FindPwdByEmailBinding {
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Slot 8 is a ViewAnimator, slots 9 and 10 are text views, and slots 11 and 12 are
        // EditTexts, going by the casts in the private constructor.
        VIEW_IDS.put(com.drarorel.reader.R.id.by_phone_switcher, 8);
        VIEW_IDS.put(com.drarorel.reader.R.id.by_phone_username, 9);
        VIEW_IDS.put(com.drarorel.reader.R.id.by_phone_number, 10);
        VIEW_IDS.put(com.drarorel.reader.R.id.by_phone_input_code, 11);
        VIEW_IDS.put(com.drarorel.reader.R.id.by_phone_input_new_pwd, 12);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public PhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots and no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to superclass fields by position, so reordering them would assign
        // views to the wrong fields.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.Button) bindings[7]
                , (android.widget.ViewAnimator) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[3]);
        // These are the same seven fields that receive the listener in executeBindings.
        this.backImage.setTag(null);
        this.logoImage.setTag(null);
        this.noticeText.setTag(null);
        this.clearImage.setTag(null);
        this.sendButton.setTag(null);
        this.submitButton.setTag(null);
        this.okButton.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent setClickListener bit lands in
            // this pass or the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.mClickListener;

        // 0x1 marks a listener change and 0x2 is the state set by invalidateAll. All seven views get the same
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(clickListener);
            this.logoImage.setOnClickListener(clickListener);
            this.noticeText.setOnClickListener(clickListener);
            this.clearImage.setOnClickListener(clickListener);
            this.sendButton.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
            this.okButton.setOnClickListener(clickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so 0x1 is dropped. 0x2 alone still passes the 0x3 mask
            // in executeBindings, so a full rebind also reapplies the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The field is written before the bit, so the next executeBindings sees the new listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified, then the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
