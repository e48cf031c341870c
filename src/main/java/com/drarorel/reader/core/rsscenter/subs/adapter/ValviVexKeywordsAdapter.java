/*
 * Feeds a grid with one cell per JCU0100 in the given list, each cell showing that entry's name in
 * the search-history item layout. The list is held by reference, so the host changes it and then
 * calls notifyDataSetChanged. getItem hands the JCU0100 itself to the host's item listener.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import java.util.List;

/**
 * Grid of recommended search words: one journal name per cell. The host's item listener reads the
 * list itself, so rows expose their journal only through getItem.
 */
public class ValviVexKeywordsAdapter extends BaseAdapter {

    public List<JCU0100> keywords;
    public LayoutInflater inflater;

    public ValviVexKeywordsAdapter(Context context, List<JCU0100> keywords) {
        this.keywords = keywords;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so the grid shows nothing until a list is set.
        return keywords == null ? 0 : keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions; for example, the third cell has id 2.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused and only its text is replaced below. A new cell is inflated
        // without attaching it to the parent, as an AdapterView requires.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search_history_item_new, parent, false);
        }
        TextView word = view.findViewById(R.id.search_history_search_keyword);
        word.setText(keywords.get(position).getName());
        return view;
    }
}
