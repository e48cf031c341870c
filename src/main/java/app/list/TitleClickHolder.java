/*
 * Row holder for JCD0400 items that sets a single title text. Row clicks go to a ClickDispatcher
 * built with this holder, the adapter and 22. Any other item type makes bind throw
 * ClassCastException.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCD.JCD0400;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.journal.JcdAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class TitleClickHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public TitleClickHolder(final View itemView, final JcdAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 22));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JCD0400 bean = (JCD0400) item;
        JcdAdapter rule = (JcdAdapter) adapter;
        TextView title = (TextView) findView(R.id.jcd_0400_title);
        title.setText(bean.getTitle());
    }

}
