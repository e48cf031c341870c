/*
 * Binds WordVisualUnitsLandscapeFragment's animator, labels and chart to its layout, and wires two
 * click targets: the failure view calls reLoad and the orientation control calls portrait. Each id
 * must exist in source with the expected widget type, or binding fails. unbind nulls the four
 * fields and removes both click listeners. It can run only once; a second call throws.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.mikephil.charting.charts.BarChart;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordVisualUnitsLandscapeFragment_ViewBinding implements Unbinder {
  public WordVisualUnitsLandscapeFragment target;

  /**
   * Kept in a field so that unbind can remove the reLoad listener.
   */
  public View failView;

  /**
   * Kept in a field so that unbind can remove the portrait listener.
   */
  public View orientationView;

  public WordVisualUnitsLandscapeFragment_ViewBinding(final WordVisualUnitsLandscapeFragment target,
      View source) {
    this.target = target;

    target.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.fragment_word_visual_units_anim, "field 'mAnimator'"), R.id.fragment_word_visual_units_anim, "field 'mAnimator'", ViewAnimator.class);
    target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_units_landscape_name, "field 'mNameView'"), R.id.head_word_visual_units_landscape_name, "field 'mNameView'", TextView.class);
    target.mNumsView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_units_landscape_nums, "field 'mNumsView'"), R.id.head_word_visual_units_landscape_nums, "field 'mNumsView'", TextView.class);
    target.mChartView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_visual_units_landscape_char, "field 'mChartView'"), R.id.head_word_visual_units_landscape_char, "field 'mChartView'", BarChart.class);
    failView = Utils.findRequiredView(source, R.id.fragment_word_visual_units_fail, "method 'reLoad'");
    // The debouncing listener ignores a click that follows another in quick succession, so a
    // double tap starts a single reload.
    failView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reLoad();
      }
    });
    orientationView = Utils.findRequiredView(source, R.id.head_word_visual_units_landscape_orientation, "method 'portrait'");
    // The same debounce keeps a double tap from calling portrait twice and finishing the activity
    // twice.
    orientationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.portrait();
      }
    });
  }

  @Override
  public void unbind() {
    WordVisualUnitsLandscapeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so any later call is caught by the check
    // above.
    this.target = null;

    target.mAnimator = null;
    target.mNameView = null;
    target.mNumsView = null;
    target.mChartView = null;

    failView.setOnClickListener(null);
    failView = null;
    orientationView.setOnClickListener(null);
    orientationView = null;
  }
}
