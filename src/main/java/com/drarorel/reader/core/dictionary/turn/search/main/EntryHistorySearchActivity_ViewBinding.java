/*
 * Binds EntryHistorySearchActivity to its layout with ButterKnife. The constructor looks up the
 * clear icon, the keyword box and the cancel button, assigns the first two to the activity, and
 * forwards clicks from both buttons to entryActivity.onClick. unbind clears these links and may be
 * called once only.
 */
package com.drarorel.reader.core.dictionary.turn.search.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EntryHistorySearchActivity_ViewBinding implements Unbinder {
  public EntryHistorySearchActivity entryActivity;

  public EntryHistorySearchActivity_ViewBinding(EntryHistorySearchActivity entryActivity,
      View source) {
    this.entryActivity = entryActivity;
    View view;
    // findRequiredView fails when the id is not in the layout; the description string is used in
    // that error.
    view = Utils.findRequiredView(source, R.id.entry_history_search_clear, "field 'mClearView' and method 'onClick'");
    entryActivity.mClearView = Utils.castView(view, R.id.entry_history_search_clear, "field 'mClearView'", ImageView.class);
    clearView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        entryActivity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_history_search_keyword, "field 'mKeyWordView'");
    entryActivity.mKeyWordView = Utils.castView(view, R.id.entry_history_search_keyword, "field 'mKeyWordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.entry_history_search_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        entryActivity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntryHistorySearchActivity target = this.entryActivity;
    // Calling unbind again finds entryActivity null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.entryActivity = null;
    target.mClearView = null;
    target.mKeyWordView = null;
    // Listeners are removed from the kept views so that later clicks cannot reach the released
    // activity.
    this.clearView.setOnClickListener(null);
    this.clearView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
  }

  public View clearView;

  public View cancelView;
}
