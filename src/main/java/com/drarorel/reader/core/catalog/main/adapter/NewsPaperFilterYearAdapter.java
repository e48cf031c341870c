/*
 * Adapts a list of NewsPaperDate entries to a ListView of year rows. It uses the same row layout
 * and selection highlight as the journal year list. getDate gives callers the typed entry behind a
 * clicked row. dates must be assigned before the list queries the adapter. selectedPosition
 * decides which row gets the selected background and white text each time a row is drawn.
 */
package com.drarorel.reader.core.catalog.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.HtmlHighlighter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NEW.NewsPaperDate;

import java.util.ArrayList;

public class NewsPaperFilterYearAdapter extends BaseAdapter {
    public Context context;
    /**
     * Source entries for the rows. The shown text comes only from each entry's getYear.
     */
    public ArrayList<NewsPaperDate> dates;
    public LayoutInflater inflater;
    /**
     * Highlighted row index. It defaults to 0, so the first entry is highlighted until the caller
     * changes it.
     */
    public int selectedPosition;

    public static class ViewHolder {
        @BindView(R.id.catalog_year_listview_item_layout)
        public LinearLayout layout;
        @BindView(R.id.catalog_year_listview_item_year)
        public TextView year;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public NewsPaperFilterYearAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Typed form of getItem. position must be in 0..size-1.
     */
    public NewsPaperDate getDate(int position) {
        return this.dates.get(position);
    }

    @Override
    public int getCount() {
        return this.dates.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id refers to a different entry whenever dates is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // The row is inflated with no parent. This differs from the journal adapter, which
            // passes the parent with attach set to false.
            view = this.inflater.inflate(R.layout.catalog_year_listview_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both branches reset the background and colour because a recycled view may carry another
        // row's highlight.
        if (position == this.selectedPosition) {
            viewHolder.layout.setBackgroundResource(R.drawable.bg_sub_menu_select);
            viewHolder.year.setTextColor(Color.WHITE);
        } else {
            viewHolder.layout.setBackgroundResource(0);
            viewHolder.year.setTextColor(HtmlHighlighter.getColor(this.context, R.color.c333333));
        }
        // The year text is shown as returned, with no suffix added, unlike the journal list.
        viewHolder.year.setText(this.dates.get(position).getYear());
        return view;
    }
}
