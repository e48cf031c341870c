/*
 * Binds DSW0200 rows of the DswAdapter list; bind sets no views, so the row's only behaviour is
 * the click listener that the constructor installs.
 */
package app.viewholder;

import android.view.View;

import com.drarorel.reader.bean.DSW.DSW0200;

import adapter.FooterAdapter;
import app.adapter.DswAdapter;
import app.detail2.ItemClickListener2;
import holder.BaseViewHolder;
import model.ListItem;

public class DswItemHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public DswItemHolder(View itemView, DswAdapter adapter) {
        super(itemView);
        // The listener receives this holder, the adapter, the row view and the constant 14, and is
        // created once for each holder.
        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 14));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSW0200 entry = (DSW0200) item;
        DswAdapter adapter = (DswAdapter) wrapper;
    }
}
