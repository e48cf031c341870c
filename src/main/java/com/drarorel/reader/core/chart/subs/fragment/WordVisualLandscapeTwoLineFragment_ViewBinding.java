/*
 * Connects the fragment's annotated fields and click handler to views in the inflated layout, and
 * detaches them later. The constructor looks up each id in source, casts the view to the field's
 * type and assigns it on target. It wraps the two clickable views in debounced listeners that
 * forward to target.onClick. It keeps those two views so unbind can remove their listeners; unbind
 * then clears every view field it set and may run only once per instance.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordVisualLandscapeTwoLineFragment_ViewBinding implements Unbinder {
    public WordVisualLandscapeTwoLineFragment target;

    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    public View failView;
    public View portraitView;

    /**
     * findRequiredView throws if an id is missing from source, using the description string in its
     * message, and castView throws if the view is not of the given class.
     */
    public WordVisualLandscapeTwoLineFragment_ViewBinding(final WordVisualLandscapeTwoLineFragment target, View source) {
        this.target = target;

        View view;
        target.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.visual_two_line_switch, "field 'mAnimator'"), R.id.visual_two_line_switch, "field 'mAnimator'", ViewAnimator.class);
        target.mOneComYearView = Utils.castView(Utils.findRequiredView(source, R.id.word_visual_two_line_com_year_one, "field 'mOneComYearView'"), R.id.word_visual_two_line_com_year_one, "field 'mOneComYearView'", TextView.class);
        target.mTwoComYearView = Utils.castView(Utils.findRequiredView(source, R.id.word_visual_two_line_com_year_two, "field 'mTwoComYearView'"), R.id.word_visual_two_line_com_year_two, "field 'mTwoComYearView'", TextView.class);
        target.mOneWordView = Utils.castView(Utils.findRequiredView(source, R.id.word_visual_two_line_one_word, "field 'mOneWordView'"), R.id.word_visual_two_line_one_word, "field 'mOneWordView'", TextView.class);
        target.mOneNumsView = Utils.castView(Utils.findRequiredView(source, R.id.word_visual_two_line_one_nums, "field 'mOneNumsView'"), R.id.word_visual_two_line_one_nums, "field 'mOneNumsView'", TextView.class);
        target.mOneRateView = Utils.castView(Utils.findRequiredView(source, R.id.word_visual_two_line_one_rate, "field 'mOneRateView'"), R.id.word_visual_two_line_one_rate, "field 'mOneRateView'", TextView.class);
        target.mTwoWordView = Utils.castView(Utils.findRequiredView(source, R.id.word_visual_two_line_two_word, "field 'mTwoWordView'"), R.id.word_visual_two_line_two_word, "field 'mTwoWordView'", TextView.class);
        target.mTwoNumsView = Utils.castView(Utils.findRequiredView(source, R.id.word_visual_two_line_two_nums, "field 'mTwoNumsView'"), R.id.word_visual_two_line_two_nums, "field 'mTwoNumsView'", TextView.class);
        target.mTwoRateView = Utils.castView(Utils.findRequiredView(source, R.id.word_visual_two_line_two_rate, "field 'mTwoRateView'"), R.id.word_visual_two_line_two_rate, "field 'mTwoRateView'", TextView.class);
        target.mChartsView = Utils.castView(Utils.findRequiredView(source, R.id.word_visual_two_line_com_chart, "field 'mChartsView'"), R.id.word_visual_two_line_com_chart, "field 'mChartsView'", LineChart.class);
        // This view is both a bound field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.word_visual_two_line_com_portrait, "field 'mComLandView' and method 'onClick'");
        target.mComLandView = Utils.castView(view, R.id.word_visual_two_line_com_portrait, "field 'mComLandView'", ImageView.class);
        portraitView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the
        // rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The fail view has no field on target, so failView is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.visual_two_line_fail, "method 'onClick'");
        failView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WordVisualLandscapeTwoLineFragment target = this.target;
        // A second call throws, since the first call sets target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAnimator = null;
        target.mOneComYearView = null;
        target.mTwoComYearView = null;
        target.mOneWordView = null;
        target.mOneNumsView = null;
        target.mOneRateView = null;
        target.mTwoWordView = null;
        target.mTwoNumsView = null;
        target.mTwoRateView = null;
        target.mChartsView = null;
        target.mComLandView = null;
        // Removing the listeners stops the anonymous classes, which hold target, from forwarding
        // clicks after unbinding.
        portraitView.setOnClickListener(null);
        portraitView = null;
        failView.setOnClickListener(null);
        failView = null;
    }
}
