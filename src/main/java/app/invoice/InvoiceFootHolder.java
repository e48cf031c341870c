/*
 * Footer row of the invoice list. Binding wires its add control to an ActionClickListener built
 * with the adapter and argument 6.
 */
package app.invoice;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.core.invoice.main.model.Foot;

import app.dialog2.ActionClickListener;
import app.invoice.list.InvoiceListAdapter;
import base.ui.BaseViewHolder;

public class InvoiceFootHolder extends BaseViewHolder {

    public static final int FOOT_TYPE = 0;

    public InvoiceFootHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object, int position, InvoiceListAdapter adapter) {
        // The cast requires the bound object to be a Foot; the value is not otherwise used.
        Foot
        foot = (Foot) object;
        getView(R.id.invoice_foot_add).setOnClickListener(new ActionClickListener(adapter, 6));
    }
}
