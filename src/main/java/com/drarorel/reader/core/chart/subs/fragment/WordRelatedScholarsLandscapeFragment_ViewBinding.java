/*
 * Connects a WordRelatedScholarsLandscapeFragment to its layout. The constructor finds four
 * required views by id, casts each one and stores it on the fragment. It then gives the failure
 * view and the orientation button debounced listeners that call reLoad and portrait. unbind,
 * allowed once, nulls the fragment's fields and removes both listeners.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;
import com.github.mikephil.charting.charts.BarChart;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

/**
 * Binds the fragment's views and routes the clicks of its buttons to their methods.
 */
public class WordRelatedScholarsLandscapeFragment_ViewBinding implements Unbinder {
  public WordRelatedScholarsLandscapeFragment target;
  /**
   * The fragment has no field for this view, so it is kept here for unbind to clear its listener.
   */
  public View reLoadView;
  /**
   * Kept for the same reason as reLoadView, so that unbind can detach the portrait listener.
   */
  public View portraitView;

  public WordRelatedScholarsLandscapeFragment_ViewBinding(final WordRelatedScholarsLandscapeFragment target, View source) {
    this.target = target;

    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.fragment_word_related_scholars_landscape_anim, "field 'mAnimator'", ViewAnimator.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.head_word_related_scholars_landscape_name, "field 'mNameView'", TextView.class);
    target.mNumsView = Utils.findRequiredViewAsType(source, R.id.head_word_related_scholars_landscape_nums, "field 'mNumsView'", TextView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.head_word_related_scholars_landscape_char, "field 'mChartView'", BarChart.class);
    // The string names the bound method for the error that is raised if the layout lacks this id.
    reLoadView = Utils.findRequiredView(source, R.id.fragment_word_related_scholars_landscape_fail, "method 'reLoad'");
    reLoadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad();
      }
    });
    portraitView = Utils.findRequiredView(source, R.id.head_word_related_scholars_landscape_orientation, "method 'portrait'");
    portraitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.portrait();
      }
    });
  }

  @Override
  public void unbind() {
    WordRelatedScholarsLandscapeFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimator = null;
    target.mNameView = null;
    target.mNumsView = null;
    target.mChartView = null;
    reLoadView.setOnClickListener(null);
    reLoadView = null;
    portraitView.setOnClickListener(null);
    portraitView = null;
  }
}
