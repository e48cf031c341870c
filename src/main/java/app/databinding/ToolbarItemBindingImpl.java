package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binds one click handler to both the image and the text.
 */
public class ToolbarItemBindingImpl extends ImageTextBindingBase  {

    public long dirtyFlags = -1;

    public ToolbarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed. The 3 slots, indices 0 to 2, are all read in the private
        // constructor.
        this(bindingComponent, root, v0(bindingComponent, root, 3, null, null));
    }

    private ToolbarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        imageView
                .setTag(null);
        textView
                .setTag(null);
        ((LinearLayout) bindings[0])
                .setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        s0();
    }

    @Override
    public void n0() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a handler set during this pass is
            // applied on the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickHandler = mClickHandler;

        // 0x3 covers the handler bit 0x1 and the reset bit 0x2 from s0.
        if ( (dirtyFlags & 0x3L) != 0L ) {

            imageView
                    .setOnClickListener(clickHandler);
            textView
                    .setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean q0() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void s0() {
        synchronized(this) {
                // Reset leaves only 0x2, which is enough for n0 to reapply the listener.
                dirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a0(1);
        x0();
    }

}
