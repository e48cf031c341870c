/*
 * Row holder for one invoice item. It fills the time, mode and amount views from the adapter's
 * item at the bound position. It also attaches four click handlers that each carry that position:
 * delete, date picker, mode picker and amount input. The handlers report back by position, which
 * is why every bind makes new ones.
 */
package app.invoice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.invoice.main.model.Item;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.invoice.list.InvoiceListAdapter;
import base.ui.BaseViewHolder;

public class InvoiceItemHolder extends BaseViewHolder {

    public SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);

    public InvoiceItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object, final int position, final InvoiceListAdapter adapter) {
        Item item = (Item) object;
        RelativeLayout omit = (RelativeLayout) getView(R.id.invoice_item_omit);
        TextView time = (TextView) getView(R.id.invoice_item_time);
        TextView mode = (TextView) getView(R.id.invoice_item_mode);
        TextView money = (TextView) getView(R.id.invoice_item_money);
        // The row is read again from adapter.items by position instead of from the passed object,
        // so the two must refer to the same entry.
        Item it = (Item) adapter.items.get(position);
        time.setText(it.getDate() == null ? "" : dateFormat.format(new Date(it.getDate().getTime())));
        mode.setText(it.getMode() == null ? "" : it.getMode());
        // An amount of 0 is shown as blank, matching how the amount input dialog prefills its
        // title.
        money.setText(it.getMoney() == 0 ? "" : it.getMoney() + "");
        // New listeners are created on every bind so that each one captures the row's current
        // position after deletions shift the rows.
        omit.setOnClickListener(new InvoiceDeleteListener(adapter, position));
        time.setOnClickListener(new InvoiceDateListener(adapter, it, position));
        mode.setOnClickListener(new InvoiceModeListener(adapter, it, position));
        money.setOnClickListener(new InvoiceItemClickListener(adapter, it, position));
    }
}
