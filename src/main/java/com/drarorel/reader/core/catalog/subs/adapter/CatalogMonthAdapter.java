/*
 * Shows a grid of TermBean issues. Each cell is labelled with its month value followed by 期. The
 * cell whose year and month match the selected JCU0100 gets an orange outline and orange text;
 * every other cell gets a gray outline. Callers assign terms and selected directly. Nothing in the
 * adapter reports those changes to the grid.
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


import java.util.ArrayList;

/**
 * 分刊目录按月份
 *
 */
public class CatalogMonthAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * May be null, in which case getCount reports no cells.
     */
    public ArrayList<TermBean> terms;
    /**
     * Matched against each term by year and month only. Null means no cell is highlighted.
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

    public CatalogMonthAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return terms == null ? 0 : terms.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads terms without a null check, which is fine because getCount returns zero whenever
        // terms is null.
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
        // A cell gets the orange style only when both year and month match. Every other cell is
        // set back to gray explicitly, because a recycled view may still carry orange from an
        // earlier position.
        if (selected == null || (!year.equals(selected.getYear()) || !month.equals(selected.getMonth()))) {
            viewHolder.layout.setBackgroundResource(R.drawable.shape_bg_squareness_text_white_solid_gray_stroke);
            viewHolder.month.setTextColor(ContextCompat.getColor(context, R.color.c333333));
        } else {
            viewHolder.layout.setBackgroundResource(R.drawable.shape_bg_squareness_text_white_solid_orange_stroke);
            viewHolder.month.setTextColor(ContextCompat.getColor(context, R.color.cf0720c));
        }
        // A month value of "03" produces the label "03 期".
        viewHolder.month.setText(String.format("%s 期", terms.get(position).getMonth()));
        return convertView;
    }

}
