/*
 * Attaches the eleven views of a WordVisualTwoLineFragment.HeaderHolder, looked up under a given
 * source view, and detaches them again in unbind. The constructor fills every field at once, so
 * the holder is usable only after it returns. unbind reverses this exactly once.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.internal.Utils;

/**
 * Binds each HeaderHolder field to its view in the header by id. The quoted field name is the
 * description given to Utils for that lookup.
 */
public class WordVisualTwoLineFragment$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  public WordVisualTwoLineFragment.HeaderHolder target;

  public WordVisualTwoLineFragment$HeaderHolder_ViewBinding(WordVisualTwoLineFragment.HeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is absent under source, and castView fails when the view
    // is not a TextView, so a layout without this id or with another widget type stops
    // construction here.
    target.mComYearView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_com_year, "field 'mComYearView'"), R.id.head_word_visual_two_line_com_year, "field 'mComYearView'", TextView.class);
    target.mOneWordView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_one_word, "field 'mOneWordView'"), R.id.head_word_visual_two_line_one_word, "field 'mOneWordView'", TextView.class);
    target.mOneNumsView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_one_nums, "field 'mOneNumsView'"), R.id.head_word_visual_two_line_one_nums, "field 'mOneNumsView'", TextView.class);
    target.mOneRateView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_one_rate, "field 'mOneRateView'"), R.id.head_word_visual_two_line_one_rate, "field 'mOneRateView'", TextView.class);
    target.mTwoWordView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_two_word, "field 'mTwoWordView'"), R.id.head_word_visual_two_line_two_word, "field 'mTwoWordView'", TextView.class);
    target.mTwoNumsView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_two_nums, "field 'mTwoNumsView'"), R.id.head_word_visual_two_line_two_nums, "field 'mTwoNumsView'", TextView.class);
    target.mTwoRateView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_two_rate, "field 'mTwoRateView'"), R.id.head_word_visual_two_line_two_rate, "field 'mTwoRateView'", TextView.class);
    // The chart is the only LineChart here and mComLandView below is the only ImageView; every
    // other field is a TextView, so a type change in the layout must be matched in the class
    // argument.
    target.mChartsView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_com_chart, "field 'mChartsView'"), R.id.head_word_visual_two_line_com_chart, "field 'mChartsView'", LineChart.class);
    target.mComLandView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_com_land, "field 'mComLandView'"), R.id.head_word_visual_two_line_com_land, "field 'mComLandView'", ImageView.class);
    target.mOneNameView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_one_name, "field 'mOneNameView'"), R.id.head_word_visual_two_line_one_name, "field 'mOneNameView'", TextView.class);
    target.mTwoNameView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_two_line_two_name, "field 'mTwoNameView'"), R.id.head_word_visual_two_line_two_name, "field 'mTwoNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    WordVisualTwoLineFragment.HeaderHolder target = this.target;
    // A second unbind call reaches this check and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own target reference before clearing fields, so even a partly finished
    // unbind counts as cleared.
    this.target = null;

    // Nulling every field releases the header views, so the holder no longer keeps them reachable
    // after unbinding.
    target.mComYearView = null;
    target.mOneWordView = null;
    target.mOneNumsView = null;
    target.mOneRateView = null;
    target.mTwoWordView = null;
    target.mTwoNumsView = null;
    target.mTwoRateView = null;
    target.mChartsView = null;
    target.mComLandView = null;
    target.mOneNameView = null;
    target.mTwoNameView = null;
  }
}
