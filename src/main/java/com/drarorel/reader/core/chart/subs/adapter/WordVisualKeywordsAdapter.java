/*
 * Feeds a ListView with one row per BarChartBean, showing its name and count. The name is
 * clickable, and rows are striped using the colors table. The caller sets beans, and null counts
 * as an empty list. Rows reuse the ViewHolder stored as the view's tag.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.BarChartBean;

import image.ImageLoader;

import java.util.ArrayList;

import app.audio.callbacks.ClickDispatcher;

import app.util2.HtmlHighlighter;

public class WordVisualKeywordsAdapter extends BaseAdapter {
    /**
     * Background colors indexed by position % 2: even rows get cffffff and odd rows cf9f9f9. The
     * array is static, so changing it affects every instance of this adapter.
     */
    public static int[] colors = {
            R.color.cffffff,
            R.color.cf9f9f9
    };
    public Context context;
    public ArrayList<BarChartBean> beans;

    public WordVisualKeywordsAdapter(Context context) {
        this.context = context;
    }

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
            convertView = ImageLoader.inflate(parent, R.layout.item_word_visual_keywords, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BarChartBean bean = beans.get(position);
        holder.name.setText(bean.getName());
        holder.nums.setText(String.valueOf(bean.getNums()));
        // Relies on position being non-negative, so position % 2 is 0 or 1 and stays inside the
        // two-entry table.
        convertView.setBackgroundColor(HtmlHighlighter.getColor(parent.getContext(), colors[position % 2]));
        // A new listener is set on each bind so it carries this position's bean rather than one
        // from the row's earlier use.
        holder.name.setOnClickListener(new ClickDispatcher(this, bean, 9));
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.item_word_visual_keywords_name)
        public TextView name;
        @BindView(R.id.item_word_visual_keywords_nums)
        public TextView nums;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
