/*
 * Creates the keyword holder for 0100 layouts and the item holder for 0200 layouts in a
 * footer-capable list of DSW0000 rows, passing the adapter itself to each.
 */
package app.adapter;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSW.DSW0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.viewholder.DswItemHolder;
import app.viewholder.DswKeywordHolder;
import dictionary.callback.DetailDataCallback;

public class DswAdapter extends FooterAdapter<DSW0000> {
    /**
     * This class never assigns the callback, so it is null until code outside sets it.
     */
    @SuppressWarnings("all")
    public DetailDataCallback presenter;

    @Override
    @SuppressWarnings("all")
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_dsw_0100:
                return new DswKeywordHolder(view, this);
            case R.layout.item_dsw_0200:
                return new DswItemHolder(view, this);
        }
        // Other view types get null.
        return null;
    }
}
