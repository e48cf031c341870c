/*
 * Feeds a ListView with one row per ComChartBean. Each row shows the bean's year, its bar value
 * with digit grouping, its line value as a percent, and how its bar value changed against the next
 * bean. getView reuses the ViewHolder kept as the row's tag and reads the neighbouring bean
 * through getBean, so each row's rate depends on the order of beans. The caller sets beans, and
 * while beans is null getCount reports no rows.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.ComChartBean;

import image.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;

public class FunChartAdapter extends BaseAdapter {

    /**
     * Groups thousands with the default locale's separator and prints no decimals: 1234567 becomes
     * 1,234,567.
     */
    public final DecimalFormat numberFormat = new DecimalFormat("#,###");
    public ArrayList<ComChartBean> beans;

    public String formatNumber(int num) {
        return numberFormat.format(num);
    }

    /**
     * Like getItem, this needs beans to be set and pos to be a valid index.
     */
    public ComChartBean getBean(int pos) {
        return beans.get(pos);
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
        // A row is inflated only when the list has no view to recycle; storing the holder as the
        // tag lets later reuses skip the view lookups.
        if (convertView == null) {
            convertView = ImageLoader.inflate(parent, R.layout.item_com_chart, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //数据填充
        ComChartBean bean = beans.get(position);
        // Appends 年 to the year, so 2019 shows as 2019年.
        holder.year.setText(String.format(Locale.getDefault(), "%s年", bean.getYear()));
        holder.nums.setText(formatNumber(bean.getBarsValue()));
        // A line value of 45 shows as 45%.
        holder.prec.setText(String.format(Locale.getDefault(), "%d%%", bean.getLineValue()));

        TextView rate = holder.rate;
        int val;
        // The last row has no next bean to compare with, so it shows a dash placeholder and its
        // icon is removed; this also covers a list of one row.
        if (position >= getCount() - 1) {
            rate.setMinEms(2);
            rate.setTextColor(Color.parseColor("#757575"));
            rate.setText("― ―");
            ViewUtils.setDrawableRight(rate, null);
        } else {
            if (getCount() < 2 || position >= getCount() - 1)
                val = 100;
            else {
                // Percentage change against the next item
                ComChartBean c = getBean(position), n = getBean(position + 1);
                // A next value of zero is replaced by one so the division cannot fail; current 5
                // against next 0 gives 500.
                int mo = n.getBarsValue() == 0 ? 1 : n.getBarsValue();
                // Integer division truncates toward zero: 150 against 100 gives 50, 80 against 100
                // gives -20, 101 against 300 gives -66.
                val = (100 * (c.getBarsValue() - n.getBarsValue())) / mo;
            }
            // Zero counts as a rise, so equal values show 0% with the rise icon. Only the
            // magnitude is printed, padded to width three (-20 shows as " 20%"), and the icon
            // carries the direction. Every branch resets min ems, text color and icon because a
            // recycled view keeps them from its previous row.
            if (val >= 0) {
                rate.setMinEms(3);
                rate.setTextColor(Color.parseColor("#CD3333"));
                rate.setText(String.format(Locale.getDefault(), "%3d%%", Math.abs(val)));
                ViewUtils.setDrawableRight(rate.getContext(), rate, R.drawable.icon_visual_rate_rise);
            } else {
                rate.setMinEms(3);
                rate.setTextColor(Color.parseColor("#329900"));
                rate.setText(String.format(Locale.getDefault(), "%3d%%", Math.abs(val)));
                ViewUtils.setDrawableRight(rate.getContext(), rate, R.drawable.icon_visual_rate_drop);
            }
        }
        // Even positions get cf9f9f9 and odd positions cffffff; each case sets a color so a
        // recycled row does not keep the background of its earlier position.
        switch (position % 2) {
            case 0:
                convertView.setBackgroundColor(HtmlHighlighter.getColor(parent.getContext(), R.color.cf9f9f9));
                break;
            case 1:
                convertView.setBackgroundColor(HtmlHighlighter.getColor(parent.getContext(), R.color.cffffff));
                break;
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.item_com_chart_year)
        public TextView year;
        @BindView(R.id.item_com_chart_nums)
        public TextView nums;
        @BindView(R.id.item_com_chart_perc)
        public TextView prec;
        @BindView(R.id.item_com_chart_rate)
        public TextView rate;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
