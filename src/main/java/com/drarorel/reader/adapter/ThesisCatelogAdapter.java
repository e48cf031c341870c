/*
 * Adapts a list of ThesisCatelogBean entries to rows built in code rather than from a layout
 * resource. Each row is a horizontal LinearLayout whose first child shows the title and second the
 * page; getView builds it once, reuses it through convertView and finds the children by index, so
 * the order they are added in must stay as it is.
 */
package com.drarorel.reader.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.reader.bean.TEM.ThesisCatelogBean;

import java.util.List;

/**
 * The table of contents of a dissertation: each entry's title, indented by its level, with its
 * page.
 */
public class ThesisCatelogAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Set directly by the caller; null counts as empty, and after replacing it the caller has to
     * notify the adapter for the list to redraw.
     */
    public List<ThesisCatelogBean> items;

    public ThesisCatelogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ThesisCatelogBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            int padding = dp(12);
            row.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(context);
            // Zero width with weight 1 gives the title whatever space the page leaves, as the page
            // keeps its natural width.
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView page = new TextView(context);
            row.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ThesisCatelogBean item = getItem(position);
        TextView title = (TextView) row.getChildAt(0);
        TextView page = (TextView) row.getChildAt(1);
        int level = 1;
        try {
            // Levels below 1 are raised to 1, so "0", "-2", null and non-numeric text all show
            // without indent.
            level = Math.max(1, Integer.parseInt(item.getLevel()));
        } catch (NumberFormatException e) {
            // a level that is not a number stays at the first level
        }
        // Each level past the first adds 16 dp of left padding, e.g. level 3 gives 32 dp; setting
        // it every time also clears the indent left on a reused row.
        title.setPadding(dp(16) * (level - 1), 0, 0, 0);
        title.setText(item.getTitle());
        // A null page shows as empty, so a reused row does not keep the previous entry's page.
        page.setText(item.getPage() == null ? "" : item.getPage());
        return row;
    }

    public int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
