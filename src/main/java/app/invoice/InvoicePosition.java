/*
 * Pairs an invoice adapter with a row position so that picker and input dialogs can report back to
 * the row that opened them.
 */
package app.invoice;

import app.invoice.list.InvoiceListAdapter;

public final class InvoicePosition {

    public final int position;
    public final InvoiceListAdapter adapter;

    public InvoicePosition(InvoiceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
