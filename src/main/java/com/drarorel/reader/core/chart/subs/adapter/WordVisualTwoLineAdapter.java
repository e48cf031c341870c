/*
 * Fills a ListView with rows that compare two year-indexed series side by side. Each row shows the
 * year, each series' count with thousands grouping, and each series' percent change against the
 * entry after it in its list. The row count comes only from oneList, and getView reads twoList at
 * the same index, so twoList needs at least as many entries. The last row has no following entry
 * and shows a grey placeholder. Rows alternate between two background colors.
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
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class WordVisualTwoLineAdapter extends BaseAdapter {

    /**
     * The caller assigns both lists directly. A null oneList yields zero rows.
     */
    public ArrayList<LineChartBean> oneList;
    public ArrayList<LineChartBean> twoList;

    /**
     * Groups digits in threes using the default locale's separator, e.g. 12345 becomes "12,345".
     */
    public final DecimalFormat numberFormat = new DecimalFormat("#,###");

    public String formatNums(int nums) {
        return numberFormat.format(nums);
    }

    public LineChartBean getOneItem(int position) {
        return oneList.get(position);
    }

    /**
     * Integer percent change of oneList[position] against oneList[position + 1], truncated toward
     * zero. For example, 150 against 120 gives 30 * 100 / 120 = 25. With no following entry it
     * returns 100.
     */
    public int getOneRate(int position) {
        if (getCount() < 2 || position >= getCount() - 1) return 100;
        LineChartBean current = oneList.get(position);
        LineChartBean last = this.getOneItem(position + 1);
        // Avoid dividing by zero when the previous value is empty
        int rate = last.getNums() != 0 ? last.getNums() : 1;
        return (current.getNums() - last.getNums()) * 100 / rate;
    }

    public LineChartBean getTwoItem(int position) {
        return twoList.get(position);
    }

    /**
     * The same calculation as getOneRate, applied to twoList. The bound still comes from oneList's
     * size through getCount.
     */
    public int getTwoRate(int position) {
        if (getCount() < 2 || position >= getCount() - 1) return 100;
        LineChartBean current = twoList.get(position);
        LineChartBean last = this.getTwoItem(position + 1);
        int rate = last.getNums() != 0 ? last.getNums() : 1;
        return (current.getNums() - last.getNums()) * 100 / rate;
    }

    @Override
    public int getCount() {
        return oneList == null ? 0 : oneList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read through getOneItem and getTwoItem instead, so this always returns null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in the tag, which avoids repeating the view lookups.
        if (convertView == null) {
            convertView = ImageLoader.inflate(parent, R.layout.item_word_visual_two_line, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LineChartBean oneBean = oneList.get(position);
        LineChartBean twoBean = twoList.get(position);

        holder.comYear.setText(oneBean.getYear());
        holder.oneNums.setText(formatNums(oneBean.getNums()));
        holder.twoNums.setText(formatNums(twoBean.getNums()));

        TextView oneRateView = holder.oneRate;
        // The last row has nothing after it to compare against, so it shows a dash, no icon, and
        // grey text instead of getOneRate's default of 100.
        if (position >= getCount() - 1) {
            oneRateView.setTextColor(Color.parseColor("#757575"));
            oneRateView.setText("― ―");
            ViewUtils.setDrawableRight(oneRateView, null);
        } else {
            int oneRate = getOneRate(position);
            // Zero counts as a rise. The sign is shown by color and icon, so the text carries only
            // the magnitude: -12 appears as "12%" in green with the drop icon.
            if (oneRate >= 0) {
                oneRateView.setTextColor(Color.parseColor("#CD3333"));
                oneRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(oneRate)));
                ViewUtils.setDrawableRight(oneRateView.getContext(), oneRateView, R.drawable.icon_visual_rate_rise);
            } else {
                oneRateView.setTextColor(Color.parseColor("#329900"));
                oneRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(oneRate)));
                ViewUtils.setDrawableRight(oneRateView.getContext(), oneRateView, R.drawable.icon_visual_rate_drop);
            }
        }

        TextView twoRateView = holder.twoRate;
        // The same logic as the first series, applied to the second rate view.
        if (position >= getCount() - 1) {
            twoRateView.setTextColor(Color.parseColor("#757575"));
            twoRateView.setText("― ―");
            ViewUtils.setDrawableRight(twoRateView, null);
        } else {
            int twoRate = getTwoRate(position);
            if (twoRate >= 0) {
                twoRateView.setTextColor(Color.parseColor("#CD3333"));
                twoRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(twoRate)));
                ViewUtils.setDrawableRight(twoRateView.getContext(), twoRateView, R.drawable.icon_visual_rate_rise);
            } else {
                twoRateView.setTextColor(Color.parseColor("#329900"));
                twoRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(twoRate)));
                ViewUtils.setDrawableRight(twoRateView.getContext(), twoRateView, R.drawable.icon_visual_rate_drop);
            }
        }
        // position is never negative, so the remainder is always 0 or 1. Every bind resets the
        // background, so a recycled row never keeps the other stripe.
        switch (position % 2) {
            case 0:
                convertView.setBackgroundColor(HtmlHighlighter.getColor(parent.getContext(), R.color.cffffff));
                break;
            case 1:
                convertView.setBackgroundColor(HtmlHighlighter.getColor(parent.getContext(), R.color.cf9f9f9));
                break;
        }

        return convertView;
    }

    /**
     * Caches the row's views. ButterKnife.bind fills the annotated fields through the generated
     * binding class.
     */
    public static class ViewHolder {
        @BindView(R.id.item_word_visual_two_line_com_year)
        public TextView comYear;
        @BindView(R.id.item_word_visual_two_line_one_nums)
        public TextView oneNums;
        @BindView(R.id.item_word_visual_two_line_one_rate)
        public TextView oneRate;
        @BindView(R.id.item_word_visual_two_line_two_nums)
        public TextView twoNums;
        @BindView(R.id.item_word_visual_two_line_two_rate)
        public TextView twoRate;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
