/*
 * Sets the fragment's animator and list fields from its root view and sends clicks on the failure
 * view to reLoad. unbind nulls both fields and removes that listener, and throws if it is called a
 * second time.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

/**
 * Binds the fragment's views and routes the clicks of its buttons to their methods.
 */
public class VisualChartCourseFragment_ViewBinding implements Unbinder {
  public VisualChartCourseFragment target;
  /**
   * Held only so that unbind can take the click listener off again.
   */
  public View reLoadView;

  public VisualChartCourseFragment_ViewBinding(final VisualChartCourseFragment target, View source) {
    this.target = target;

    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.fragment_visual_chart_course_anim, "field 'mAnimator'", ViewAnimator.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_visual_chart_course_view, "field 'mListView'", ListView.class);
    reLoadView = Utils.findRequiredView(source, R.id.fragment_visual_chart_course_fail, "method 'reLoad'");
    // Debouncing lets one tap through until it has been handled, so rapid taps start a single
    // reload.
    reLoadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad();
      }
    });
  }

  @Override
  public void unbind() {
    VisualChartCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimator = null;
    target.mListView = null;
    reLoadView.setOnClickListener(null);
    reLoadView = null;
  }
}
