/*
 * Binds a JournalCatalogFilterActivity's views to its fields and forwards clicks on the year list
 * and on the back and failure buttons to that activity. It keeps each view it put a listener on,
 * so that unbind can remove those listeners later. The constructor must run once against the
 * inflated layout before any click can arrive. unbind clears the activity's view fields and then
 * the listeners, and it may run only once.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.core.catalog.main.adapter.JournalCatalogYearAdapter;

import app.util.AppUtils;
import log.Logger2;

public class JournalCatalogFilterActivity_ViewBinding
  implements Unbinder
{
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  public JournalCatalogFilterActivity target;
  public View yearListView;
  public View backView;
  public View failureView;
  
  public JournalCatalogFilterActivity_ViewBinding(final JournalCatalogFilterActivity activity, View source)
  {
    target = activity;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that error.
    View yearView = Utils.findRequiredView(source, R.id.catalog_filter_year, "field 'mYearView' and method 'onItemClick'");
    activity.mYearView = Utils.castView(yearView, R.id.catalog_filter_year, "field 'mYearView'", ListView.class);
    yearListView = yearView;
    ((AdapterView) yearView).setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
      {
        JournalCatalogYearAdapter adapter = activity.yearAdapter;
        // Stores the tapped row in the adapter, then asks the list to redraw so the new selection
        // shows.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // Posted to the list so the scroll runs after this click handler returns rather than
        // inside it.
        activity.mYearView.post(new Runnable()
        {
          public void run()
          {
            activity.scrollYearTo(position);
          }
        });
        // The unit for the new filter comes from activity.journal with its year replaced by the
        // tapped row's entry; for example, position 3 takes years.get(3).
        JCU0100 jcu = AppUtils.copyJournalUnit(activity.journal);
        jcu.setYear(activity.yearAdapter.years.get(position));
        Logger2.debug(activity.yearAdapter.years.get(position));
        jcu.setYear(activity.yearAdapter.years.get(position));
        // Both the unchanged activity.journal and the year-adjusted unit are handed on.
        activity.showFilterFragment(activity.journal, jcu);
      }
    });
    activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.journal_catalog_filter_title, "field 'mTitleView'", TextView.class);
    activity.mSwitcher = Utils.findRequiredViewAsType(source, R.id.catalog_filter_switcher, "field 'mSwitcher'", ViewAnimator.class);
    View back = Utils.findRequiredView(source, R.id.catalog_filter_back, "method 'onClick'");
    backView = back;
    // The debouncing listener drops rapid repeat clicks, so onClick runs once per burst.
    back.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        activity.onClick(view);
      }
    });
    View failure = Utils.findRequiredView(source, R.id.catalog_filter_failure, "method 'onClick'");
    failureView = failure;
    failure.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        activity.onClick(view);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    JournalCatalogFilterActivity activity = target;
    // A second unbind fails here instead of reaching the listener views, which are already null by
    // then.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    activity.mYearView = null;
    activity.mTitleView = null;
    activity.mSwitcher = null;
    ((AdapterView)yearListView).setOnItemClickListener(null);
    yearListView = null;
    backView.setOnClickListener(null);
    backView = null;
    failureView.setOnClickListener(null);
    failureView = null;
  }
}
