/*
 * Header row of the invoice list. Binding only casts the object to Head and changes no views.
 */
package app.invoice;

import android.view.View;

import com.drarorel.reader.core.invoice.main.model.Head;

import app.invoice.list.InvoiceListAdapter;
import base.ui.BaseViewHolder;

public class InvoiceHeadHolder extends BaseViewHolder {

    public InvoiceHeadHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object, int position, InvoiceListAdapter adapter) {
        // Any object that is not a Head fails here with a ClassCastException.
        Head
        head = (Head) object;
    }
}
