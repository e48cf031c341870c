/*
 * Row holder for JCD1200 list items; the whole item view forwards clicks through a ClickDispatcher
 * built with this holder, the adapter and 24. bind only casts, so any other item type makes it
 * throw ClassCastException.
 */
package app.list;

import android.view.View;

import com.drarorel.reader.bean.JCD.JCD1200;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.journal.JcdAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class EmptyArticleHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public EmptyArticleHolder(View itemView, JcdAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 24));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JCD1200 bean = (JCD1200) item;
        JcdAdapter rule = (JcdAdapter) adapter;
    }

}
