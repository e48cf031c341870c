/*
 * Binds a row of three icons and a text view, and gives the three icons one click handler.
 * setClickHandler and invalidateAll each set a bit and request a pass. executeBindings takes and
 * clears the bits under the lock and reapplies the handler when either bit is set. It has no
 * includes, so pending work is only this binding's own bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class OtherWayLoginBinding extends ShareIconsBaseBinding {

    /**
     * Only the text at slot 4 is found by id. Slots 1 to 3 are tagged icons and slot 0 is the
     * root, five slots in all.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view_other_way_login, 4);
    }

    public long dirtyFlags = -1;

    public OtherWayLoginBinding(androidx.databinding.DataBindingComponent bindingTarget, View root) {
        this(bindingTarget, root, ViewDataBinding.mapBindings(bindingTarget, root, 5, null, VIEWS_WITH_IDS));
    }

    private OtherWayLoginBinding(androidx.databinding.DataBindingComponent bindingTarget, View root, Object[] bindings) {
        super(bindingTarget, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[4]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // The root stores this binding under the data-binding tag for lookup from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads this handler.
        this.clickListener = clickHandler;
        synchronized (this) {
            // 0x1 marks a changed handler and 0x2 a full pass. executeBindings tests both with 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending handler bit is dropped. The 0x3 mask in executeBindings
            // still pushes the handler.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing in one locked step lets a later setClickHandler set a fresh bit for
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickListener;

        // Example: a fresh binding holds 0x2, a handler change alone gives 0x1, and both give 0x3.
        // Each is non-zero against 0x3, so the three icons get clickListener. The text view at
        // slot 4 never receives it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconFirst.setOnClickListener(clickHandler);
            this.iconSecond.setOnClickListener(clickHandler);
            this.iconThird.setOnClickListener(clickHandler);
        }
    }

}
