/*
 * Binds DSE0200 rows of the DseAdapter list; bind sets no views, so the holder's only behaviour is
 * the click listener that the constructor puts on the whole row.
 */
package app.viewholder;

import android.view.View;

import com.drarorel.reader.bean.DSE.DSE0200;

import adapter.FooterAdapter;
import app.adapter.DseAdapter;
import app.detail2.ItemClickListener;
import holder.BaseViewHolder;
import model.ListItem;

public class DseEntryHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public DseEntryHolder(View itemView, DseAdapter adapter) {
        super(itemView);
        // The listener receives this holder, the adapter, the row view and the constant 12, and is
        // created once for each holder.
        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 12));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSE0200 keyword = (DSE0200) item;
        DseAdapter adapter = (DseAdapter) wrapper;
    }
}
