/*
 * Binds the outline layout and the label of a CatalogNetFirstAdapter.ViewHolder from a grid cell
 * and clears them on unbind. It uses the same cell ids as the month grid, since both adapters
 * inflate the same layout.
 */
package com.drarorel.reader.core.catalog.subs.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CatalogNetFirstAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CatalogNetFirstAdapter.ViewHolder target;

    public CatalogNetFirstAdapter$ViewHolder_ViewBinding(CatalogNetFirstAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if its id is absent or the view has another type.
        viewHolder.layout = Utils.findRequiredViewAsType(view, R.id.catalog_month_gridview_item_layout, "field 'layout'", LinearLayout.class);
        viewHolder.month = Utils.findRequiredViewAsType(view, R.id.catalog_month_gridview_item_year, "field 'month'", TextView.class);
    }

    @Override
    public void unbind() {
        CatalogNetFirstAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind has already run, so calling it again throws.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.layout = null;
            viewHolder.month = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
