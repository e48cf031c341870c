/*
 * Feeds a ListView with one row per PieChartBean, showing its name, its count, and that count as a
 * percentage of maxNums. The caller must set both beans and maxNums; a null beans list means no
 * rows. Rows are recycled through the ViewHolder stored in the view's tag.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.PieChartBean;

import image.ImageLoader;

import java.util.List;
import java.util.Locale;

import app.util2.HtmlHighlighter;

public class VisualChartCourseAdapter extends BaseAdapter {

    /**
     * Denominator for every row's percentage, supplied by the caller; when it is zero every row
     * shows 0.0%.
     */
    public int maxNums;
    public List<PieChartBean> beans;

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
        // A row is inflated only when no view is offered for reuse; the holder saved as the tag
        // spares later calls the lookups.
        if (convertView == null) {
            convertView = ImageLoader.inflate(parent, R.layout.item_visual_chart_course, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //数据填充
        PieChartBean bean = beans.get(position);
        holder.name.setText(bean.getName());
        holder.nums.setText(String.valueOf(bean.getNums()));
        // Computes nums * 100 / maxNums in float and prints one decimal: 37 of 200 gives 18.5%, 1
        // of 3 gives 33.3%. Math.abs drops any minus sign, so a negative result shows as positive.
        holder.rate.setText(String.format(Locale.getDefault(), "%.1f%%", Math.abs(maxNums == 0 ? 0f : bean.getNums() * 100f / maxNums)));

        // Even positions get cffffff and odd positions cf9f9f9, the reverse of FunChartAdapter;
        // both branches set a color so reused rows never keep a stale background.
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
        @BindView(R.id.item_visual_chart_course_name)
        public TextView name;
        @BindView(R.id.item_visual_chart_course_nums)
        public TextView nums;
        @BindView(R.id.item_visual_chart_course_rate)
        public TextView rate;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
