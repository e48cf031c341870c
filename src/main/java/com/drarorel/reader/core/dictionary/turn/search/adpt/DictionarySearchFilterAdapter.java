/*
 * Keeps one selectable item per MatchMode value for the search's mode list and draws the selected
 * one green and all others gray. The constructor builds the items in enum order and starts with
 * the first selected. selectByName moves the selection by display name and redraws the list, and
 * getView compares each row's name with the selected one to choose its look.
 */
package com.drarorel.reader.core.dictionary.turn.search.adpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.FactorBean;

import java.util.ArrayList;

import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;
import journal.MatchMode;

/**
 * The match modes of the dictionary search (精确, 模糊, 释文), one of them always marked selected.
 */
public class DictionarySearchFilterAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public Context context;
    public ArrayList<FactorBean> items;
    /**
     * Always one of the objects in items, because it is only ever assigned from that list.
     */
    public FactorBean selected;

    public DictionarySearchFilterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        // Each item pairs the mode's display name with its operator, in the order MatchMode
        // declares them.
        for (MatchMode mode : MatchMode.values()) items.add(new FactorBean(mode.getName(), mode.getOperator()));
        // 精确 is the screen's default operator, so it starts selected.
        selected = items.get(0);
    }

    /**
     * Null names and names not in the list leave the selection as it is.
     */
    public void selectByName(String name) {
        // When several items share the name, each match triggers a redraw and the last one ends up
        // selected.
        if (name == null) return;
        for (FactorBean item : items) {
            if (name.equals(item.getName())) {
                selected = item;
                notifyDataSetChanged();
            }
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep the colors of their previous position, so both branches below set the
        // text color and the background again.
        if (convertView == null) convertView = inflater.inflate(R.layout.item_general_search_filter, parent, false);
        TextView content = convertView.findViewById(R.id.search_filter_listview_item_condition);
        content.setText(items.get(position).getName());
        // Rows are matched by name, not by identity, so two items with the same name would both be
        // drawn as selected.
        if (items.get(position).getName().equals(selected.getName())) {
            content.setTextColor(HtmlHighlighter.getColor(context, R.color.C00B51D));
            ViewUtils.setBackgroundRes(context, content, R.drawable.shape_search_filter_green_selected);
        } else {
            content.setTextColor(HtmlHighlighter.getColor(context, R.color.C999999));
            ViewUtils.setBackgroundRes(context, content, R.drawable.shape_search_filter_gray_unselect);
        }
        return convertView;
    }
}
