/*
 * Connects a JournalFilterMonthFragment to its inflated layout. It stores the grid and the state
 * switcher on the fragment, forwards grid taps to onItemClick with only the position, and wires
 * the failure view to reload. It keeps the grid and failure views so that unbind can detach both
 * listeners and null the fragment's view fields, once.
 */
package com.drarorel.reader.core.journal.terms.frgm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JournalFilterMonthFragment_ViewBinding implements Unbinder {
  public JournalFilterMonthFragment target;

  public View monthListView;

  public View failureView;

  public JournalFilterMonthFragment_ViewBinding(
      final JournalFilterMonthFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mMonthView field and the item-click wiring, so the grid id must
    // exist in fragment_journal_month.
    view = Utils.findRequiredView(source, R.id.fragment_journal_month_list, "field 'mMonthView' and method 'onItemClick'");
    target.mMonthView = Utils.castView(view, R.id.fragment_journal_month_list, "field 'mMonthView'", GridView.class);
    monthListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the fragment looks the term up in its own adapter.
        target.onItemClick(p2);
      }
    });
    target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.fragment_journal_month_switcher, "field 'mSwitcher'"), R.id.fragment_journal_month_switcher, "field 'mSwitcher'", ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.fragment_journal_month_failure, "method 'reload'");
    failureView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so quick taps on the failure
    // view do not each start a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    JournalFilterMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once mSwitcher is null, the fragment's null checks keep late network callbacks from touching
    // the switcher.
    target.mMonthView = null;
    target.mSwitcher = null;

    ((AdapterView<?>) monthListView).setOnItemClickListener(null);
    monthListView = null;
    // failureView is kept only for this step, since the fragment has no field for it.
    failureView.setOnClickListener(null);
    failureView = null;
  }
}
