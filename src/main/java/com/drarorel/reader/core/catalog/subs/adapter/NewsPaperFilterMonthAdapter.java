/*
 * Adapter for a grid of month cells built from strings, with one cell highlighted as selected.
 * getView recycles cells through a tagged ViewHolder. It styles each cell by comparing its
 * position with selectedPosition and shows the third colon-separated field of the cell's string.
 */
package com.drarorel.reader.core.catalog.subs.adapter;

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

import java.util.List;

public class NewsPaperFilterMonthAdapter extends BaseAdapter {
    public List<String> months;
    /**
     * -1 matches no position, so no cell is highlighted until a caller sets this field. A new
     * value shows only when the cells are next drawn through getView.
     */
    public int selectedPosition = -1;
    public LayoutInflater inflater;
    public Context context;

    public NewsPaperFilterMonthAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public Object getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.catalog_month_gridview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        // Both branches set the background and the text colour because a recycled cell may still
        // carry the other style.
        if (selectedPosition == position) {
            holder.layout.setBackgroundResource(R.drawable.shape_bg_squareness_text_white_solid_orange_stroke);
            holder.month.setTextColor(context.getColor(R.color.cf0720c));
        } else {
            holder.layout.setBackgroundResource(R.drawable.shape_bg_squareness_text_white_solid_gray_stroke);
            holder.month.setTextColor(context.getColor(R.color.c6b696a));
        }
        // A string like a:b:c makes the cell show c. A string with fewer than three
        // colon-separated fields throws ArrayIndexOutOfBoundsException.
        holder.month.setText(months.get(position).split(":")[2] + "");
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.catalog_month_gridview_item_layout)
        public LinearLayout layout;
        @BindView(R.id.catalog_month_gridview_item_year)
        public TextView month;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
