/*
 * Wires the eight header views of WordVisualOneLineFragment.HeaderHolder from an inflated header
 * layout and later releases them. The constructor looks up each view by its id, casts it to the
 * declared widget type and stores it in the holder's public field. unbind nulls the same fields
 * and may be called only once, because it clears target first and a second call then finds it
 * null.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.internal.Utils;

public class WordVisualOneLineFragment$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  public WordVisualOneLineFragment.HeaderHolder target;

  public WordVisualOneLineFragment$HeaderHolder_ViewBinding(WordVisualOneLineFragment.HeaderHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and castView throws when the
    // found view is not of the given class. A layout change that drops or retypes one of these
    // views therefore breaks binding at construction rather than later.
    target.mYearView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_one_line_year, "field 'mYearView'"), R.id.head_word_visual_one_line_year, "field 'mYearView'", TextView.class);
    target.mNumsView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_one_line_nums, "field 'mNumsView'"), R.id.head_word_visual_one_line_nums, "field 'mNumsView'", TextView.class);
    target.mRateView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_one_line_rate, "field 'mRateView'"), R.id.head_word_visual_one_line_rate, "field 'mRateView'", TextView.class);
    target.mMakeView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_one_line_make, "field 'mMakeView'"), R.id.head_word_visual_one_line_make, "field 'mMakeView'", TextView.class);
    target.mChartView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_one_line_chart, "field 'mChartView'"), R.id.head_word_visual_one_line_chart, "field 'mChartView'", LineChart.class);
    target.mLandView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_one_line_land, "field 'mLandView'"), R.id.head_word_visual_one_line_land, "field 'mLandView'", ImageView.class);
    target.mDownView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_one_line_down, "field 'mDownView'"), R.id.head_word_visual_one_line_down, "field 'mDownView'", TextView.class);
    target.mToteView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_one_line_tote, "field 'mToteView'"), R.id.head_word_visual_one_line_tote, "field 'mToteView'", TextView.class);
  }

  @Override
  public void unbind() {
    WordVisualOneLineFragment.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    target.mYearView = null;
    target.mNumsView = null;
    target.mRateView = null;
    target.mMakeView = null;
    target.mChartView = null;
    target.mLandView = null;
    target.mDownView = null;
    target.mToteView = null;
  }
}
