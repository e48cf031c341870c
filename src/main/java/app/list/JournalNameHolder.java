/*
 * Row holder for JDH0200 items that sets a single name text. Row clicks go to an ItemClickListener
 * built with this holder, the adapter and 14. bind casts the item to JDH0200, so any other item
 * type throws ClassCastException.
 */
package app.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JDH.JDH0200;

import adapter.FooterAdapter;
import app.journal.JdhAdapter;
import audio.dialog.ItemClickListener;
import model.ListItem;
import holder.BaseViewHolder;

public class JournalNameHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public JournalNameHolder(final View v, final JdhAdapter adapter) {
        super(v);
        v.setOnClickListener(new ItemClickListener(this, adapter, 14));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JDH0200 bean = (JDH0200) item;
        JdhAdapter rule = (JdhAdapter) adapter;
        AppCompatTextView name = (AppCompatTextView) findView(R.id.jdh_0200_name);
        name.setText(bean.getName());
    }

}
