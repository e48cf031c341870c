/*
 * Row holder for JMI0600 items. An ItemClickHandler holding this holder, the JmiListAdapter and
 * the row view handles clicks on the whole row, and binding only casts and changes no views.
 */
package app.home2;

import android.view.View;

import com.drarorel.reader.bean.JMI.JMI0600;

import adapter.FooterAdapter;
import app.detail2.ItemClickHandler;
import app.jmi.JmiListAdapter;
import holder.BaseViewHolder;
import model.ListItem;

public class HomeExtraViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public HomeExtraViewHolder(View view,
                               JmiListAdapter adapter) {
        super(view);
        view.setOnClickListener(new ItemClickHandler(this,
                adapter, view, 10));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JMI0600 dataItem = (JMI0600) item;
        JmiListAdapter proxy = (JmiListAdapter) adapter;
    }

}
