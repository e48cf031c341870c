/*
 * Finds each required view in source, stores it in the activity's fields and attaches debounced
 * click listeners. unbind later clears those fields and listeners. The layout must contain every
 * id, because a required view that is missing throws. The target's fields must also be reachable
 * from this package.
 */
package com.drarorel.reader.core.chart.base.main;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import com.drarorel.reader.core.view.MuxListView;

/**
 * Binds the filter bar, title and filter list of VisualChartSubsBaseActivity, routes the year and
 * sort labels to onActionClick and the back button to onClick, in the form of the other generated
 * bindings. The chart screens that extend the base are bound through it.
 */
public class VisualChartSubsBaseActivity_ViewBinding implements Unbinder {
  public VisualChartSubsBaseActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target
   * reference is cleared.
   */
  public View viewYear;

  public View viewSort;

  public View viewBack;

  public VisualChartSubsBaseActivity_ViewBinding(VisualChartSubsBaseActivity target) {
    // Without an explicit source, the activity's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VisualChartSubsBaseActivity_ViewBinding(final VisualChartSubsBaseActivity target, View source) {
    this.target = target;

    View view;
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.activity_trends_main, "field 'mMainView'", ConstraintLayout.class);
    target.mMuxView = Utils.findRequiredViewAsType(source, R.id.activity_trends_list, "field 'mMuxView'", MuxListView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.activity_trends_name, "field 'mNameView'", TextView.class);
    // Sort and year both call onActionClick with the clicked view, so the activity tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.activity_trends_sort, "field 'mSortView' and method 'onActionClick'");
    target.mSortView = Utils.castView(view, R.id.activity_trends_sort, "field 'mSortView'", TextView.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.mSubsView = Utils.findRequiredViewAsType(source, R.id.activity_trends_subs, "field 'mSubsView'", TextView.class);
    target.mTierView = Utils.findRequiredViewAsType(source, R.id.activity_trends_tier, "field 'mTierView'", ShadowView.class);
    view = Utils.findRequiredView(source, R.id.activity_trends_year, "field 'mYearView' and method 'onActionClick'");
    target.mYearView = Utils.castView(view, R.id.activity_trends_year, "field 'mYearView'", TextView.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // The back button is bound only for its click; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.activity_trends_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisualChartSubsBaseActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainView = null;
    target.mMuxView = null;
    target.mNameView = null;
    target.mSortView = null;
    target.mSubsView = null;
    target.mTierView = null;
    target.mYearView = null;

    // The listeners are removed so the views no longer hold on to the activity.
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
