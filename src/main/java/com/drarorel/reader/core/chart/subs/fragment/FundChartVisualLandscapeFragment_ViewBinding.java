/*
 * Connects a FundChartVisualLandscapeFragment to its inflated layout. The constructor looks up
 * five views by id, stores them in the fragment's fields, and wires two clickable views to the
 * fragment's reLoad and portrait methods. unbind reverses this and can run only once per binding.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;
import com.github.mikephil.charting.charts.CombinedChart;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

/**
 * Binds the fragment's views and routes the clicks of its buttons to their methods.
 */
public class FundChartVisualLandscapeFragment_ViewBinding implements Unbinder {
  public FundChartVisualLandscapeFragment target;
  /**
   * Kept only so that unbind can remove the listener set below, because the fragment holds no
   * field for these two views.
   */
  public View reLoadView;
  public View portraitView;

  public FundChartVisualLandscapeFragment_ViewBinding(final FundChartVisualLandscapeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when source
    // lacks the id or the view has another class, so a changed layout fails here at bind time.
    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.fragment_fund_chart_visual_landscape_anim, "field 'mAnimator'", ViewAnimator.class);
    target.mYearView = Utils.findRequiredViewAsType(source, R.id.head_fund_chart_visual_landscape_year, "field 'mYearView'", TextView.class);
    target.mNumsView = Utils.findRequiredViewAsType(source, R.id.head_fund_chart_visual_landscape_nums, "field 'mNumsView'", TextView.class);
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.head_fund_chart_visual_landscape_rate, "field 'mRateView'", TextView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.head_fund_chart_visual_landscape_chart, "field 'mChartView'", CombinedChart.class);
    reLoadView = Utils.findRequiredView(source, R.id.fragment_fund_chart_visual_landscape_fail, "method 'reLoad'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls reLoad once.
    reLoadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad();
      }
    });
    portraitView = Utils.findRequiredView(source, R.id.head_fund_chart_visual_landscape_orientation, "method 'portrait'");
    portraitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.portrait();
      }
    });
  }

  @Override
  public void unbind() {
    FundChartVisualLandscapeFragment target = this.target;
    // target is nulled first, so a second unbind throws here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimator = null;
    target.mYearView = null;
    target.mNumsView = null;
    target.mRateView = null;
    target.mChartView = null;
    reLoadView.setOnClickListener(null);
    reLoadView = null;
    portraitView.setOnClickListener(null);
    portraitView = null;
  }
}
