/*
 * Attaches one click handler to an icon and a label inside a LinearLayout. The setter and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the object lock before reapplying the handler to both views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class ToolbarItemBindingImpl extends ImageTextBindingBase  {

    public long dirtyFlags = -1;

    public ToolbarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id map, all three slots come from view tags: slot 0 is the root and slots 1 and
        // 2 are the two typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ToolbarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        mIcon
                .setTag(null);
        mLabel
                .setTag(null);
        ((LinearLayout) bindings[0])
                .setTag(null);
        // Registering before invalidateAll means the binding is reachable from the root before its
        // first rebind is scheduled.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once into a local so both views receive the same handler in this pass.
        View.OnClickListener clickHandler = mClickHandler;

        // 0x3 covers the handler bit 0x1 and the reset bit 0x2 from invalidateAll.
        if ( (dirtyFlags & 0x3L) != 0L ) {

            mIcon
                    .setOnClickListener(clickHandler);
            mLabel
                    .setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reset leaves only 0x2, which is enough for executeBindings to reapply the listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
