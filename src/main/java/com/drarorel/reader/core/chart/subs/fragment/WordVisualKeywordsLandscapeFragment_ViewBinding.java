/*
 * Binds WordVisualKeywordsLandscapeFragment's views from an inflated layout, wires its two click
 * targets, and undoes all of this in unbind. The constructor looks up each id, casts the view to
 * the field's type and writes it straight into the fragment's public fields. The failure view
 * calls reLoad and the orientation view calls portrait. Both clickable views are kept in fields so
 * unbind can detach their listeners.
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

public class WordVisualKeywordsLandscapeFragment_ViewBinding implements Unbinder {
    public WordVisualKeywordsLandscapeFragment target;

    public View reloadView;
    public View portraitView;

    public WordVisualKeywordsLandscapeFragment_ViewBinding(final WordVisualKeywordsLandscapeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView raises an error naming the quoted field when the layout lacks the id,
        // so a mismatched layout shows up at bind time rather than later as a null view.
        view = Utils.findRequiredView(source, R.id.fragment_word_visual_units_anim, "field 'mAnimator'");
        target.mAnimator = Utils.castView(view, R.id.fragment_word_visual_units_anim, "field 'mAnimator'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.head_word_visual_units_landscape_name, "field 'mNameView'");
        target.mNameView = Utils.castView(view, R.id.head_word_visual_units_landscape_name, "field 'mNameView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_word_visual_units_landscape_nums, "field 'mNumsView'");
        target.mNumsView = Utils.castView(view, R.id.head_word_visual_units_landscape_nums, "field 'mNumsView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_word_visual_units_landscape_char, "field 'mChartView'");
        target.mChartView = Utils.castView(view, R.id.head_word_visual_units_landscape_char, "field 'mChartView'", BarChart.class);
        view = Utils.findRequiredView(source, R.id.fragment_word_visual_units_fail, "method 'reLoad'");
        reloadView = view;
        // The debouncing listener forwards each accepted click to the fragment method named in the
        // lookup message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reLoad();
            }
        });
        view = Utils.findRequiredView(source, R.id.head_word_visual_units_landscape_orientation, "method 'portrait'");
        portraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.portrait();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and then cleared, so a second unbind finds null and throws
        // instead of running again.
        final WordVisualKeywordsLandscapeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mAnimator = null;
        target.mNameView = null;
        target.mNumsView = null;
        target.mChartView = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so these
        // views no longer keep it reachable.
        reloadView.setOnClickListener(null);
        reloadView = null;
        portraitView.setOnClickListener(null);
        portraitView = null;
    }
}
