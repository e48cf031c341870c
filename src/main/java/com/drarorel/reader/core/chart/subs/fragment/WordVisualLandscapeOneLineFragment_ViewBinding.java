/*
 * Binds WordVisualLandscapeOneLineFragment's five views from an inflated layout into its public
 * fields. It attaches click handling to the portrait-switch and failure views, and both are routed
 * to the fragment's single OnClick method, which tells them apart by view id. unbind reverses
 * this: it clears the fragment's fields, detaches both listeners and refuses a second call.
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

public class WordVisualLandscapeOneLineFragment_ViewBinding implements Unbinder {
    public WordVisualLandscapeOneLineFragment target;

    /**
     * Kept only so unbind can remove the listeners set on these two views.
     */
    public View portraitView;
    public View failView;

    public WordVisualLandscapeOneLineFragment_ViewBinding(final WordVisualLandscapeOneLineFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time with an error naming the quoted field or method
        // if the layout lacks the id, and castView checks the view's type in the same way, so
        // layout mismatches surface immediately.
        view = Utils.findRequiredView(source, R.id.visual_online_switch, "field 'mAnimator'");
        target.mAnimator = Utils.castView(view, R.id.visual_online_switch, "field 'mAnimator'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.visual_online_year, "field 'mYearView'");
        target.mYearView = Utils.castView(view, R.id.visual_online_year, "field 'mYearView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.visual_online_nums, "field 'mNumsView'");
        target.mNumsView = Utils.castView(view, R.id.visual_online_nums, "field 'mNumsView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.visual_online_rate, "field 'mRateView'");
        target.mRateView = Utils.castView(view, R.id.visual_online_rate, "field 'mRateView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.visual_online_chart, "field 'mChartView'");
        target.mChartView = Utils.castView(view, R.id.visual_online_chart, "field 'mChartView'", LineChart.class);
        view = Utils.findRequiredView(source, R.id.visual_switch_portrait, "method 'OnClick'");
        portraitView = view;
        // The clicked view is passed through so that OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.visual_online_fail, "method 'OnClick'");
        failView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        final WordVisualLandscapeOneLineFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of nulling the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mAnimator = null;
        target.mYearView = null;
        target.mNumsView = null;
        target.mRateView = null;
        target.mChartView = null;

        // Detaching the listeners releases the anonymous classes that capture the fragment, so
        // these views stop holding a reference to it after unbind.
        portraitView.setOnClickListener(null);
        portraitView = null;
        failView.setOnClickListener(null);
        failView = null;
    }
}
