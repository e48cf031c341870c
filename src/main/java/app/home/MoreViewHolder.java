/*
 * A view holder for a "more" row in the dictionary home list. The constructor makes the whole row
 * clickable through a shared click listener, and bind sets the row's label from the bean's sort
 * value.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0800;

import app.detail2.ItemClickListener3;

import app.util.AppUtils;

import dictionary.home.DictionaryHomeAdapter;

import model.ListItem;

import holder.BaseViewHolder;

import adapter.FooterAdapter;

public class MoreViewHolder extends BaseViewHolder {
    public static final int TYPE;

    static {
        TYPE = 0;
    }

    public MoreViewHolder(View headerView, DictionaryHomeAdapter adapter) {
        super(headerView);
        headerView.setOnClickListener(new ItemClickListener3(this, adapter, headerView, 10));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DHI0800 bean = (DHI0800) item;
        DictionaryHomeAdapter adapter = (DictionaryHomeAdapter) outerAdapter;

        TextView name = (TextView) findView(R.id.dhi_0800_text);
        // Sorts 0 and 2 select one of two labels; any other sort leaves the text unchanged, so a
        // recycled holder keeps the previous row's label.
        switch (bean.getSort()) {
            case 0: {
                AppUtils.setTextOrEmpty(name, "查看更多");
                break;
            }
            case 2: {
                AppUtils.setTextOrEmpty(name, "查看全部");
                break;
            }
        }
    }
}
