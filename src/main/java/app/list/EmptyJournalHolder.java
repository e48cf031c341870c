/*
 * Row holder for JDH0100 list items; the whole item view forwards clicks through an
 * ItemClickDispatcher built with this holder, the adapter and 16. bind only casts, so any other
 * item type makes it throw ClassCastException.
 */
package app.list;

import android.view.View;

import com.drarorel.reader.bean.JDH.JDH0100;

import adapter.FooterAdapter;
import app.journal.JdhAdapter;
import app.recycler.click.ItemClickDispatcher;
import model.ListItem;
import holder.BaseViewHolder;

public class EmptyJournalHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public EmptyJournalHolder(View itemView, JdhAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 16));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JDH0100 bean = (JDH0100) item;
        JdhAdapter rule = (JdhAdapter) adapter;
    }
}
