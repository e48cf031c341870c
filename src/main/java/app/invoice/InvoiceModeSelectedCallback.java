/*
 * Receives the mode picked in the mode picker, writes it to the invoice Item at the saved
 * position, and then asks the adapter to refresh its total.
 */
package app.invoice;

import com.drarorel.reader.core.invoice.main.model.Item;

import app.invoice.list.InvoiceListAdapter;
import app.picker2.ModeSelectListener;
import app.picker2.PickerItem;

public final class InvoiceModeSelectedCallback implements ModeSelectListener {

    public final int position;
    public final InvoiceListAdapter adapter;

    public InvoiceModeSelectedCallback(InvoiceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The position was fixed when the picker opened, so the row at that index must still be an
     * Item or the cast fails.
     */
    @Override
    public final void onModeSelected(PickerItem bean) {
        ((Item) adapter.items.get(position)).setMode(bean.getMode());
        adapter.refreshTotal();
    }
}
