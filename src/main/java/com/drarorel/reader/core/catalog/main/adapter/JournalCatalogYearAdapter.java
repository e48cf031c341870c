/*
 * Feeds a list of year strings to a ListView and highlights the row at selectedPosition. getView
 * reuses rows through a ButterKnife-bound ViewHolder kept in the view tag, and it rebuilds the
 * highlight and label on every call. The caller must assign years before the list first asks for
 * its count or rows, because getCount, getItem and getView all read it directly. Changing
 * selectedPosition only shows on screen once the rows are drawn again.
 */
package com.drarorel.reader.core.catalog.main.adapter;

import util.StringUtil;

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

import java.util.ArrayList;

public class JournalCatalogYearAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Holds the raw year strings shown in each row. The "年" suffix is added only when the text is
     * displayed.
     */
    public ArrayList<String> years;
    /**
     * Index of the highlighted row. It starts at 0, so the first year is highlighted until the
     * caller sets another index.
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

    public JournalCatalogYearAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.years.size();
    }

    @Override
    public Object getItem(int position) {
        return this.years.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no row is available to recycle. The new row is inflated with the
        // parent for layout params but not attached, and its holder is kept in the tag so later
        // calls skip the id lookups.
        if (view == null) {
            view = this.inflater.inflate(R.layout.catalog_year_listview_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both branches set the background and text colour because a recycled row still carries
        // the previous row's state.
        if (position == this.selectedPosition) {
            viewHolder.layout.setBackgroundResource(R.drawable.bg_sub_menu_select);
            viewHolder.year.setTextColor(Color.WHITE);
        } else {
            viewHolder.layout.setBackgroundResource(0);
            viewHolder.year.setTextColor(HtmlHighlighter.getColor(this.context, R.color.c333333));
        }
        // The literal "网络首发" is shown unchanged, and every other entry gets "年" appended. For
        // example, "2021" is shown as "2021年".
        viewHolder.year.setText("网络首发".equals(this.years.get(position)) ? this.years.get(position) : StringUtil.concat(new StringBuilder(), this.years.get(position), "年"));
        return view;
    }
}
