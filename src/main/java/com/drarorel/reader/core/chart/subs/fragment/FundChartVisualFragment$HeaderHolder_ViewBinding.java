/*
 * Binds the header views of the fund chart to a FundChartVisualFragment.HeaderHolder. These are
 * four TextViews (year, count, rate, total), a CombinedChart, an ImageView, and the download
 * TextView. Each one is found by id under the header root and cast to its declared type. A missing
 * view or a type mismatch throws during binding, which is before the fragment writes to these
 * fields or attaches listeners to them.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.mikephil.charting.charts.CombinedChart;

import butterknife.internal.Utils;

public class FundChartVisualFragment$HeaderHolder_ViewBinding implements Unbinder {
    public FundChartVisualFragment.HeaderHolder target;

    public FundChartVisualFragment$HeaderHolder_ViewBinding(FundChartVisualFragment.HeaderHolder target, View source) {
        // The holder reference is kept only so that unbind can clear the same fields later.
        this.target = target;

        target.mYearView = Utils.castView(Utils.findRequiredView(source, R.id.head_fund_chart_visual_year,
                "field 'mYearView'"), R.id.head_fund_chart_visual_year, "field 'mYearView'", TextView.class);
        target.mNumsView = Utils.castView(Utils.findRequiredView(source, R.id.head_fund_chart_visual_nums,
                "field 'mNumsView'"), R.id.head_fund_chart_visual_nums, "field 'mNumsView'", TextView.class);
        target.mRateView = Utils.castView(Utils.findRequiredView(source, R.id.head_fund_chart_visual_rate,
                "field 'mRateView'"), R.id.head_fund_chart_visual_rate, "field 'mRateView'", TextView.class);
        target.mTotalView = Utils.castView(Utils.findRequiredView(source, R.id.head_fund_chart_visual_tote,
                "field 'mTotalView'"), R.id.head_fund_chart_visual_tote, "field 'mTotalView'", TextView.class);
        // The chart is cast to CombinedChart, which matches the type that
        // CombinedChartUtil.setupCombinedChart receives from the fragment.
        target.mChartView = Utils.castView(Utils.findRequiredView(source, R.id.head_fund_chart_visual_chart,
                "field 'mChartView'"), R.id.head_fund_chart_visual_chart, "field 'mChartView'", CombinedChart.class);
        target.mLandscapeView = Utils.castView(Utils.findRequiredView(source, R.id.head_fund_chart_visual_landscape,
                "field 'mLandscapeView'"), R.id.head_fund_chart_visual_landscape, "field 'mLandscapeView'", ImageView.class);
        target.mDownView = Utils.castView(Utils.findRequiredView(source, R.id.head_fund_chart_visual_down,
                "field 'mDownView'"), R.id.head_fund_chart_visual_down, "field 'mDownView'", TextView.class);
    }

    @Override
    public void unbind() {
        FundChartVisualFragment.HeaderHolder target = this.target;
        if (target == null) {
            // Reached only when unbind has already run, because the first call nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the binding's reference before the fields makes a repeat call fail fast.
            this.target = null;
            target.mYearView = null;
            target.mNumsView = null;
            target.mRateView = null;
            target.mTotalView = null;
            target.mChartView = null;
            target.mLandscapeView = null;
            target.mDownView = null;
        }
    }
}
