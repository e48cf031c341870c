/*
 * Binds a NewsPaperFilterYearAdapter.ViewHolder to its row by resolving the layout and year views
 * by id into the holder's fields. unbind releases those references along with the holder. Calling
 * unbind again after a successful unbind throws IllegalStateException, because target has already
 * been set to null.
 */
package com.drarorel.reader.core.catalog.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.drarorel.reader.R;

public class NewsPaperFilterYearAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NewsPaperFilterYearAdapter.ViewHolder target;

    public NewsPaperFilterYearAdapter$ViewHolder_ViewBinding(NewsPaperFilterYearAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        // A row layout without these ids therefore fails as soon as the holder is built.
        viewHolder.layout = Utils.castView(Utils.findRequiredView(view, R.id.catalog_year_listview_item_layout, "field 'layout'"), R.id.catalog_year_listview_item_layout, "field 'layout'", LinearLayout.class);
        viewHolder.year = Utils.castView(Utils.findRequiredView(view, R.id.catalog_year_listview_item_year, "field 'year'"), R.id.catalog_year_listview_item_year, "field 'year'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsPaperFilterYearAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.layout = null;
            viewHolder.year = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
