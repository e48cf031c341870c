/*
 * Generated implementation of the invoice-editing binding: it places views into an indexed array,
 * then applies the shared click listener to three of them whenever it is marked dirty. All state
 * lives in one dirty-flag word. setClickListener and invalidateAll set bits under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits and re-applies the
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class EditInvoiceLayoutBindingImpl extends EditInvoiceLayoutBinding
{

    /**
     * Maps layout ids to slots in the array built by mapBindings. Slots 0 to 3 have no id entry
     * and hold the root and the other views it finds without one.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a changed listener and bit 2 a full invalidation. Starting at -1 sets every bit,
     * so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.content_view, 5);
        sViewsWithIds.put(R.id.ll_money_invoice_detail, 6);
        sViewsWithIds.put(R.id.money_view, 7);
        sViewsWithIds.put(R.id.name_view, 8);
        sViewsWithIds.put(R.id.phone_view, 9);
        sViewsWithIds.put(R.id.email_view, 10);
        sViewsWithIds.put(R.id.user_code_view, 11);
        sViewsWithIds.put(R.id.user_bank_view, 12);
        sViewsWithIds.put(R.id.bank_code_view, 13);
        sViewsWithIds.put(R.id.address_view, 14);
        sViewsWithIds.put(R.id.reg_phone_view, 15);
    }

    public EditInvoiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // Size 16 covers slots 0 to 15, the highest being reg_phone_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private EditInvoiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0],
                (EditText) bindings[14],
                (AppCompatImageView) bindings[1],
                (EditText) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (EditText) bindings[10],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[2],
                (TextView) bindings[7],
                (EditText) bindings[8],
                (EditText) bindings[9],
                (EditText) bindings[15],
                (EditText) bindings[4],
                (EditText) bindings[12],
                (EditText) bindings[11]);
        this.rootView.setTag(null);
        this.clickIcon.setTag(null);
        this.hintView.setTag(null);
        this.llMoneyInvoiceDetail.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so the listener, even a null one, is applied on the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Reading and clearing the flags together under the lock keeps a change made during
            // this pass from being lost; such a change sets a fresh bit that the next rebind sees.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both bits. After setClickListener the flags are 1, after invalidateAll
        // they are 2, and both 1 & 3 and 2 & 3 are non-zero, so either path re-applies the
        // listener to all three views.
        if ((dirtyFlags & 3) != 0)
        {
            this.clickIcon.setOnClickListener(clickListener);
            this.hintView.setOnClickListener(clickListener);
            this.llMoneyInvoiceDetail.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs, which drops bit 1, but bit 2 alone still passes the mask in
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener)
    {
        this.clickListener = ClickListener;
        synchronized (this)
        {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
