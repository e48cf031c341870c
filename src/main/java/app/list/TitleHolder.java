/*
 * Row holder for JCD0200 items that only sets a title text. It registers no click listener, so
 * this holder gives these rows no click handling.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCD.JCD0200;

import adapter.FooterAdapter;
import app.journal.JcdAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class TitleHolder extends BaseViewHolder {

    public TitleHolder(View itemView, JcdAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JCD0200 bean = (JCD0200) item;
        JcdAdapter rule = (JcdAdapter) adapter;
        TextView title = (TextView) findView(R.id.jcd_0200_title);
        title.setText(bean.getTitle());
    }

}
