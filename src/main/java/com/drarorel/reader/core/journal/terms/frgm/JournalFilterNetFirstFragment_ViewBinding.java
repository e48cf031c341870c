/*
 * Connects a JournalFilterNetFirstFragment to its layout. It stores the grid on the fragment and
 * forwards each grid tap, with all four arguments, to the fragment's onItemClick. unbind nulls the
 * grid field, removes the tap listener from the kept grid view and refuses to run twice.
 */
package com.drarorel.reader.core.journal.terms.frgm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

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
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The fragment implements AdapterView.OnItemClickListener itself, so the arguments map
        // directly onto its override.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    JournalFilterNetFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment field is cleared first, and the listener is then removed through monthListView,
    // which this binding kept for that purpose.
    target.mMonthView = null;

    ((AdapterView<?>) monthListView).setOnItemClickListener(null);
    monthListView = null;
  }
}
