/*
 * Wires the month fragment's views: it assigns the grid and switcher fields, turns a grid click
 * into a route update, and makes the failure view retry the load. unbind clears those fields and
 * listeners and may run only once.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class JournalFilterMonthFragment_ViewBinding implements Unbinder {
  public JournalFilterMonthFragment target;

  public View monthListView;

  public View failureView;

  public JournalFilterMonthFragment_ViewBinding(final JournalFilterMonthFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_journal_month_list, "field 'mMonthView' and method 'onItemClick'");
    target.mMonthView = Utils.castView(view, R.id.fragment_journal_month_list, "field 'mMonthView'", GridView.class);
    // A click is ignored when no filterListener is set; otherwise the clicked term's year and
    // month overwrite the shared route object, which is then handed to the listener.
    monthListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (target.filterListener != null) {
          target.catalogRoute.setYear(target.monthAdapter.terms.get(position).getYear());
          target.catalogRoute.setMonth(target.monthAdapter.terms.get(position).getMonth());
          target.filterListener.onFilterSelected(target.catalogRoute);
        }
      }
    });
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.fragment_journal_month_switcher, "field 'mSwitcher'", ViewAnimator.class);
    // The failure view first switches back to child 0, then repeats loadMonths with the same code
    // and year.
    view = Utils.findRequiredView(source, R.id.fragment_journal_month_failure, "method 'reload'");
    failureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (target.mSwitcher != null) target.mSwitcher.setDisplayedChild(0);
        target.loadMonths();
      }
    });
  }

  @Override
  public void unbind() {
    JournalFilterMonthFragment target = this.target;
    // A second unbind throws, since target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthView = null;
    target.mSwitcher = null;

    ((AdapterView<?>) monthListView).setOnItemClickListener(null);
    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment.
    monthListView = null;
    failureView.setOnClickListener(null);
    failureView = null;
  }
}
