/*
 * A view holder for an empty-state row of the dictionary home list. It attaches a click dispatcher
 * to the whole row at construction; its bind only casts the item and adapter and changes no views.
 */
package app.home;

import android.view.View;

import com.drarorel.reader.bean.DHI.DHI0900;

import app.audio.callbacks.ClickDispatcher;

import dictionary.home.DictionaryHomeAdapter;

import model.ListItem;

import holder.BaseViewHolder;

import adapter.FooterAdapter;

public class EmptyViewHolder extends BaseViewHolder {
    public static final int TYPE;

    static {
        TYPE = 0;
    }

    public EmptyViewHolder(View headerView, DictionaryHomeAdapter adapter) {
        super(headerView);
        headerView.setOnClickListener(new ClickDispatcher(this, adapter, 18));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DHI0900 bean = (DHI0900) item;
        DictionaryHomeAdapter adapter = (DictionaryHomeAdapter) outerAdapter;
    }
}
