/*
 * Binds a CatalogMonthAdapter.ViewHolder to one inflated grid cell. The constructor finds the
 * container and the text view by id, casts them and stores them on the holder, and unbind later
 * clears those fields.
 */
package com.drarorel.reader.core.journal.terms.adpt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CatalogMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CatalogMonthAdapter.ViewHolder target;

  public CatalogMonthAdapter$ViewHolder_ViewBinding(CatalogMonthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the cell layout, so
    // catalog_month_gridview_item must contain both ids.
    target.layout = Utils.castView(Utils.findRequiredView(source, R.id.catalog_month_gridview_item_layout, "field 'layout'"), R.id.catalog_month_gridview_item_layout, "field 'layout'", LinearLayout.class);
    target.month = Utils.castView(Utils.findRequiredView(source, R.id.catalog_month_gridview_item_year, "field 'month'"), R.id.catalog_month_gridview_item_year, "field 'month'", TextView.class);
  }

  @Override
  public void unbind() {
    CatalogMonthAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.month = null;
  }
}
