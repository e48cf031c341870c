/*
 * Finds the five header views inside the inflated header layout and stores each one, cast to its
 * type, on the HeaderHolder. unbind clears them all and may be called only once.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

/**
 * Binds HeaderHolder's fields to the views of the inflated list header; ButterKnife.bind in the HeaderHolder constructor creates it.
 */
public class VisualScholarsAchievementsFragment$HeaderHolder_ViewBinding implements Unbinder {
  public VisualScholarsAchievementsFragment.HeaderHolder target;

  public VisualScholarsAchievementsFragment$HeaderHolder_ViewBinding(final VisualScholarsAchievementsFragment.HeaderHolder target, View source) {
    this.target = target;

    // source is the header layout, not the fragment's root, so these ids are looked up only inside
    // that header.
    target.mYearView = Utils.findRequiredViewAsType(source, R.id.head_visual_scholars_achievements_year, "field 'mYearView'", TextView.class);
    target.mNumsView = Utils.findRequiredViewAsType(source, R.id.head_visual_scholars_achievements_nums, "field 'mNumsView'", TextView.class);
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.head_visual_scholars_achievements_rate, "field 'mRateView'", TextView.class);
    target.mToteView = Utils.findRequiredViewAsType(source, R.id.head_visual_scholars_achievements_tote, "field 'mToteView'", TextView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.head_visual_scholars_achievements_chart, "field 'mChartView'", LineChart.class);
  }

  @Override
  public void unbind() {
    VisualScholarsAchievementsFragment.HeaderHolder target = this.target;
    // The first unbind sets target to null, so a repeated call ends here with an exception instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYearView = null;
    target.mNumsView = null;
    target.mRateView = null;
    target.mToteView = null;
    target.mChartView = null;
  }
}
