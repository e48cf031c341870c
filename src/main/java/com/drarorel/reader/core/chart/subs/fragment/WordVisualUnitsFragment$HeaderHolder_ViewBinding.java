/*
 * Binds the six header views of WordVisualUnitsFragment.HeaderHolder from an inflated header
 * layout and clears them again. The constructor looks up each id in source and casts the view to
 * the field's widget type. A layout that lacks one of these ids, or uses another widget type for
 * it, therefore fails when binding happens rather than at first use of the field.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.mikephil.charting.charts.BarChart;

import butterknife.internal.Utils;

public class WordVisualUnitsFragment$HeaderHolder_ViewBinding implements Unbinder {
  public WordVisualUnitsFragment.HeaderHolder target;

  /**
   * ButterKnife.bind in HeaderHolder's constructor reaches this through the holder's class name.
   * That happens in setupViews, before the fragment attaches a listener to mDownView.
   */
  public WordVisualUnitsFragment$HeaderHolder_ViewBinding(WordVisualUnitsFragment.HeaderHolder target, View source) {
    this.target = target;

    target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_units_name, "field 'mNameView'"), R.id.head_word_visual_units_name, "field 'mNameView'", TextView.class);
    target.mNumsView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_units_nums, "field 'mNumsView'"), R.id.head_word_visual_units_nums, "field 'mNumsView'", TextView.class);
    target.mYearsView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_units_years, "field 'mYearsView'"), R.id.head_word_visual_units_years, "field 'mYearsView'", TextView.class);
    target.mDownView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_units_down, "field 'mDownView'"), R.id.head_word_visual_units_down, "field 'mDownView'", TextView.class);
    target.mLandscapeView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_units_orientation, "field 'mLandscapeView'"), R.id.head_word_visual_units_orientation, "field 'mLandscapeView'", ImageView.class);
    target.mChartView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_units_char, "field 'mChartView'"), R.id.head_word_visual_units_char, "field 'mChartView'", BarChart.class);
  }

  @Override
  public void unbind() {
    WordVisualUnitsFragment.HeaderHolder target = this.target;
    // unbind works only once. The first call drops target, so a second call reaches this check and
    // throws.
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
