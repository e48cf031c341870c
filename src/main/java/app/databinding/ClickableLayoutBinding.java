/*
 * Binds a click handler onto the root ConstraintLayout of a layout with no other bound views.
 * setClickHandler stores the handler and sets bit 0x1, and invalidateAll sets bit 0x2; both then
 * request a rebind. executeBindings later snapshots and clears the flags under the lock and, if
 * either bit was set, attaches the current handler to the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableLayoutBinding extends ClickableLayoutBindingBase  {

    // 0x1: click handler changed, 0x2: everything needs rebinding
    public long mDirtyFlags = -1L;

    public ClickableLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Only one binding slot is mapped, and slot 0 is the root view itself, so this cast
        // requires the layout's root to be a ConstraintLayout.
        super(bindingComponent, root, 0
                , (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.mRoot.setTag(null);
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
            this.mRoot.setOnClickListener(clickHandler);
        }
    }
}
