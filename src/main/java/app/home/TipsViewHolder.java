/*
 * A view holder for a tips row in the dictionary home list. The constructor attaches a click
 * handler to the row, and bind shows the bean's name and hides the reminder icon.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0500;

import app.detail2.ItemClickHandler;

import app.util.AppUtils;

import dictionary.home.DictionaryHomeAdapter;

import model.ListItem;

import holder.BaseViewHolder;

import adapter.FooterAdapter;

public class TipsViewHolder extends BaseViewHolder {
    public static final int TYPE;

    static {
        TYPE = 0;
    }

    public TipsViewHolder(View headerView, DictionaryHomeAdapter adapter) {
        super(headerView);
        headerView.setOnClickListener(new ItemClickHandler(this, adapter, headerView, 6));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DHI0500 bean = (DHI0500) item;
        DictionaryHomeAdapter adapter = (DictionaryHomeAdapter) outerAdapter;
        TextView name = (TextView) findView(R.id.dhi_0500_name);
        ImageView remind = (ImageView) findView(R.id.dhi_0500_tips);
        // Sorts 0, 1 and 2 all hide the icon and set the name the same way. Any other sort changes
        // neither view, so a recycled holder keeps the previous row's icon visibility and text.
        switch (bean.getSort()) {
            case 0: {
                if (remind != null) {
                    remind.setVisibility(View.GONE);
                }
                AppUtils.setTextOrEmpty(name, bean.getName());
                break;
            }
            case 1: {
                if (remind != null) {
                    remind.setVisibility(View.GONE);
                }
                AppUtils.setTextOrEmpty(name, bean.getName());
                break;
            }
            case 2: {
                if (remind != null) {
                    remind.setVisibility(View.GONE);
                }
                AppUtils.setTextOrEmpty(name, bean.getName());
                break;
            }
        }
    }
}
