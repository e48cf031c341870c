/*
 * Click handler for the date of an invoice row. It opens a type-2 date picker limited to the range
 * from the start of 1999 to the moment of the click. The picker starts on the item's date, or on
 * now when the item has none. The chosen value goes to an InvoicePosition bound to the same
 * adapter and row position.
 */
package app.invoice;

import android.app.Dialog;
import android.view.View;

import com.drarorel.reader.core.invoice.main.model.Item;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.invoice.list.InvoiceListAdapter;
import app.picker.DialogParams;
import app.picker.PickerDialog;
import app.date.DateFields;

public final class InvoiceDateListener implements View.OnClickListener {

    public final int position;
    public final Item item;
    public final InvoiceListAdapter adapter;

    public InvoiceDateListener(InvoiceListAdapter adapter, Item item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = new GregorianCalendar();
        // Sets only year, month, day, hour and minute. Seconds and milliseconds keep the current
        // time's values from the new calendar.
        calendar.set(1999, Calendar.JANUARY, 1, 0, 0);
        DialogParams picker = new DialogParams(adapter.context);
        picker.config.type = 2;
        picker.config.minDate = new DateFields(calendar.getTime().getTime());
        picker.config.maxDate = new DateFields(System.currentTimeMillis());
        // A missing date falls back to the current time so the picker always opens with a
        // selection.
        long time = item.getDate() == null ? System.currentTimeMillis() : item.getDate().getTime();
        picker.config.selectedDate = new DateFields(time);
        picker.config.listener = new InvoicePosition(adapter, position);
        picker.config.color = 0xFF00B51D;
        // PickerDialog may not create a dialog, so it is shown only when one exists.
        Dialog dialog = new PickerDialog(picker, picker.context).dialog;
        if (dialog != null) dialog.show();
    }
}
