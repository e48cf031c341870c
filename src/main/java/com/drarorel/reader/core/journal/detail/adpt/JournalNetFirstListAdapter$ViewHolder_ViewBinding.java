/*
 * Binds a row holder for the article list to its three views: the title as a MarkTextView, plus
 * the author and time text views. Each view is found by id and cast to its expected type, so a
 * missing view or wrong type fails when the row is created. Unbind clears the holder's fields
 * again.
 */
package com.drarorel.reader.core.journal.detail.adpt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.mark.library.MarkTextView;

public class JournalNetFirstListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JournalNetFirstListAdapter.ViewHolder target;

  public JournalNetFirstListAdapter$ViewHolder_ViewBinding(JournalNetFirstListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.net_first_list_title, "field 'mTitleView'"), R.id.net_first_list_title, "field 'mTitleView'", MarkTextView.class);
    target.mAuthorView = Utils.castView(Utils.findRequiredView(source, R.id.net_first_list_author, "field 'mAuthorView'"), R.id.net_first_list_author, "field 'mAuthorView'", TextView.class);
    target.mTimeView = Utils.castView(Utils.findRequiredView(source, R.id.net_first_list_time, "field 'mTimeView'"), R.id.net_first_list_time, "field 'mTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    JournalNetFirstListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; the target is released before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mAuthorView = null;
    target.mTimeView = null;
  }
}
