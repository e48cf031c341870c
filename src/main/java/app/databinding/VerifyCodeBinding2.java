/*
 * Concrete binding for a FrameLayout-rooted layout holding an image, a submit Button, a close
 * icon, an EditText and a VerifyCodeView. Construction maps six slots, clears the tags of the
 * tagged views and invalidates. setClickListener and invalidateAll set dirty bits, which
 * executeBindings turns into one click listener on the image, the button and the close icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.view.VerifyCodeView;

public class VerifyCodeBinding2 extends VerifyCodeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The input and the code view are found by id in slots 4 and 5; slots 0 to 3 come from
        // tags.
        sViewsWithIds.put(R.id.input_check_code, 4);
        sViewsWithIds.put(R.id.check_code_view, 5);
    }

    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags = -1;

    public VerifyCodeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VerifyCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings returns plain Objects, so each cast here must match the view type in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (Button) bindings[3],
                (VerifyCodeView) bindings[5],
                (ImageView) bindings[2],
                (EditText) bindings[4]
        );
        this.imageView.setTag(null);
        this.submitButton.setTag(null);
        this.closeIcon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // The EditText and the VerifyCodeView get no listener here. With a null listener, the
        // three views end up with no click handler.
        if ((dirtyFlags & 3) != 0) {
            this.imageView.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
            this.closeIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
