/*
 * Binds a login panel with two text inputs and four clickable views that share one click listener.
 * The inputs come from id lookups into slots 5 and 6, and the other views from slots located by
 * mapBindings. setClickListener and invalidateAll mark bits 0x1 and 0x2 and request a rebind.
 * executeBindings clears the bits under the lock and sets the listener on the four views if either
 * bit was set. There are no included layouts, so pending work is only this binding's own flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PasswordLoginBinding extends LoginInputBinding {
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // The two EditText inputs are found by id. They are not among the views that receive the
        // listener.
        VIEW_IDS.put(com.drarorel.reader.R.id.input_username_view, 5);
        VIEW_IDS.put(com.drarorel.reader.R.id.input_pwd_view, 6);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public PasswordLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots and no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private PasswordLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the superclass by position. bindings[6] comes before bindings[5], so
        // the order of constructor parameters, not the slot numbers, decides which field gets each
        // view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.Button) bindings[4]);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.eyeImage.setTag(null);
        this.loginButton.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one lock keeps a bit that setClickListener sets concurrently,
        // either for this pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.mClickListener;

        // 0x1 marks a listener change and 0x2 is the state set by invalidateAll. Either bit applies the
        // listener to all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftImage.setOnClickListener(clickListener);
            this.rightImage.setOnClickListener(clickListener);
            this.eyeImage.setOnClickListener(clickListener);
            this.loginButton.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only the local flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops 0x1, which the 0x3 mask in executeBindings still covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The field is set before the bit, so executeBindings reads the new listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
