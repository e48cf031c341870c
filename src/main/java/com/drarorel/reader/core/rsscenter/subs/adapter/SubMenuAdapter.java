/*
 * Supplies the rows of a menu list. Each row shows one SubMenuBean's name, and the row at
 * selectedPosition gets a highlight background and white text while the rest get no background and
 * a dark color. Callers assign items and selectedPosition directly and then call
 * notifyDataSetChanged. getView recycles rows by keeping a ViewHolder in each row's tag.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SubMenuBean;

import java.util.ArrayList;

import app.util2.HtmlHighlighter;

public class SubMenuAdapter extends BaseAdapter {

    public static class ViewHolder {
        @BindView(R.id.sub_menu_container)
        public LinearLayout containerView;
        @BindView(R.id.sub_menu_name)
        public TextView     nameView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /* member */
    public  LayoutInflater         inflater;
    public  Context                context;
    public  ArrayList<SubMenuBean> items;
    /**
     * Index of the highlighted row, starting at the first row; it is not checked against items, so
     * an out-of-range value highlights no row.
     */
    public  int                    selectedPosition = 0;

    public SubMenuAdapter(Context context) {
        this.context  = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before items is assigned.
        return (null == items) ? 0 : items.size();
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
    public View getView(int p, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when no recycled view is
        // offered; a recycled view already carries its holder in the tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_sub_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(items.get(p).getName());
        if (selectedPosition == p) {
            holder.containerView.setBackgroundResource(R.drawable.bg_sub_menu_select);
            holder.nameView.setTextColor(Color.WHITE);
        } else {
            // Background and color must be reset here because a recycled row may previously have
            // been the selected one and would otherwise keep its highlight.
            holder.containerView.setBackgroundResource(0);
            holder.nameView.setTextColor(HtmlHighlighter.getColor(context, R.color.c333333));
        }
        return convertView;
    }

}
