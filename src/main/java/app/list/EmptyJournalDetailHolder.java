/*
 * Row holder for JDH0600 list items; the whole item view forwards clicks through an
 * ItemClickListener built with this holder, the adapter and 15. bind only casts, so any other item
 * type makes it throw ClassCastException.
 */
package app.list;

import android.view.View;

import com.drarorel.reader.bean.JDH.JDH0600;

import adapter.FooterAdapter;
import app.journal.JdhAdapter;
import audio.dialog.ItemClickListener;
import model.ListItem;
import holder.BaseViewHolder;

public class EmptyJournalDetailHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public EmptyJournalDetailHolder(View itemView, JdhAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 15));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JDH0600 bean = (JDH0600) item;
        JdhAdapter rule = (JdhAdapter) adapter;
    }
}
