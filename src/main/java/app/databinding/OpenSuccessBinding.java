/*
 * Binds a success screen made of a title, a success icon, a notice, validity text, a rights notice
 * and a rights WebView inside a ConstraintLayout. Ten slots are mapped and passed to
 * OpenSuccessBindingBase. setClickListener stores one listener and sets bit 0x1, and
 * executeBindings attaches it to both the title text and the success icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class OpenSuccessBinding extends OpenSuccessBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 9 are found by id; slots 1 and 2 come from binding tags.
        sViewsWithIds.put(R.id.open_success_top, 3);
        sViewsWithIds.put(R.id.open_success_icon, 4);
        sViewsWithIds.put(R.id.open_success_notice, 5);
        sViewsWithIds.put(R.id.open_success_validity, 6);
        sViewsWithIds.put(R.id.open_success_right_notice, 7);
        sViewsWithIds.put(R.id.open_success_rights, 8);
        sViewsWithIds.put(R.id.open_success_back_root, 9);
    }

    public OpenSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private OpenSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 title text, 9 bottom layout, 1 success icon, 4 notice icon, 5 notice text, 7
        // rights notice, 8 WebView, 3 top layout, 6 validity text.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (LinearLayoutCompat) bindings[9],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[7], (WebView) bindings[8], (ConstraintLayout) bindings[3],
                (AppCompatTextView) bindings[6]);
        // Only these two views and the root carry binding tags, matching the two listener targets.
        this.titleText.setTag(null);
        this.successIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a listener set during the pass keeps its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerCommand = clickListener;

        // After setClickListener the flags are 0x1, 0x1 & 0x3 is nonzero, and both views get the
        // same listener; invalidateAll's 0x2 takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickHandlerCommand);
            this.successIcon.setOnClickListener(clickHandlerCommand);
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
                // 0x2 lies inside the 0x3 mask, so the next pass attaches the listener again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
