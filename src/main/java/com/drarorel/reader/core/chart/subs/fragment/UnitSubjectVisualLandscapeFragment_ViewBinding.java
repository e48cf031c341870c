/*
 * Connects the fragment's annotated fields and click handlers to views in the inflated layout, and
 * detaches them later. The constructor looks up each required view by ID, casts it to the field's
 * type and assigns it into the fragment, then attaches debounced click listeners that call reLoad
 * and onBack. unbind can run only once: it clears the fragment's view fields and both listeners,
 * which is why the fragment checks mAnimator for null.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnitSubjectVisualLandscapeFragment_ViewBinding implements Unbinder {
    public UnitSubjectVisualLandscapeFragment target;
    /**
     * Kept so that unbind can remove its click listener.
     */
    public View failView;
    public View orientationView;

    public UnitSubjectVisualLandscapeFragment_ViewBinding(UnitSubjectVisualLandscapeFragment target, View aView) {
        this.target = target;
        // Each lookup names its field in the message, so a missing view or one of the wrong type
        // reports which field failed.
        target.mAnimator = Utils.castView(Utils.findRequiredView(aView, R.id.fragment_word_visual_units_anim, "field 'mAnimator'"), R.id.fragment_word_visual_units_anim, "field 'mAnimator'", ViewAnimator.class);
        target.mYearView = Utils.castView(Utils.findRequiredView(aView, R.id.head_unit_subject_visual_year, "field 'mYearView'"), R.id.head_unit_subject_visual_year, "field 'mYearView'", TextView.class);
        target.mNumsView = Utils.castView(Utils.findRequiredView(aView, R.id.head_unit_subject_visual_nums, "field 'mNumsView'"), R.id.head_unit_subject_visual_nums, "field 'mNumsView'", TextView.class);
        target.mRateView = Utils.castView(Utils.findRequiredView(aView, R.id.head_unit_subject_visual_rate, "field 'mRateView'"), R.id.head_unit_subject_visual_rate, "field 'mRateView'", TextView.class);
        target.mChartView = Utils.castView(Utils.findRequiredView(aView, R.id.head_unit_subject_visual_line_chart, "field 'mChartView'"), R.id.head_unit_subject_visual_line_chart, "field 'mChartView'", LineChart.class);
        failView = Utils.findRequiredView(aView, R.id.fragment_word_visual_units_fail, "method 'reLoad'");
        // The debouncing listener ignores a click that comes right after one it has just handled,
        // so a double tap starts only one reload.
        failView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reLoad();
            }
        });
        orientationView = Utils.findRequiredView(aView, R.id.head_unit_subject_visual_keywords_orientation, "method 'onBack'");
        orientationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        UnitSubjectVisualLandscapeFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the binding no longer refers to the fragment.
        this.target = null;
        target.mAnimator = null;
        target.mYearView = null;
        target.mNumsView = null;
        target.mRateView = null;
        target.mChartView = null;
        // Removing the listeners stops them from calling into the fragment after unbinding.
        failView.setOnClickListener(null);
        failView = null;
        orientationView.setOnClickListener(null);
        orientationView = null;
    }
}
