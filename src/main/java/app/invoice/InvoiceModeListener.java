/*
 * Click handler for the mode of an invoice row. It builds three Channel options and marks the
 * item's current mode, or an empty one when it is null, as selected. It then shows a ModePicker,
 * whose choice goes to an InvoiceModeSelectedCallback for this row.
 */
package app.invoice;

import android.app.Dialog;
import android.view.View;

import com.drarorel.reader.core.invoice.main.bean.Channel;
import com.drarorel.reader.core.invoice.main.model.Item;

import java.util.ArrayList;

import app.invoice.list.InvoiceListAdapter;
import app.picker2.ModePicker;
import app.picker2.PickerBuilder;
import app.picker2.PickerItem;

public final class InvoiceModeListener implements View.OnClickListener {

    public final int position;
    public final Item item;
    public final InvoiceListAdapter adapter;

    public InvoiceModeListener(InvoiceListAdapter adapter, Item item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The option list is rebuilt on each click.
        ArrayList<PickerItem> channels = new ArrayList<>();
        channels.add(new Channel(""));
        channels.add(new Channel(""));
        channels.add(new Channel(""));
        PickerBuilder selector = new PickerBuilder(adapter.context);
        // The selection is a new Channel made from the item's mode, not one of the list entries.
        selector.selectedMode = new Channel(item.getMode() == null ? "" : item.getMode());
        selector.modes = channels;
        selector.listener = new InvoiceModeSelectedCallback(adapter, position);
        // ModePicker may not create a dialog; in that case the click does nothing.
        Dialog dialog = new ModePicker(selector, selector.context).dialog;
        if (dialog != null) {
            dialog.show();
        }
    }
}
