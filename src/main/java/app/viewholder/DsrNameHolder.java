/*
 * Shows a DSR0100 result row, writing the entry name, snapshot, character count and book name
 * as-is, with no keyword highlighting. The constructor attaches a ClickDispatcher from
 * app.ui.click to the whole row, holding the DsrAdapter.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSR.DSR0100;

import adapter.FooterAdapter;
import app.adapter.DsrAdapter;
import app.ui.click.ClickDispatcher;
import holder.BaseViewHolder;
import model.ListItem;

public class DsrNameHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public DsrNameHolder(View itemView, DsrAdapter adapter) {
        super(itemView);
        // The dispatcher captures the holder and the adapter with the constant 12; no item is
        // captured here.
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 12));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSR0100 entry = (DSR0100) item;
        DsrAdapter adapter = (DsrAdapter) wrapper;
        TextView dsr_0100_name = (TextView) findView(R.id.dsr_0100_name);
        TextView dsr_0100_summary = (TextView) findView(R.id.dsr_0100_summary);
        TextView dsr_0100_nums = (TextView) findView(R.id.dsr_0100_nums);
        TextView dsr_0100_source = (TextView) findView(R.id.dsr_0100_source);

        dsr_0100_name.setText(entry.getEntryName());
        dsr_0100_summary.setText(entry.getSnapshot());
        dsr_0100_nums.setText(entry.getCharNum());
        dsr_0100_source.setText(entry.getBookName());
    }
}
