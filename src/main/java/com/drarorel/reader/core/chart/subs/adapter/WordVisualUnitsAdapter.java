/*
 * Fills a ListView with name and count rows built from a list of BarChartBean. getView recycles
 * rows through a tagged ViewHolder, picks a stripe color by position parity, and attaches a click
 * listener to each name.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.BarChartBean;

import app.ui.click.ClickDispatcher;
import app.util2.HtmlHighlighter;

import java.util.ArrayList;

public class WordVisualUnitsAdapter extends BaseAdapter {

    public Context context;
    /**
     * The caller assigns this directly. getCount treats null as zero rows.
     */
    public ArrayList<BarChartBean> beans;

    public WordVisualUnitsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Indexed by position % 2: even rows take the first color and odd rows take the second.
     */
    public static int[] backgroundColors = new int[]{R.color.cffffff, R.color.cf9f9f9};

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflation uses the adapter's own Context, not the parent's.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_word_visual_units, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BarChartBean bean = beans.get(position);
        holder.name.setText(bean.getName());
        // The count is written as plain digits with no grouping, unlike the two-line adapter.
        holder.nums.setText(String.valueOf(bean.getNums()));
        convertView.setBackgroundColor(HtmlHighlighter.getColor(parent.getContext(), backgroundColors[position % 2]));

        // Each bind attaches a new listener that replaces the old one, so a recycled row
        // dispatches with the bean it currently shows.
        holder.name.setOnClickListener(new ClickDispatcher(this, bean, 8));
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.item_word_visual_units_name)
        public TextView name;
        @BindView(R.id.item_word_visual_units_nums)
        public TextView nums;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
