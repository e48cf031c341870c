/*
 * Shows a list of related search strings, each with the keyword highlighted in red. The
 * constructor only keeps an inflater. The caller assigns items and keyword later, and the list
 * stays empty while items is null.
 */
package com.drarorel.reader.core.search.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;

import java.util.List;

import app.util2.HtmlHighlighter;

public class SearchRelatedAdapter extends BaseAdapter {

    public List<String> items;
    public LayoutInflater inflater;
    public String keyword;

    public SearchRelatedAdapter(Context context) { this.inflater = LayoutInflater.from(context); }

    @Override
    public int getCount() {
        // A null items list reports zero rows, so getView and getItem are not called before items
        // is assigned.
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
            convertView = inflater.inflate(R.layout.fragment_search_related_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        // If keyword has not been set, it is passed to the highlighter as null.
        holder.related.setText(HtmlHighlighter.highlightText(items.get(position),keyword,"#E6454A"));
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.search_history_search_related)
        public TextView related;

        public ViewHolder(View view) { ButterKnife.bind(this, view); }
    }
}
