/*
 * Shows a grid of TermBean entries in the same cell layout as the month grid. The entry matching
 * the selected JCU0100 is highlighted in orange. Each label is the entry's month value with 年
 * added, except that the literal 全部文章 is shown unchanged. Callers assign terms and selected
 * directly.
 */
package com.drarorel.reader.core.catalog.subs.adapter;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.core.catalog.bean.TermBean;


import java.util.List;

/**
 * 网络首发年份
 *
 */
public class CatalogNetFirstAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Must be set before the grid asks for its count, because getCount reads its size directly.
     */
    public List<TermBean> terms;
    /**
     * Compared by year and month; null leaves every cell gray.
     */
    public JCU0100 selected;

    public static class ViewHolder {
        @BindView(R.id.catalog_month_gridview_item_layout)
        public LinearLayout layout;
        @BindView(R.id.catalog_month_gridview_item_year)
        public TextView month;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public CatalogNetFirstAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return terms.size();
    }

    @Override
    public Object getItem(int position) {
        return terms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.catalog_month_gridview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TermBean term = terms.get(position);
        String year = term.getYear();
        String month = term.getMonth();
        // Non-matching cells are reset to gray on every call, so a recycled view drops any orange
        // style left from before.
        if (selected == null || (!year.equals(selected.getYear()) || !month.equals(selected.getMonth()))) {
            viewHolder.layout.setBackgroundResource(R.drawable.shape_bg_squareness_text_white_solid_gray_stroke);
            viewHolder.month.setTextColor(ContextCompat.getColor(context, R.color.c333333));
        } else {
            viewHolder.layout.setBackgroundResource(R.drawable.shape_bg_squareness_text_white_solid_orange_stroke);
            viewHolder.month.setTextColor(ContextCompat.getColor(context, R.color.cf0720c));
        }
        String month1 = terms.get(position).getMonth();
        // A month value of "1234" becomes "1234 年", while 全部文章 is shown as is.
        viewHolder.month.setText("全部文章".equals(month1) ? month1 : String.format("%s 年", month1));
        return convertView;
    }

}
