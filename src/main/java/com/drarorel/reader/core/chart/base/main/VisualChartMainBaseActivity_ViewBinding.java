/*
 * Wires the chart screen's layout into VisualChartMainBaseActivity. The constructor looks up each
 * required view by id, casts it into the activity's field, and attaches debounced click listeners.
 * Back, more and fail forward to onClick, while course, funder, visual word, scholar and organize
 * forward to onRouterClick. Views with listeners are also held here so unbind can remove them;
 * unbind nulls every bound field and may be called only once.
 */
package com.drarorel.reader.core.chart.base.main;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VisualChartMainBaseActivity_ViewBinding implements Unbinder {

    /**
     * Each stored view below is the same object that got a listener in the constructor. unbind
     * needs them because back, more, fail, scholar and organize have no field on the activity.
     */
    public View failView;
    public View funderView;
    /**
     * Non-null until unbind; a null value marks the bindings as cleared.
     */
    public VisualChartMainBaseActivity target;
    public View visualWordView;
    public View courseView;
    public View backView;
    public View moreView;
    public View organizeView;
    public View scholarView;

    /**
     * Butter Knife's findRequiredView throws when an id is absent, and castView throws when a view
     * has the wrong type. A layout missing any of these ids therefore fails at bind time rather
     * than later.
     */
    public VisualChartMainBaseActivity_ViewBinding(final VisualChartMainBaseActivity visualChartMainBaseActivity, View view) {
        this.target = visualChartMainBaseActivity;
        visualChartMainBaseActivity.mNameView = Utils.castView(Utils.findRequiredView(view, R.id.activity_word_visual_name, "field 'mNameView'"), R.id.activity_word_visual_name, "field 'mNameView'", TextView.class);
        visualChartMainBaseActivity.mAnimator = Utils.castView(Utils.findRequiredView(view, R.id.activity_word_visual_anim, "field 'mAnimator'"), R.id.activity_word_visual_anim, "field 'mAnimator'", ViewAnimator.class);
        visualChartMainBaseActivity.mChartView = Utils.castView(Utils.findRequiredView(view, R.id.activity_word_visual_chart, "field 'mChartView'"), R.id.activity_word_visual_chart, "field 'mChartView'", LineChart.class);
        visualChartMainBaseActivity.mKeyView = Utils.castView(Utils.findRequiredView(view, R.id.activity_word_visual_word_key, "field 'mKeyView'"), R.id.activity_word_visual_word_key, "field 'mKeyView'", TextView.class);
        visualChartMainBaseActivity.mWordView = Utils.castView(Utils.findRequiredView(view, R.id.activity_word_visual_word_value, "field 'mWordView'"), R.id.activity_word_visual_word_value, "field 'mWordView'", TextView.class);
        visualChartMainBaseActivity.mNumsView = Utils.castView(Utils.findRequiredView(view, R.id.activity_word_visual_num_value, "field 'mNumsView'"), R.id.activity_word_visual_num_value, "field 'mNumsView'", TextView.class);
        // Course, funder and visual-word are both fields and click targets, so each is looked up
        // once and reused for the cast, the stored reference and the listener.
        View clickView = Utils.findRequiredView(view, R.id.activity_word_visual_course, "field 'mCourseView' and method 'onRouterClick'");
        visualChartMainBaseActivity.mCourseView = Utils.castView(clickView, R.id.activity_word_visual_course, "field 'mCourseView'", TextView.class);
        this.courseView = clickView;
        // DebouncingOnClickListener passes a click to doClick only when no other debounced click
        // is pending, so a rapid second tap is dropped.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on, and onRouterClick picks its target by the view's
                // id.
                visualChartMainBaseActivity.onRouterClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.activity_word_visual_funder, "field 'mFunderView' and method 'onRouterClick'");
        visualChartMainBaseActivity.mFunderView = Utils.castView(clickView, R.id.activity_word_visual_funder, "field 'mFunderView'", TextView.class);
        this.funderView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                visualChartMainBaseActivity.onRouterClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.activity_word_visual_word, "field 'mVisualWordView' and method 'onRouterClick'");
        visualChartMainBaseActivity.mVisualWordView = Utils.castView(clickView, R.id.activity_word_visual_word, "field 'mVisualWordView'", TextView.class);
        this.visualWordView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                visualChartMainBaseActivity.onRouterClick(v);
            }
        });
        // The divider lines are bound as fields only, with no listener, so nothing of theirs is
        // kept for unbind.
        visualChartMainBaseActivity.mCourseLine = Utils.findRequiredView(view, R.id.activity_word_visual_course_line, "field 'mCourseLine'");
        visualChartMainBaseActivity.mFunderLine = Utils.findRequiredView(view, R.id.activity_word_visual_funder_line, "field 'mFunderLine'");
        visualChartMainBaseActivity.mVisualWordLine = Utils.findRequiredView(view, R.id.activity_word_visual_word_line, "field 'mVisualWordLine'");
        // From here on the views have no activity field; only the reference needed to detach the
        // listener is stored.
        clickView = Utils.findRequiredView(view, R.id.activity_word_visual_back, "method 'onClick'");
        this.backView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                visualChartMainBaseActivity.onClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.activity_word_visual_more, "method 'onClick'");
        this.moreView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                visualChartMainBaseActivity.onClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.activity_word_visual_fail, "method 'onClick'");
        this.failView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                visualChartMainBaseActivity.onClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.activity_word_visual_scholar, "method 'onRouterClick'");
        this.scholarView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                visualChartMainBaseActivity.onRouterClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.activity_word_visual_organize, "method 'onRouterClick'");
        this.organizeView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                visualChartMainBaseActivity.onRouterClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VisualChartMainBaseActivity visualChartMainBaseActivity = this.target;
        // Calling unbind twice finds target already null and throws rather than clearing twice.
        if (visualChartMainBaseActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // With the fields nulled, the null checks in VisualChartMainBaseActivity skip views that
        // are no longer bound.
        visualChartMainBaseActivity.mNameView = null;
        visualChartMainBaseActivity.mAnimator = null;
        visualChartMainBaseActivity.mChartView = null;
        visualChartMainBaseActivity.mKeyView = null;
        visualChartMainBaseActivity.mWordView = null;
        visualChartMainBaseActivity.mNumsView = null;
        visualChartMainBaseActivity.mCourseView = null;
        visualChartMainBaseActivity.mFunderView = null;
        visualChartMainBaseActivity.mVisualWordView = null;
        visualChartMainBaseActivity.mCourseLine = null;
        visualChartMainBaseActivity.mFunderLine = null;
        visualChartMainBaseActivity.mVisualWordLine = null;
        // Listeners are detached through the stored views, since the activity fields were cleared
        // above and some views never had a field.
        this.courseView.setOnClickListener(null);
        this.courseView = null;
        this.funderView.setOnClickListener(null);
        this.funderView = null;
        this.visualWordView.setOnClickListener(null);
        this.visualWordView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.failView.setOnClickListener(null);
        this.failView = null;
        this.scholarView.setOnClickListener(null);
        this.scholarView = null;
        this.organizeView.setOnClickListener(null);
        this.organizeView = null;
    }
}
