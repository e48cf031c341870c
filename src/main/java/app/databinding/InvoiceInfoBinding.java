/*
 * Binds an invoice-information layout of many text views and containers, and wires one click
 * listener onto just the keyword text view. Nineteen views are found by id into slots 2 to 20 of a
 * 21-slot array, while the root and the keyword view come from their binding tags in slots 0 and
 * 1. Every slot is handed to the superclass as a typed reference. A new listener goes through
 * setClickHandler, the dirty bits and then executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.drarorel.reader.R;

public class InvoiceInfoBinding extends DetailInfoBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invoice_info_layout, 2);
        sViewsWithIds.put(R.id.invoice_info_divide, 3);
        sViewsWithIds.put(R.id.invoice_info, 4);
        sViewsWithIds.put(R.id.invoice_info_line, 5);
        sViewsWithIds.put(R.id.invoice_company_left, 6);
        sViewsWithIds.put(R.id.invoice_company, 7);
        sViewsWithIds.put(R.id.invoice_use_left, 8);
        sViewsWithIds.put(R.id.invoice_content, 9);
        sViewsWithIds.put(R.id.invoice_amount_left, 10);
        sViewsWithIds.put(R.id.invoice_amount, 11);
        sViewsWithIds.put(R.id.other_info_layout, 12);
        sViewsWithIds.put(R.id.taxpayer_number, 13);
        sViewsWithIds.put(R.id.bank_account, 14);
        sViewsWithIds.put(R.id.bank_account_number, 15);
        sViewsWithIds.put(R.id.registered_address, 16);
        sViewsWithIds.put(R.id.registered_phone, 17);
        sViewsWithIds.put(R.id.invoice_send_info_layout, 18);
        sViewsWithIds.put(R.id.invoice_name_and_number, 19);
        sViewsWithIds.put(R.id.invoice_email, 20);
    }

    // Bit 0x1: click handler changed; bit 0x2: full rebind requested.
    public long dirtyFlags = -1L;

    public InvoiceInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the total slot count; it has to exceed the highest slot index used in
        // sViewsWithIds, which is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private InvoiceInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // each cast picks the slot holding the view expected at that position.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
                , (View) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (View) bindings[5]
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]
                );
        // Only the two tag-mapped views have their tags cleared; views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.keywordText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // Runs on the first pass (0x2 from invalidateAll) and after each setClickHandler (0x1);
        // once the flags are zero, a repeated executeBindings leaves the listener alone.
        if ((dirtyFlags & 0x3L) != 0) {
                this.keywordText.setOnClickListener(clickHandler);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property callbacks with field id 1 before scheduling the rebind, so observers
        // learn of the new handler even though the view is updated later.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
