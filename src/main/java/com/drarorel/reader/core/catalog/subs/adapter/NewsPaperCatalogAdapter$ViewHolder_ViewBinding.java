/*
 * Binds a NewsPaperCatalogAdapter.ViewHolder's title field to the TextView inside a catalog row
 * view, and clears that field again on unbind.
 */
package com.drarorel.reader.core.catalog.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class NewsPaperCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NewsPaperCatalogAdapter.ViewHolder target;

    public NewsPaperCatalogAdapter$ViewHolder_ViewBinding(NewsPaperCatalogAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the row layout lacks this id, and names the field in the
        // message. castView then checks that the view is a TextView.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.tv_newspaper_catalog_listview_item_title, "field 'title'"), R.id.tv_newspaper_catalog_listview_item_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsPaperCatalogAdapter.ViewHolder target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
