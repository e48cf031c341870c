/*
 * List row for a BKS0200 shelf file. It shows the name, a formatted timestamp, a pdf or epub logo,
 * and a check icon visible only in selection mode. A long press switches the adapter into
 * selection mode, the same way the grid cell does.
 */
package app.shelf.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.selection.BksAdapter;
import app.ui.click.ClickDispatcher;

import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BKS.BKS0200;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BksListHolder extends BaseViewHolder {
    public static final int TYPE_BKS0200 = 0;
    public final Context context;

    public BksListHolder(View v, BksAdapter adapter) {
        super(v);
        context = v.getContext();

        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 5));
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A position of -1 means the holder is unbound, so no item is read.
                int position = getAdapterPosition();
                if (position > -1) {
                    BKS0200 item = (BKS0200) adapter.items.get(position);
                    // Only outside selection mode does the press reset selections and flip this
                    // item's flag.
                    if (adapter.selectedPosition != 0) {
                        adapter.deselectAll();
                        item.setSelect(!item.isSelect());
                    }
                }
                // Long press enters selection mode
                adapter.selectedPosition = 0;
                adapter.notifyDataSetChanged();
                adapter.loader.setValue(0);
                return true;
            }
        });
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BKS0200 data = (BKS0200) item;
        BksAdapter sAdapter = (BksAdapter) adapter;

        TextView name = (TextView) findView(R.id.bks_0200_name);
        TextView time = (TextView) findView(R.id.acl_0200_time);
        ImageView logo = (ImageView) findView(R.id.bks_0200_icon);
        ImageView icon = (ImageView) findView(R.id.bks_0200_select);

        // selectedPosition 0 means selection mode, and the check icon mirrors the item's own
        // select flag.
        icon.setVisibility(sAdapter.selectedPosition == 0 ? View.VISIBLE : View.GONE);
        icon.setSelected(data.isSelect());
        name.setText(data.getName());

        // The time is epoch milliseconds stored as text, so a non-numeric value throws
        // NumberFormatException. Example: "86400000" shows as 1970-01-02 00:00:00 in a UTC time
        // zone.
        long ms = Long.parseLong(data.getTime());
        // A new formatter is made on each bind, using the device's default locale and time zone.
        String timeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(ms));
        time.setText(timeString);

        // Formats other than "pdf" and "epub" clear the image, so a recycled row shows no logo.
        if (data.getFormat().equals("pdf")) {
            logo.setImageResource(R.drawable.icon_bookshelf_pdf);
        } else if (data.getFormat().equals("epub")) {
            logo.setImageResource(R.drawable.icon_bookshelf_epub);
        } else {
            logo.setImageDrawable(null);
        }
    }
}
