/*
 * Binds the three views of a JournalSortAdapter row holder. The constructor finds each required id
 * in the source view and casts it to ImageView or TextView; unbind clears the target's fields.
 */
package com.drarorel.reader.core.journal.home.adpt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class JournalSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JournalSortAdapter.ViewHolder target;

  public JournalSortAdapter$ViewHolder_ViewBinding(JournalSortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.corpus_sort_icon, "field 'icon'"), R.id.corpus_sort_icon, "field 'icon'", ImageView.class);
    target.pick = Utils.castView(Utils.findRequiredView(source, R.id.corpus_sort_pick, "field 'pick'"), R.id.corpus_sort_pick, "field 'pick'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.corpus_sort_name, "field 'name'"), R.id.corpus_sort_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    JournalSortAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.pick = null;
    target.name = null;
  }
}
