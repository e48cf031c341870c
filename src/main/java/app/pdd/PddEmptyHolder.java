/*
 * Holds an empty-state row whose only behavior is the click handler set on the whole view; binding
 * reads nothing from its PDD0600 item.
 */
package app.pdd;

import android.view.View;

import com.drarorel.reader.bean.PDD.PDD0600;

import adapter.FooterAdapter;

import app.book.PddGridAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import app.ui.list.ClickHandler;

public class PddEmptyHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public PddEmptyHolder(final View itemView, final PddGridAdapter adapter) {
        super(itemView);
        // This handler gets only the view and a code, not the holder or the adapter.
        itemView.setOnClickListener(new ClickHandler(itemView, 10));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        PDD0600 entity = (PDD0600) data;
        PddGridAdapter mAdapter = (PddGridAdapter) adapter;
    }
}
