/*
 * Grid holder for BCA0300 group items. The cell's click goes to an ItemClickDispatcher built with
 * type 1. bind only casts the item and adapter, so a non-BCA0300 item throws ClassCastException.
 */
package app.bookshelf2;

import android.view.View;

import app.recycler.click.ItemClickDispatcher;
import app.ui.grid.ChannelGridAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

import com.drarorel.reader.bean.BCA.BCA0300;

public class GroupViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public GroupViewHolder(View v, ChannelGridAdapter adapter) {
        super(v);
        v.setOnClickListener(new ItemClickDispatcher(this, adapter, 1));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BCA0300 bca0300 = (BCA0300) item;
        ChannelGridAdapter gridAdapter = (ChannelGridAdapter) adapter;
    }
}
