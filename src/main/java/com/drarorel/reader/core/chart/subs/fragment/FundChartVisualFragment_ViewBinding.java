/*
 * Binds the fragment's ViewAnimator and ListView by id and casts them. It also wires clicks on the
 * failure view to reLoad. unbind clears both fields, removes the click listener, and throws if it
 * is called a second time.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FundChartVisualFragment_ViewBinding implements Unbinder {
    public FundChartVisualFragment fragment;
    public View reLoadView;

    public FundChartVisualFragment_ViewBinding(FundChartVisualFragment fragment, View source) {
        this.fragment = fragment;

        fragment.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.fragment_fund_chart_visual_anim,
                "field 'mAnimator'"), R.id.fragment_fund_chart_visual_anim, "field 'mAnimator'", ViewAnimator.class);
        fragment.mListView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_fund_chart_visual_view,
                "field 'mListView'"), R.id.fragment_fund_chart_visual_view, "field 'mListView'", ListView.class);
        // Stored so that unbind can later remove the listener from this same view.
        this.reLoadView = Utils.findRequiredView(source, R.id.fragment_fund_chart_visual_fail,
                "method 'reLoad'");
        // Clicks go through DebouncingOnClickListener, which calls reLoad from doClick.
        this.reLoadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        FundChartVisualFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this reference first makes a second unbind throw.
            this.fragment = null;
            fragment.mAnimator = null;
            fragment.mListView = null;
            // The anonymous listener holds the fragment, so removing it stops the view from
            // keeping the fragment reachable.
            this.reLoadView.setOnClickListener(null);
            this.reLoadView = null;
        }
    }
}
