/*
 * Shows a per-year count line chart in landscape, with a header for one selected year that gives
 * its count and its percent change against the year before. The VisualParam from the arguments is
 * posted as JSON, and a successful reply flows through handleResponse, parseWarpBean and
 * showChart, which draws the chart and fills the header for the newest year. Tapping a point runs
 * onValueSelected, which recomputes the change for that year from chartBeans, the list that
 * showChart reversed to newest first. The ViewAnimator shows child 1 with the chart and child 2 on
 * any failure, and reLoad switches it to child 0 before it loads again.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.drarorel.reader.core.chart.bean.LineChartWarpBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.github.mikephil.charting.charts.LineChart;

import app.fragment.ButterKnifeFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.chart2.LineChartUtil;

import app.launcher.ActivityFinisher;

import app.util.AppUtils;

import app.util2.ViewUtils;

import http.HttpCallback;

import image.ImageLoader;

import util.StringUtil;

import log.Logger2;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnitSubjectVisualLandscapeFragment extends ButterKnifeFragment implements OnChartValueSelectedListener {

    /**
     * Groups thousands, so 12345 is shown as "12,345".
     */
    public final DecimalFormat numberFormat = new DecimalFormat("#,###");
    public VisualParam visualParam;
    /**
     * Set by showChart and kept newest first; onValueSelected indexes it from the chart x value.
     */
    public ArrayList<LineChartBean> chartBeans;

    @BindView(R.id.fragment_word_visual_units_anim)
    public ViewAnimator mAnimator;
    @BindView(R.id.head_unit_subject_visual_year)
    public TextView mYearView;
    @BindView(R.id.head_unit_subject_visual_nums)
    public TextView mNumsView;
    @BindView(R.id.head_unit_subject_visual_rate)
    public TextView mRateView;
    @BindView(R.id.head_unit_subject_visual_line_chart)
    public LineChart mChartView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unit_subject_visual_landscape;
    }

    @Override
    public void onCreate(Bundle mBundle) {
        super.onCreate(mBundle);
        // loadData needs visualParam, so the fragment must be created with a "VisualParam"
        // argument.
        if (getArguments() != null)
            this.visualParam = (VisualParam) getArguments().getSerializable("VisualParam");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each newly created view starts its own request.
        loadData();
    }

    @OnClick(R.id.fragment_word_visual_units_fail)
    public void reLoad() {
        // Moves the animator off the failure view to child 0 before the new request is sent.
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    @Override
    public void onNothingSelected() {
    }

    @OnClick(R.id.head_unit_subject_visual_keywords_orientation)
    public void onBack() {
        ActivityFinisher.finishWithSlideOut(getActivity());
    }

    /**
     * position is a chart x index, where 0 is the oldest year, which has no year before it, so it
     * gets a dash mark and no icon instead of a rate. Otherwise the sign of rate picks red text
     * with the rise icon for zero or growth, and green text with the drop icon for a fall. The
     * text shows only the magnitude, so a rate of -25 shows "25%".
     */
    public final void updateHeader(String year, int nums, int rate, int position) {
        if (position == 0) {
            mYearView.setText(String.format(Locale.getDefault(), "%s 年发文量", year));
            mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", numberFormat.format(nums)));
            mRateView.setTextColor(Color.parseColor("#333333"));
            mRateView.setText("\u2015 \u2015");
            ViewUtils.setDrawableRight(mRateView, null);
        } else if (rate >= 0) {
            mYearView.setText(String.format(Locale.getDefault(), "%s 年发文量", year));
            mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", numberFormat.format(nums)));
            mRateView.setTextColor(Color.parseColor("#CD3333"));
            mRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()), mRateView, R.drawable.icon_visual_thin_rate_rise);
        } else {
            mYearView.setText(String.format(Locale.getDefault(), "%s 年发文量", year));
            mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", numberFormat.format(nums)));
            mRateView.setTextColor(Color.parseColor("#329900"));
            mRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()), mRateView, R.drawable.icon_visual_thin_rate_drop);
        }
    }

    public final void showChart(LineChartWarpBean warpBean) {
        // Returns when detached, because updateHeader needs a context to load the rate icon.
        if (getContext() == null) return;
        // The chart helper takes a list of series, and this chart has one.
        ArrayList<List<LineChartBean>> lists = new ArrayList<>();
        lists.add(warpBean.getData());
        // The fragment is passed as the listener so that taps reach onValueSelected.
        LineChartUtil.setupLineChartWithListener(mChartView, 20F, lists, UnitSubjectVisualLandscapeFragment.this);

        chartBeans = warpBean.getData();
        // After the reversal, index 0 is the newest year and index 1 the year before, which is the
        // mapping onValueSelected relies on.
        Collections.reverse(chartBeans);

        // A single entry falls into the next branch and shows a fixed rate of 100.
        if (chartBeans.size() >= 2) {
            LineChartBean currentBean = chartBeans.get(0);
            LineChartBean lastYearBean = chartBeans.get(1);

            // A previous-year count of zero is divided as 1, so going from 0 to 5 gives a rate of
            // 500 instead of a division by zero.
            int lastYearNums = lastYearBean.getNums() == 0 ? 1 : lastYearBean.getNums();

            // Integer percent, truncated toward zero: 150 after 120 gives 3000 / 120 = 25, and 90
            // after 120 gives -25.
            int rate = ((currentBean.getNums() - lastYearBean.getNums()) * 100) / lastYearNums;
            // The newest year sits at chart x = size - 1, so that is passed as position; with two
            // or more entries it is never 0, and the rate is shown.
            updateHeader(currentBean.getYear(), currentBean.getNums(), rate, chartBeans.size() - 1);
            // Rewrites the year and count that updateHeader just set; the count here uses %d, so
            // it has no thousands separator.
            mYearView.setText(String.format(Locale.CHINA, "%s 年发文量", chartBeans.get(0).getYear()));
            mNumsView.setText(String.format(Locale.CHINA, "%d 篇", chartBeans.get(0).getNums()));
        } else if (chartBeans.size() > 0) {
            LineChartBean currentBean = chartBeans.get(0);
            updateHeader(currentBean.getYear(), currentBean.getNums(), 100, chartBeans.size() - 1);
            mYearView.setText(String.format(Locale.CHINA, "%s 年发文量", chartBeans.get(0).getYear()));
            mNumsView.setText(String.format(Locale.CHINA, "%d 篇", chartBeans.get(0).getNums()));
        }
        // Shows the chart view; if mAnimator has already been cleared by unbinding, nothing is
        // switched.
        if (mAnimator != null) mAnimator.setDisplayedChild(1);
    }

    /**
     * Reads response[actionName]. Its "Name" becomes the word, FWL.Total becomes the total count,
     * and each FWL.YearResult element is a two-item array of year and count, both read as strings.
     * Any missing key throws JSONException, which handleResponse turns into the failure view.
     */
    public final LineChartWarpBean parseWarpBean(JSONObject response, String actionName) throws JSONException {
        ArrayList<LineChartBean> chartBeans = new ArrayList<>();
        LineChartWarpBean warpBean = new LineChartWarpBean();
        JSONObject data = response.getJSONObject(actionName);
        JSONArray yearResult = data.getJSONObject("FWL").getJSONArray("YearResult");
        warpBean.setWord(data.getString("Name"));
        warpBean.setNums(data.getJSONObject("FWL").getInt("Total"));
        // The list is attached before the loop fills it.
        warpBean.setData(chartBeans);
        for (int i = 0; i < yearResult.length(); i++) {
            JSONArray array = yearResult.getJSONArray(i);
            String year = array.getString(0);
            String nums = array.getString(1);
            // Integer.valueOf parses the count string, so "120" becomes 120.
            chartBeans.add(new LineChartBean(year, Integer.valueOf(nums)));
        }
        return warpBean;
    }

    public final void loadData() {
        // Action names are set before serialization so that they are part of the posted JSON body.
        visualParam.setActionNames(AppUtils.totalYearKeys());

        AppUtils.postJsonMediaType("V5", "https://analytics.example/m002/api/search/analyze", JSON.toJSONString(visualParam), new HttpCallback() {
            @Override
            public void onFailure(Exception ex) {
                Logger2.debug(ImageLoader.appendMessage(ex, StringUtil.newBuilder("sam failure  ")));
                // A failed request shows child 2, with only the null check on the animator
                // guarding this path.
                if (mAnimator != null) mAnimator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object result) {
                String json = (String) result;
                // Drops the reply, before any view is touched, if the fragment was detached while
                // the request was running.
                if (!isAdded()) return;
                try {
                    handleResponse(UnitSubjectVisualLandscapeFragment.this, new JSONObject(json));
                } catch (JSONException ex) {
                    // A body that is not valid JSON is logged, and the failure view is shown.
                    ex.printStackTrace();
                    if (mAnimator != null) mAnimator.setDisplayedChild(2);
                }
            }
        });
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Each entry carries its LineChartBean as data, and that bean supplies the year and count
        // shown in the header.
        LineChartBean chartBean = (LineChartBean) e.getData();
        // chart x counts from the oldest year, while chartBeans is ordered newest first
        int position = chartBeans.size() - 1 - (int) e.getX();

        // Stays at 100 for the oldest year, which has no earlier entry to compare against.
        int rate = 100;

        // With five years, x = 4 gives position 0, the newest year, which is compared with
        // position 1. x = 0 gives position 4, the last index, so the rate stays 100.
        if (chartBeans.size() >= 2 && position < chartBeans.size() - 1) {
            LineChartBean currentBean = chartBeans.get(position);
            LineChartBean lastYearBean = chartBeans.get(position + 1);
            int lastYearNums = lastYearBean.getNums() == 0 ? 1 : lastYearBean.getNums();
            rate = ((currentBean.getNums() - lastYearBean.getNums()) * 100) / lastYearNums;
        }

        // Passes x rather than position, so the oldest year (x = 0) shows the dash mark instead of
        // a rate.
        updateHeader(chartBean.getYear(), chartBean.getNums(), rate, (int) e.getX());
    }

    /**
     * Uses only the first row and that row's first key. A blank key, no rows or a JSON error
     * shows the failure view.
     */
    public static void handleResponse(UnitSubjectVisualLandscapeFragment fragment, JSONObject response) {
        try {
            Logger2.debug(response.toString());
            LineChartWarpBean warpBean = new LineChartWarpBean();
            // getJSONArray throws when "rows" is missing, which lands in the catch below.
            JSONArray rows = response.getJSONArray("rows");
            if (rows != null && rows.length() > 0) {
                JSONObject row = rows.getJSONObject(0);
                // The first key of the row names the object that parseWarpBean reads.
                String actionName = AppUtils.firstKey(row);
                if (!AppUtils.isBlank(actionName)) {
                    warpBean = fragment.parseWarpBean(row, actionName);
                } else {
                    if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
                    return;
                }
                fragment.showChart(warpBean);
            } else {
                if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
            }
        } catch (JSONException ex) {
            // Also catches missing keys thrown from inside parseWarpBean.
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }
}
