/*
 * Binds the outline layout and the label of a CatalogMonthAdapter.ViewHolder from a grid cell and
 * clears both on unbind. The label is bound to the id that ends in year, although the field is
 * called month.
 */
package com.drarorel.reader.core.catalog.subs.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CatalogMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CatalogMonthAdapter.ViewHolder target;

    public CatalogMonthAdapter$ViewHolder_ViewBinding(CatalogMonthAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if its id is absent or the view has another type.
        viewHolder.layout = Utils.findRequiredViewAsType(view, R.id.catalog_month_gridview_item_layout, "field 'layout'", LinearLayout.class);
        viewHolder.month = Utils.findRequiredViewAsType(view, R.id.catalog_month_gridview_item_year, "field 'month'", TextView.class);
    }

    @Override
    public void unbind() {
        CatalogMonthAdapter.ViewHolder viewHolder = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.layout = null;
            viewHolder.month = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
