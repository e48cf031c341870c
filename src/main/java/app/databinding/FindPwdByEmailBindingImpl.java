/*
 * Connects one layout's views to a single click handler through a dirty-bit scheme. The setter and
 * invalidateAll mark bits and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, then pushes the current handler onto seven views. Construction maps the
 * view tree into a thirteen-slot array, hands the typed views to the base class, clears their
 * lookup tags, registers this binding on the root and forces a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class FindPwdByEmailBindingImpl extends LoginFormBindingBase {

    /**
     * Maps layout ids to slots 8 through 12 of the bindings array, so mapBindings can place these
     * untagged views; none of them gets a listener.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.find_pwd_by_email_switcher, 8);
        VIEW_IDS.put(R.id.find_pwd_by_email_username, 9);
        VIEW_IDS.put(R.id.find_pwd_by_email_notice, 10);
        VIEW_IDS.put(R.id.find_pwd_by_email_input_code, 11);
        VIEW_IDS.put(R.id.find_pwd_by_email_input_pwd, 12);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2 alone.
     */
    public long dirtyFlags = -1;

    public FindPwdByEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indexes 0 to 12: view tags fill slots 0 to 7 and VIEW_IDS fills
        // slots 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private FindPwdByEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (Button) bindings[2], (Button) bindings[3],
                (ImageView) bindings[5], (Button) bindings[7], (TextView) bindings[4], (EditText) bindings[11],
                (EditText) bindings[12], (ImageView) bindings[6], (TextView) bindings[10],
                (ViewAnimator) bindings[8], (TextView) bindings[9]);
        // Clears the lookup tags that mapBindings read from the seven listener targets; slot 0,
        // the root FrameLayout, is cleared just after.
        mBack
                .setTag(null);
        mFirstButton
                .setTag(null);
        mSecondButton
                .setTag(null);
        mIcon
                .setTag(null);
        mThirdButton
                .setTag(null);
        mHeader
                .setTag(null);
        mIconAlt
                .setTag(null);
        ((FrameLayout) bindings[0])
                .setTag(null);
        // Registers this object on the root so the binding can later be fetched from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickHandler = mClickHandler;

        // 0x3 is 0x1 from setClickHandler plus 0x2 from invalidateAll. Either bit reapplies the current
        // listener, which may be null.
        if ( (dirtyFlags & 0x3L) != 0L ) {

            mBack
                    .setOnClickListener(clickHandler);
            mFirstButton
                    .setOnClickListener(clickHandler);
            mSecondButton
                    .setOnClickListener(clickHandler);
            mIcon
                    .setOnClickListener(clickHandler);
            mThirdButton
                    .setOnClickListener(clickHandler);
            mHeader
                    .setOnClickListener(clickHandler);
            mIconAlt
                    .setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is pending, including the 0x2 that invalidateAll leaves.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. executeBindings still
                // reapplies the handler because 0x2 also falls inside its 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The handler is stored before its bit is set and the rebind requested, so the pass that sees
     * bit 0x1 reads the new handler.
     */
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
