/*
 * Binds a search bar with two icons, a title, an edit text, a tab layout and a container, where
 * the icons and the title share one click handler. Bits set by setClickHandler and invalidateAll
 * are taken and cleared in executeBindings, which reapplies the handler when either bit is
 * present. It has no includes, so only this binding's own bits count as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class SearchBarBinding4 extends SearchInputBaseBinding {

    /**
     * Slots 4 to 6 are found by id, slots 1 to 3 are tagged views and slot 0 is the root, giving
     * an array of 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.mTabLayout, 4);
        VIEWS_WITH_IDS.put(R.id.mEditText, 5);
        VIEWS_WITH_IDS.put(R.id.container, 6);
    }

    public long dirtyFlags = -1;

    public SearchBarBinding4(androidx.databinding.DataBindingComponent bindingTarget, View root) {
        this(bindingTarget, root, ViewDataBinding.mapBindings(bindingTarget, root, 7, null, VIEWS_WITH_IDS));
    }

    private SearchBarBinding4(androidx.databinding.DataBindingComponent bindingTarget, View root, Object[] bindings) {
        super(bindingTarget, root, 0
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (EditText) bindings[5]
                , (CoordinatorLayout) bindings[4]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.backIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root stores this binding under the data-binding tag for lookup from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads this handler.
        this.clickListener = clickHandler;
        synchronized (this) {
            // 0x1 marks a changed handler and 0x2 a full pass. executeBindings checks both with 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending handler bit, but the 0x3 mask in executeBindings still pushes the
            // handler.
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
        // Copying and zeroing in one locked step lets a handler change made after the copy trigger
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickListener;

        // Example: a fresh binding holds 0x2 and 0x2 & 0x3 = 0x2, so the back icon, clear icon and
        // title get the handler. The edit text, tab layout and container never receive it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIcon.setOnClickListener(clickHandler);
            this.clearIcon.setOnClickListener(clickHandler);
            this.titleText.setOnClickListener(clickHandler);
        }
    }

}
