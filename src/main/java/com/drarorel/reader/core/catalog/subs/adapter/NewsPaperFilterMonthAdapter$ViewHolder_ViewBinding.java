/*
 * Binds NewsPaperFilterMonthAdapter.ViewHolder's layout and month fields to a grid cell's
 * LinearLayout and TextView, and clears both on unbind.
 */
package com.drarorel.reader.core.catalog.subs.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class NewsPaperFilterMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NewsPaperFilterMonthAdapter.ViewHolder target;

    public NewsPaperFilterMonthAdapter$ViewHolder_ViewBinding(NewsPaperFilterMonthAdapter.ViewHolder target, View source) {
        this.target = target;

        target.layout = Utils.castView(Utils.findRequiredView(source, R.id.catalog_month_gridview_item_layout, "field 'layout'"), R.id.catalog_month_gridview_item_layout, "field 'layout'", LinearLayout.class);
        // The month field is bound to the view with id catalog_month_gridview_item_year, and the
        // adapter writes the month text into it.
        target.month = Utils.castView(Utils.findRequiredView(source, R.id.catalog_month_gridview_item_year, "field 'month'"), R.id.catalog_month_gridview_item_year, "field 'month'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsPaperFilterMonthAdapter.ViewHolder target = this.target;
        // Nulling target first makes a repeated unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.month = null;
    }
}
