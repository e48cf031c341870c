/*
 * Row holder for JDH0400 items showing a name and a divider line. Row clicks go to a
 * ClickDispatcher from app.ui.click built with this holder, the adapter and 16.
 */
package app.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JDH.JDH0400;

import adapter.FooterAdapter;
import app.journal.JdhAdapter;
import app.ui.click.ClickDispatcher;
import model.ListItem;
import holder.BaseViewHolder;

public class JournalLineHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public JournalLineHolder(final View v, final JdhAdapter adapter) {
        super(v);
        v.setOnClickListener(new ClickDispatcher(this, adapter, 16));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JDH0400 bean = (JDH0400) item;
        JdhAdapter rule = (JdhAdapter) adapter;
        View line = findView(R.id.jdh_0400_line);
        AppCompatTextView name = (AppCompatTextView) findView(R.id.jdh_0400_name);
        name.setText(bean.getName());
        // Type 0 hides the divider with GONE so it takes no space; any other type shows it.
        line.setVisibility(bean.getType() == 0 ? View.GONE : View.VISIBLE);
    }

}
