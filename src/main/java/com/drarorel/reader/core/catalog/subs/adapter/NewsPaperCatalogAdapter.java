/*
 * Adapter for a ListView of NDI0100 entries that shows each entry's name in one TextView per row.
 * getView reuses recycled rows by keeping a ViewHolder in the row's tag, so the ButterKnife lookup
 * runs only when a row is first inflated.
 */
package com.drarorel.reader.core.catalog.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import java.util.List;

public class NewsPaperCatalogAdapter extends BaseAdapter {

    /**
     * Must be assigned before the list asks for its count or rows, because getCount and getView
     * read it without a check.
     */
    public List<NDI0100> items;
    public LayoutInflater inflater;

    public NewsPaperCatalogAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the row's layout params resolve against
            // the list without attaching the row yet.
            convertView = inflater.inflate(R.layout.newspaper_catalog_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(items.get(position).getName());
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_newspaper_catalog_listview_item_title)
        public TextView title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
