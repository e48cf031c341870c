/*
 * Adapter for a ListView of NewsPaperDays, one row per period, that previews up to two article
 * titles and a time label. getView recycles rows through the tagged ViewHolder. It then decides,
 * from the size of that day's article list, which title and divider pairs to show, and resets the
 * visibility of both pairs on every row it returns.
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
import com.drarorel.reader.bean.NEW.NewsPaperArticle;
import com.drarorel.reader.bean.NEW.NewsPaperDays;

import java.util.ArrayList;
import java.util.List;

public class NewsPaperFilterDaysAdapter extends BaseAdapter {

    /**
     * Must be set before the list queries the adapter, because getCount and getView read it
     * unguarded.
     */
    public List<NewsPaperDays> days;
    public LayoutInflater inflater;

    public NewsPaperFilterDaysAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.newspaper_filterday_listview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        // A null or empty article list leaves both titles null, which hides both title and divider
        // pairs below.
        ArrayList<NewsPaperArticle> items = days.get(position).getArticles();
        String title_one = null, title_two = null;
        if (items != null && items.size() > 0) {
            int s = items.size();
            // Case 1 fills only the first title. A size of 2 and any larger size fall through to
            // default and take the first two, so a day with five articles previews articles 0 and
            // 1.
            switch (s) {
                case 1:
                    title_one = items.get(0).getArticletitle();
                    title_two = null;
                    break;
                case 2:
                default:
                    title_one = items.get(0).getArticletitle();
                    title_two = items.get(1).getArticletitle();
                    break;
            }
        }
        // Visibility is set in both branches because a recycled row may still be showing a title
        // from the day it last displayed.
        if (null == title_one) {
            holder.lineOne.setVisibility(View.GONE);
            holder.titleOne.setVisibility(View.GONE);
        } else {
            holder.lineOne.setVisibility(View.VISIBLE);
            holder.titleOne.setVisibility(View.VISIBLE);
            holder.titleOne.setText(title_one);
        }
        // For a one-article day the second pair stays hidden even though the first pair is shown.
        if (null == title_two) {
            holder.lineTwo.setVisibility(View.GONE);
            holder.titleTwo.setVisibility(View.GONE);
        } else {
            holder.lineTwo.setVisibility(View.VISIBLE);
            holder.titleTwo.setVisibility(View.VISIBLE);
            holder.titleTwo.setText(title_two);
        }
        holder.time.setText(String.format("", days.get(position).getPeriod()));
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.newspaper_filterday_listview_item_title_one)
        public TextView titleOne;
        @BindView(R.id.newspaper_filterday_listview_item_title_two)
        public TextView titleTwo;
        @BindView(R.id.newspaper_filterday_listview_item_line_one)
        public View lineOne;
        @BindView(R.id.newspaper_filterday_listview_item_line_two)
        public View lineTwo;
        @BindView(R.id.newspaper_filterday_listview_item_time)
        public TextView time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
