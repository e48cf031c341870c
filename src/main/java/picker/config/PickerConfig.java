package picker.config;

import app.date.DateFields;
import app.invoice.InvoicePosition;

/**
 * Settings of the time picker: which wheels it shows (type, see TimeWheel), the earliest and
 * latest date it offers, the date it starts on, the invoice row it is for, and its accent colour.
 */
public class PickerConfig {

    public int type;
    public DateFields minDate;
    public DateFields maxDate;
    public DateFields selectedDate;
    public InvoicePosition listener;
    public int color;
}
