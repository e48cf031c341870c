/*
 * Binds EHS0200 rows of the EhsAdapter list; bind sets no views, so the row's only behaviour is
 * the click handler that the constructor installs.
 */
package app.viewholder;

import android.view.View;

import com.drarorel.reader.bean.EHS.EHS0200;

import adapter.FooterAdapter;
import app.adapter.EhsAdapter;
import app.detail2.ItemClickHandler;
import holder.BaseViewHolder;
import model.ListItem;

public class EhsItemHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public EhsItemHolder(View itemView, EhsAdapter adapter) {
        super(itemView);
        // The handler receives this holder, the adapter, the row view and the constant 8, and is
        // created once for each holder.
        itemView.setOnClickListener(new ItemClickHandler(this, adapter, itemView, 8));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        EHS0200 entry = (EHS0200) item;
        EhsAdapter adapter = (EhsAdapter) wrapper;
    }
}
