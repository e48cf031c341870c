/*
 * Binds an adapter row holder to its views: the constructor looks up the year text and cover image
 * in the row by id and assigns them to the holder, and unbind clears both again. A missing view or
 * a wrong view type fails at bind time rather than later, when a row is drawn.
 */
package com.drarorel.reader.core.journal.detail.adpt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class JournalDetailPeriodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JournalDetailPeriodsAdapter.ViewHolder target;

  public JournalDetailPeriodsAdapter$ViewHolder_ViewBinding(JournalDetailPeriodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.year = Utils.castView(Utils.findRequiredView(source, R.id.item_journal_catalog_home_gv_year, "field 'year'"), R.id.item_journal_catalog_home_gv_year, "field 'year'", TextView.class);
    target.cover = Utils.castView(Utils.findRequiredView(source, R.id.item_journal_catalog_home_gv_cover, "field 'cover'"), R.id.item_journal_catalog_home_gv_cover, "field 'cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    JournalDetailPeriodsAdapter.ViewHolder target = this.target;
    // Only one unbind per binding is allowed; a second call throws because the target was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.year = null;
    target.cover = null;
  }
}
