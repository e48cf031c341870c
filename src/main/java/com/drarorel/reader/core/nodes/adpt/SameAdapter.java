/*
 * Supplies NDS0101 items to an AdapterView, one row per item, each showing the item's title.
 * getView reuses recycled rows and keeps each row's ViewHolder in the view tag, so the title view
 * is looked up only once per inflated row.
 */
package com.drarorel.reader.core.nodes.adpt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDS.NDS0101;

import util.StringUtil;

import java.util.ArrayList;

public class SameAdapter extends BaseAdapter {

    public ArrayList<NDS0101> items;

    /**
     * Keeps the given list by reference, so later changes to it show up in the next getCount and
     * getView calls.
     */
    public SameAdapter(ArrayList<NDS0101> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = StringUtil.inflate(parent, R.layout.item_node_same, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(items.get(position).getTitle());
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.node_same_title)
        public TextView title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
