/*
 * Removes one row from the invoice list when its delete control is clicked. It then notifies the
 * adapter of the removal and of the shifted rows. If a listener is set, it pushes the recomputed
 * total to that listener, cast to InvoiceActivity.
 */
package app.invoice;

import android.view.View;

import com.drarorel.reader.core.invoice.main.activity.InvoiceActivity;
import typing.ViewTypeProvider;

import app.invoice.list.InvoiceListAdapter;

import java.util.List;

public final class InvoiceDeleteListener implements View.OnClickListener {

    public final int position;
    public final InvoiceListAdapter adapter;

    public InvoiceDeleteListener(InvoiceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        List<ViewTypeProvider> items = adapter.items;
        // The position was captured at bind time. If the list is missing or has shrunk to that
        // size or below, the click is ignored rather than removing the wrong row or throwing.
        if (items == null) return;
        if (items.size() <= position) return;
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        // Marks the rows from the removed position onward as changed so they rebind, and their
        // listeners capture their new positions.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
        InvoiceListAdapter.OnTotalChangedListener listener = adapter.listener;
        if (listener != null) {
            float totalMoney = adapter.calculateTotalMoney();
            InvoiceActivity activity = (InvoiceActivity) listener;
            activity.updateTotalPrice(totalMoney);
        }
    }
}
