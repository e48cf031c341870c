/*
 * Row holder for JMI0200 items that makes only the search layout clickable, through the shared
 * MenuClickListener.DOWNLOAD_PLAN instance, and changes no views when bound.
 */
package app.home2;

import android.view.View;
import android.widget.RelativeLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JMI.JMI0200;

import adapter.FooterAdapter;
import app.jmi.JmiListAdapter;
import app.ui.MenuClickListener;
import holder.BaseViewHolder;
import model.ListItem;

public class HomeSearchViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public HomeSearchViewHolder(View view,
                                JmiListAdapter adapter) {
        super(view);
        RelativeLayout layout = (RelativeLayout) findView(R.id.jmi_0200_search);
        // The listener is attached once in the constructor, so every item bound to this holder
        // gets the same click behavior.
        layout.setOnClickListener(MenuClickListener.DOWNLOAD_PLAN);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JMI0200 dataItem = (JMI0200) item;
        JmiListAdapter proxy = (JmiListAdapter) adapter;
    }

}
