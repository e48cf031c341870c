/*
 * Binds the net-first fragment's grid field and forwards its item clicks to the fragment's
 * onItemClick; unbind clears both and throws if called a second time.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class JournalFilterNetFirstFragment_ViewBinding implements Unbinder {
  public JournalFilterNetFirstFragment target;

  public View monthListView;

  public JournalFilterNetFirstFragment_ViewBinding(final JournalFilterNetFirstFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_journal_filter_month_list, "field 'mMonthView' and method 'onItemClick'");
    target.mMonthView = Utils.castView(view, R.id.fragment_journal_filter_month_list, "field 'mMonthView'", GridView.class);
    monthListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Arguments pass through unchanged, so the position indexes the fragment's
        // netAdapter.terms.
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  public void unbind() {
    JournalFilterNetFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The grid field is cleared and its listener removed, so a click after unbinding cannot reach
    // a fragment whose bindings are gone.
    target.mMonthView = null;

    ((AdapterView<?>) monthListView).setOnItemClickListener(null);
    monthListView = null;
  }
}
