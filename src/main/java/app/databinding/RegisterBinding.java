/*
 * Binds a registration screen with a close icon, a FrameLayout container and a view flipper
 * holding a loading view. setClickListener sets bit 0x1, and executeBindings attaches the listener
 * to the close icon only.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class RegisterBinding extends RegisterBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container is found by id at slot 4; slots 1 to 3 come from binding tags.
        sViewsWithIds.put(R.id.register_container, 4);
    }

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the close icon, 4 the container and 2 the flipper.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (FrameLayout) bindings[4],
                (ViewAnimator) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Slot 3 is a loading view bound once; the result is not kept.
        if (bindings[3] != null) {
            ItemLoadingBinding.bind((View) bindings[3]);
        }
        this.closeIcon.setTag(null);
        this.contentFlipper.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerCommand = clickListener;

        // Flags 0x1 from setClickListener or 0x2 from invalidateAll both hit mask 0x3 and reattach
        // the listener, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIcon.setOnClickListener(clickHandlerCommand);
        }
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
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies inside the 0x3 mask, so the next pass reattaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
