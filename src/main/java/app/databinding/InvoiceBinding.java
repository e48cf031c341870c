/*
 * Binds an invoice screen with a back icon, a title text and an action text that share one click
 * listener, plus a bar, divider, recycler view and sum text found by id. The listener goes from
 * setClickListener into the field and a dirty bit. executeBindings then attaches it to the three
 * views. No layouts are included, so pending state lives only in mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;

public class InvoiceBinding extends AbstractRecyclerBinding {
    /**
     * Bit 1 marks a changed listener and bit 2 a full invalidation. The value starts at -1, so
     * every bit is set before the first pass.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invoice_bar, 4);
        sViewsWithIds.put(R.id.invoice_divider, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.invoice_sum, 7);
    }

    public InvoiceBinding(DataBindingComponent dataBindingComponent, View root) {
        // Eight slots: the root at 0, tagged views at 1 to 3, and id-mapped views at 4 to 7.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, sViewsWithIds));
    }

    private InvoiceBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[4], (View) bindings[5], (TextView) bindings[3], (TextView) bindings[7], (AppCompatTextView) bindings[2], (RecyclerView) bindings[6]);
        this.mDirtyFlags = -1;
        // Clears the tags mapBindings used to find the bound views.
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        View.OnClickListener clickListener;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and clear under the lock; a listener set after this point sets bit 1 again and
            // requests another pass.
            this.mDirtyFlags = 0;
        }
        clickListener = this.clickListener;
        // For example, flags 2 after invalidateAll gives 2 & 3 = 2, so all three views get the
        // current listener, even a null one.
        if ((dirtyFlags & 3) != 0) {
            this.backIcon.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.actionText.setOnClickListener(clickListener);
        }
    }

    @Override // app.databinding.AbstractRecyclerBinding
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps a full-invalidation bit that is already pending.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
