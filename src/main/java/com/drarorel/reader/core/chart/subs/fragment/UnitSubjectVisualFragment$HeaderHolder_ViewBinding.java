/*
 * Fills the five view fields of a UnitSubjectVisualFragment.HeaderHolder from the header view it
 * is given, and nulls them again in unbind. There are no click bindings: the fragment sets the
 * landscape view's listener itself after the holder is built.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

/**
 * Binds HeaderHolder's fields to the views of the inflated list header; ButterKnife.bind in the HeaderHolder constructor creates it.
 */
public class UnitSubjectVisualFragment$HeaderHolder_ViewBinding implements Unbinder {
  public UnitSubjectVisualFragment.HeaderHolder target;

  public UnitSubjectVisualFragment$HeaderHolder_ViewBinding(final UnitSubjectVisualFragment.HeaderHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the header layout
    // lacks the id or holds a view of another class.
    target.mYearView = Utils.findRequiredViewAsType(source, R.id.head_unit_subject_visual_year, "field 'mYearView'", TextView.class);
    target.mNumsView = Utils.findRequiredViewAsType(source, R.id.head_unit_subject_visual_nums, "field 'mNumsView'", TextView.class);
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.head_unit_subject_visual_rate, "field 'mRateView'", TextView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.head_unit_subject_visual_line_chart, "field 'mChartView'", LineChart.class);
    target.mLandscapeView = Utils.findRequiredViewAsType(source, R.id.head_unit_subject_visual_orientation, "field 'mLandscapeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnitSubjectVisualFragment.HeaderHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYearView = null;
    target.mNumsView = null;
    target.mRateView = null;
    target.mChartView = null;
    target.mLandscapeView = null;
  }
}
