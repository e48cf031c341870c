/*
 * Adapter for RRD0001 records with one layout, item_rrd_0001, bound by RecentFileViewHolder. Its
 * keyword and listener are public and readable through the adapter passed to that holder.
 */
package app.adapter2;

import android.view.View;

import adapter.FooterAdapter;

import holder.BaseViewHolder;
import app.reader.holder.RecentFileViewHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RRD.RRD0001;

public class RrdResultAdapter extends FooterAdapter<RRD0001> {

    public String keyword;
    public RrdItemListener listener;

    public interface RrdItemListener {
        void onItemClick(RRD0001 record);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        if (viewType == R.layout.item_rrd_0001) {
            return new RecentFileViewHolder(itemView, this);
        } else {
            // Any other view type gets null.
            return null;
        }
    }
}
