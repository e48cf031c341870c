/*
 * Routes one click handler to three views of a layout whose two EditTexts and TextView get none.
 * The setter and invalidateAll mark dirty bits and request a rebind. executeBindings takes and
 * clears them under the object lock before reapplying the handler. Construction maps seven slots,
 * clears lookup tags, registers the binding on its root and forces a first rebind.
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

import com.drarorel.reader.R;

public class PhoneRegisterBindingImpl extends EditFormBindingBase  {

    /**
     * Slots 4 to 6, a TextView and two EditTexts, are placed by id and receive no listener.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.phone_register_num, 4);
        VIEW_IDS.put(R.id.phone_register_code, 5);
        VIEW_IDS.put(R.id.phone_register_pwd, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public PhoneRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indexes 0 to 6; slots 0 to 3 come from view tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private PhoneRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (EditText) bindings[5],
                (Button) bindings[3], (Button) bindings[2], (TextView) bindings[4], (EditText) bindings[6]);
        mIcon
                .setTag(null);
        mButtonB
                .setTag(null);
        mButtonA
                .setTag(null);
        ((LinearLayoutCompat) bindings[0])
                .setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock means a setter called mid-pass leaves its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickHandler = mClickHandler;

        // 0x3 covers the handler bit 0x1 and the reset bit 0x2 from invalidateAll.
        if ( (dirtyFlags & 0x3L) != 0L ) {

            mIcon
                    .setOnClickListener(clickHandler);
            mButtonB
                    .setOnClickListener(clickHandler);
            mButtonA
                    .setOnClickListener(clickHandler);
        }
    }

    /**
     * ViewDataBinding runs executeBindings only when this is true, so the 0x2 left by the
     * constructor makes the first pass happen.
     */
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
                // This is an assignment, so it discards other pending bits, but 0x2 alone still
                // passes executeBindings's 0x3 mask.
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
