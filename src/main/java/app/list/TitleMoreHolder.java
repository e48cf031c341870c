/*
 * Row holder for JCD0500 items that puts the title in one text view and the item's subtitle in the
 * separate "more" view. Row clicks go to a ClickDispatcher from app.ui.click built with this
 * holder, the adapter and 14.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCD.JCD0500;

import adapter.FooterAdapter;
import app.journal.JcdAdapter;
import app.ui.click.ClickDispatcher;
import model.ListItem;
import holder.BaseViewHolder;

public class TitleMoreHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public TitleMoreHolder(final View v, final JcdAdapter adapter) {
        super(v);
        v.setOnClickListener(new ClickDispatcher(this, adapter, 14));
    }

    @Override
    public void bind(ListItem item, int i, FooterAdapter adapter) {
        JCD0500 bean = (JCD0500) item;
        JcdAdapter rule = (JcdAdapter) adapter;
        TextView title = (TextView) findView(R.id.jcd_0500_title);
        TextView more = (TextView) findView(R.id.jcd_0500_more);
        title.setText(bean.getTitle());
        more.setText(bean.getSubtitle());
    }

}
