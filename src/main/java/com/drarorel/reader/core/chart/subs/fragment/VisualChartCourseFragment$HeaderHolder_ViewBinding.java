/*
 * Fills the six view fields of a VisualChartCourseFragment.HeaderHolder from the inflated header
 * and nulls them in unbind. No listeners are set here: the fragment wires the download view in
 * setupViews and the landscape view in renderChart.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.PieChart;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

/**
 * Binds HeaderHolder's fields to the views of the inflated list header; ButterKnife.bind in the HeaderHolder constructor creates it.
 */
public class VisualChartCourseFragment$HeaderHolder_ViewBinding implements Unbinder {
  public VisualChartCourseFragment.HeaderHolder target;

  public VisualChartCourseFragment$HeaderHolder_ViewBinding(final VisualChartCourseFragment.HeaderHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw
    // IllegalStateException, naming the quoted field.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.head_visual_chart_course_name, "field 'mNameView'", TextView.class);
    target.mNumsView = Utils.findRequiredViewAsType(source, R.id.head_visual_chart_course_nums, "field 'mNumsView'", TextView.class);
    target.mYearsView = Utils.findRequiredViewAsType(source, R.id.head_visual_chart_course_years, "field 'mYearsView'", TextView.class);
    target.mDownView = Utils.findRequiredViewAsType(source, R.id.head_visual_chart_course_down, "field 'mDownView'", TextView.class);
    target.mLandscapeView = Utils.findRequiredViewAsType(source, R.id.head_visual_chart_course_landscape, "field 'mLandscapeView'", ImageView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.head_visual_chart_course_chart, "field 'mChartView'", PieChart.class);
  }

  @Override
  public void unbind() {
    VisualChartCourseFragment.HeaderHolder target = this.target;
    // unbind works once: the nulled target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mNumsView = null;
    target.mYearsView = null;
    target.mDownView = null;
    target.mLandscapeView = null;
    target.mChartView = null;
  }
}
