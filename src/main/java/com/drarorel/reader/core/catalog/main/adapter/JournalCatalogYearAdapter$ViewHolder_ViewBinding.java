/*
 * Binds a JournalCatalogYearAdapter.ViewHolder to one inflated row. The constructor looks up the
 * row's layout and year views by id and stores them in the holder, and unbind clears them again.
 * unbind may run only once per binding, because the second call finds target already null and
 * throws IllegalStateException.
 */
package com.drarorel.reader.core.catalog.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.drarorel.reader.R;

public class JournalCatalogYearAdapter$ViewHolder_ViewBinding implements Unbinder {
    public JournalCatalogYearAdapter.ViewHolder target;

    public JournalCatalogYearAdapter$ViewHolder_ViewBinding(JournalCatalogYearAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredView throws if the id is missing from the row, and castView throws if the
        // view is not the expected class, so a mismatched row layout fails here with the field
        // name in the message.
        viewHolder.layout = Utils.castView(Utils.findRequiredView(view, R.id.catalog_year_listview_item_layout, "field 'layout'"), R.id.catalog_year_listview_item_layout, "field 'layout'", LinearLayout.class);
        viewHolder.year = Utils.castView(Utils.findRequiredView(view, R.id.catalog_year_listview_item_year, "field 'year'"), R.id.catalog_year_listview_item_year, "field 'year'", TextView.class);
    }

    @Override
    public void unbind() {
        JournalCatalogYearAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target first is what makes a repeated unbind reach the throw below.
            this.target = null;
            viewHolder.layout = null;
            viewHolder.year = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
