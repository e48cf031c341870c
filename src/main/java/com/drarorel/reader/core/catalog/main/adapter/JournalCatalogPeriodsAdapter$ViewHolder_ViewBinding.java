/*
 * Fills the year label and cover image of a JournalCatalogPeriodsAdapter.ViewHolder from a row
 * view and clears both fields on unbind. The binding is created when the holder's constructor
 * calls ButterKnife.bind.
 */
package com.drarorel.reader.core.catalog.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class JournalCatalogPeriodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public JournalCatalogPeriodsAdapter.ViewHolder target;

    public JournalCatalogPeriodsAdapter$ViewHolder_ViewBinding(JournalCatalogPeriodsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if its id is absent or the view has another type, so the row layout
        // must contain both ids.
        viewHolder.year = Utils.findRequiredViewAsType(view, R.id.item_journal_catalog_home_gv_year, "field 'year'", TextView.class);
        viewHolder.cover = Utils.findRequiredViewAsType(view, R.id.item_journal_catalog_home_gv_cover, "field 'cover'", ImageView.class);
    }

    @Override
    public void unbind() {
        JournalCatalogPeriodsAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind has already run, so a repeat call throws instead of passing
        // silently.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.year = null;
            viewHolder.cover = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
