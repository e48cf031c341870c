/*
 * Home-list row whose taps go to a ClickHandler, set once with the home adapter and code 6.
 * Binding only casts the item to DHI1200 and the adapter to DictionaryHomeAdapter; it updates no
 * views.
 */
package app.home;

import android.view.View;

import com.drarorel.reader.bean.DHI.DHI1200;

import adapter.FooterAdapter;
import app.ui.list.ClickHandler;
import dictionary.home.DictionaryHomeAdapter;
import holder.BaseViewHolder;
import model.ListItem;

public class Dhi1200Holder extends BaseViewHolder
{
    public static final int DEFAULT_VALUE = 0;

    public Dhi1200Holder(View itemView, final DictionaryHomeAdapter dispatcher) {
        super(itemView);
        itemView.setOnClickListener(new ClickHandler(dispatcher, 6));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        DHI1200 entry = (DHI1200) item;
        DictionaryHomeAdapter homeAdapter = (DictionaryHomeAdapter) adapter;
    }
}
