/*
 * Row holder for JCD0100 items whose title is parsed with Html.fromHtml before being set, so
 * markup in it renders as styled text. The holder registers no click listener.
 */
package app.list;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCD.JCD0100;

import adapter.FooterAdapter;
import app.journal.JcdAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class TitleHtmlHolder extends BaseViewHolder {

    public TitleHtmlHolder(View itemView, JcdAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JCD0100 bean = (JCD0100) item;
        JcdAdapter rule = (JcdAdapter) adapter;
        TextView title = (TextView) findView(R.id.jcd_0100_title);
        title.setText(Html.fromHtml(bean.getTitle()));
    }
}
