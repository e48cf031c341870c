/*
 * Looks up each of HeaderHolder's six header views by id within the source view and stores it on
 * the holder; unbind later sets all six fields back to null. findRequiredViewAsType fails when a
 * view is missing or has another type, and its message names the field. The holder keeps the views
 * only from construction until unbind.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

/**
 * Binds HeaderHolder's fields to the views of the inflated list header; ButterKnife.bind in the HeaderHolder constructor creates it.
 */
public class WordVisualKeywordsFragment$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fields of this same holder; the first unbind sets it to
   * null.
   */
  public WordVisualKeywordsFragment.HeaderHolder target;

  public WordVisualKeywordsFragment$HeaderHolder_ViewBinding(final WordVisualKeywordsFragment.HeaderHolder target, View source) {
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.head_word_visual_keywords_name, "field 'mNameView'", TextView.class);
    target.mNumsView = Utils.findRequiredViewAsType(source, R.id.head_word_visual_keywords_nums, "field 'mNumsView'", TextView.class);
    target.mYearsView = Utils.findRequiredViewAsType(source, R.id.head_word_visual_keywords_years, "field 'mYearsView'", TextView.class);
    target.mDownView = Utils.findRequiredViewAsType(source, R.id.head_word_visual_keywords_down, "field 'mDownView'", TextView.class);
    target.mLandscapeView = Utils.findRequiredViewAsType(source, R.id.head_word_visual_keywords_orientation, "field 'mLandscapeView'", ImageView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.head_word_visual_keywords_char, "field 'mChartView'", BarChart.class);
  }

  @Override
  public void unbind() {
    WordVisualKeywordsFragment.HeaderHolder target = this.target;
    // A second unbind finds target null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields leaves the holder with no references to the header's views.
    target.mNameView = null;
    target.mNumsView = null;
    target.mYearsView = null;
    target.mDownView = null;
    target.mLandscapeView = null;
    target.mChartView = null;
  }
}
