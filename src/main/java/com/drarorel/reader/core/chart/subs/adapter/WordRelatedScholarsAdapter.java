/*
 * Feeds a ListView with one row per BarChartBean, showing its name and count, with both clickable.
 * getView rebinds the text, both click listeners and the background on every call, so a recycled
 * row acts on the bean at its current position. The VisualParam comes in through the constructor;
 * beans is set by the caller, and a null list yields no rows.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;

import image.ImageLoader;

import java.util.List;

import app.detail2.ItemClickListener3;

import app.util2.HtmlHighlighter;

import app.recycler.click.ItemClickDispatcher;

public class WordRelatedScholarsAdapter extends BaseAdapter {

    public static final int DEFAULT_TYPE = 0;
    public VisualParam visualParam;
    public List<BarChartBean> beans;

    public WordRelatedScholarsAdapter(VisualParam visualParam) {
        this.visualParam = visualParam;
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
        // Inflation happens only without a recycled view; the holder travels with the view as its
        // tag.
        if (convertView == null) {
            convertView = ImageLoader.inflate(parent, R.layout.item_word_related_scholars, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BarChartBean bean = beans.get(position);
        holder.name.setText(bean.getName());
        holder.nums.setText(String.valueOf(bean.getNums()));

        // New listeners are created on each bind because each one captures the bean; an old
        // listener left on a recycled row would act on the row it showed before. The name and
        // count views go to different handlers, each given its own code.
        holder.name.setOnClickListener(new ItemClickDispatcher(parent, bean, 7));
        holder.nums.setOnClickListener(new ItemClickListener3(this, parent, bean, 3));

        // Even positions get cffffff and odd positions cf9f9f9; both branches set a color so
        // reused rows drop their old background.
        switch (position % 2) {
            case 1:
                convertView.setBackgroundColor(HtmlHighlighter.getColor(parent.getContext(), R.color.cf9f9f9));
                break;
            case 0:
                convertView.setBackgroundColor(HtmlHighlighter.getColor(parent.getContext(), R.color.cffffff));
                break;
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.item_word_related_scholars_name)
        public TextView name;
        @BindView(R.id.item_word_related_scholars_nums)
        public TextView nums;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
