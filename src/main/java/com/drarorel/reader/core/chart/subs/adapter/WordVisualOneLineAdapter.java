/*
 * Feeds a ListView with one row per LineChartBean, showing its year, its grouped count, and the
 * percent change of its count against the next bean. getRate does the arithmetic, and getView
 * picks placeholder, rise or drop styling from the sign of the result. Each row compares with its
 * successor, so the order of beans matters. beans is set by the caller, and null yields no rows.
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
import com.drarorel.reader.core.chart.bean.LineChartBean;

import image.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;

public class WordVisualOneLineAdapter extends BaseAdapter {

    /**
     * Groups thousands with the default locale's separator and no decimals: 1234567 gives
     * 1,234,567.
     */
    public final DecimalFormat numberFormat = new DecimalFormat("#,###");
    public ArrayList<LineChartBean> beans;

    public String formatNumber(int num) {
        return numberFormat.format(num);
    }

    public LineChartBean getBean(int pos) {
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

    // Percentage change against the next item; 100 when there is none
    public int getRate(int position) {
        int val = 100;
        // Both checks guard the read of position + 1, which must be a valid index.
        if (getCount() >= 2 && position < getCount() - 1) {
            LineChartBean crt = getBean(position);
            LineChartBean nxt = getBean(position + 1);
            val = crt.getNums() - nxt.getNums();
            // Integer division truncates toward zero: 150 against 100 gives 50, 80 against 100
            // gives -20, 101 against 300 gives -66. A next count of 0 is treated as 1, so 5
            // against 0 gives 500.
            val = val * 100 / (nxt.getNums() == 0 ? 1 : nxt.getNums());
        }
        return val;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation happens only without a recycled view; the holder stored as the tag avoids
        // repeated lookups.
        if (convertView == null) {
            convertView = ImageLoader.inflate(parent, R.layout.item_word_visual_one_line, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //数据填充
        LineChartBean bean = beans.get(position);
        // Appends 年 to the year, so 2019 shows as 2019年.
        holder.year.setText(String.format(Locale.getDefault(), "%s年", bean.getYear()));
        holder.nums.setText(formatNumber(bean.getNums()));

        TextView rate = holder.rate;
        // The last row has no successor, so it shows a dash placeholder with its icon cleared and
        // getRate is not called.
        if (position >= getCount() - 1) {
            rate.setMinEms(2);
            rate.setTextColor(Color.parseColor("#757575"));
            rate.setText("― ―");
            ViewUtils.setDrawableRight(rate, null);
        } else {
            int val = getRate(position);
            // Zero counts as a rise, so equal counts show 0% with the rise icon. Only the
            // magnitude is printed, padded to width three, so -20 shows as " 20%".
            if (val >= 0) {
                // Every branch resets min ems, text color and icon, because a recycled view keeps
                // them from its previous row.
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
        // Even positions get cf9f9f9 and odd positions cffffff; setting a color in both cases
        // keeps recycled rows from carrying over an old background.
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
        @BindView(R.id.item_word_visual_one_line_year)
        public TextView year;
        @BindView(R.id.item_word_visual_one_line_nums)
        public TextView nums;
        @BindView(R.id.item_word_visual_one_line_rate)
        public TextView rate;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
