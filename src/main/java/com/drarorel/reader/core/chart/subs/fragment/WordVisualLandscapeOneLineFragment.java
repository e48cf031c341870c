/*
 * Shows a landscape line chart of yearly publication counts for the query in the VisualParam
 * argument, with a header giving one year's count and its change from the year before. loadData
 * posts the parameters as JSON. parseResponse takes the first row, parseYears turns its year list
 * into LineChartBean points, and renderChart draws them and fills the header for the latest year.
 * Tapping a point recomputes the header through onValueSelected. mAnimator shows child 0 while
 * loading, 1 for the chart and 2 on failure, and the failure view reloads through OnClick.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.chart2.LineChartUtil;
import app.fragment.ButterKnifeFragment;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import app.util2.ViewUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.drarorel.reader.core.chart.bean.LineChartWarpBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.github.mikephil.charting.charts.LineChart;

import http.HttpCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import log.Logger2;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * 横屏 年发文量分析
 */

public class WordVisualLandscapeOneLineFragment extends ButterKnifeFragment implements OnChartValueSelectedListener {

    /**
     * The generated binding class assigns these fields and sets them to null on unbind, which is
     * why mAnimator is null-checked in the response paths.
     */
    @BindView(R.id.visual_online_switch)
    public ViewAnimator mAnimator;
    @BindView(R.id.visual_online_year)
    public TextView mYearView;
    @BindView(R.id.visual_online_nums)
    public TextView mNumsView;
    @BindView(R.id.visual_online_rate)
    public TextView mRateView;
    @BindView(R.id.visual_online_chart)
    public LineChart mChartView;

    /**
     * Taken from the "VisualParam" argument in onCreate. loadData serializes it without a check,
     * so the fragment needs that argument.
     */
    public VisualParam visualParam;

    /**
     * Groups thousands in the header count; for example, 12345 becomes "12,345" using the default
     * locale's separators.
     */
    public DecimalFormat numberFormat;
    /**
     * Holds a single series, the list last passed to renderChart. onValueSelected finds a point
     * and its predecessor by position in chartData.get(0).
     */
    public List<List<LineChartBean>> chartData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visual_online_landscape;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            visualParam = (VisualParam) getArguments().getSerializable("VisualParam");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chartData = new ArrayList<>();
        // Created before loadData because updateStats formats with it once the response arrives.
        numberFormat = new DecimalFormat("#,###");
        loadData();
    }

    public static void parseResponse(WordVisualLandscapeOneLineFragment fragment, JSONObject result) {
        try {
            Logger2.log(result.toString());
            LineChartWarpBean data = new LineChartWarpBean();
            JSONArray rows = result.getJSONArray("rows");
            if (rows != null && rows.length() > 0) {
                JSONObject item = rows.getJSONObject(0);
                String key = AppUtils.firstKey(item);
                if (!AppUtils.isBlank(key))
                    data = fragment.parseYears(item, key);
                // A blank key or an empty year list has nothing to draw: the failure child shows.
                if (data.getData() == null || data.getData().isEmpty()) {
                    if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
                    return;
                }
                fragment.renderChart(data);
                // renderChart does not switch the animator, so the chart child is shown here after
                // drawing.
                if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(1);
            } else {
                if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
            }
        } catch (JSONException exp) {
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Only the sign of rate picks the style: zero or more gets the first colour and the rise icon,
     * and anything below zero gets the second colour and the drop icon. The text shows the
     * absolute value, so -20 is displayed as "20%" beside the drop icon. nums is formatted with
     * numberFormat, which must already exist.
     */
    public final void updateStats(String year, int nums, int rate) {
        if (rate >= 0) {
            mYearView.setText(String.format(Locale.getDefault(), "%s 年发文量", year));
            mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", numberFormat.format(nums)));
            mRateView.setTextColor(Color.parseColor("#CD3333"));
            mRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(getContext(), mRateView, R.drawable.icon_visual_thin_rate_rise);
        } else {
            mYearView.setText(String.format(Locale.getDefault(), "%s 年发文量", year));
            mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", numberFormat.format(nums)));
            mRateView.setTextColor(Color.parseColor("#329900"));
            mRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(getContext(), mRateView, R.drawable.icon_visual_thin_rate_drop);
        }
    }

    /**
     * Replaces chartData with a one-series list so that later selections index the points just
     * drawn. The header treats the last point as the latest year and compares it with the point
     * before, so the rows must arrive in year order. The list must not be empty; parseResponse
     * returns before calling this otherwise.
     */
    public final void renderChart(LineChartWarpBean dataSet) {
        chartData = new ArrayList<>();
        List<LineChartBean> warpData = dataSet.getData();
        chartData.add(warpData);
        LineChartUtil.setupLineChartWithListener(mChartView, 5f, chartData, this);
        if (warpData.size() >= 2) {
            LineChartBean today = warpData.get(warpData.size() - 1);
            LineChartBean todayLast = warpData.get(warpData.size() - 2);
            // avoid dividing by zero when the previous year has no publications
            int todayLastPublish = todayLast.getNums() == 0 ? 1 : todayLast.getNums();
            // Integer percentage change, truncated toward zero. 150 after 100 gives 50, and 80
            // after 100 gives -20. 30 after 0 divides by 1 and gives 3000.
            int percent = (today.getNums() - todayLast.getNums()) * 100 / todayLastPublish;
            updateStats(today.getYear(), today.getNums(), percent);
        } else {
            // A single year has no previous value, so the change is shown as 100% in the rise
            // style.
            LineChartBean today = warpData.get(0);
            updateStats(today.getYear(), today.getNums(), 100);
        }
    }

    /**
     * Expects remote[key] to hold "Name" and an "FWL" object with an integer "Total" and a
     * "YearResult" array of [year, count] pairs, with the count given as a numeric string. For
     * example, [[y1,"40"],[y2,"55"]] gives the points y1→40 and y2→55 in array order, and the year
     * is kept as text. A missing field raises JSONException, which parseResponse turns into the
     * failure child.
     */
    public final LineChartWarpBean parseYears(JSONObject remote, String key) throws JSONException {
        ArrayList<LineChartBean> list = new ArrayList<>();
        LineChartWarpBean warpBean = new LineChartWarpBean();
        JSONObject units = remote.getJSONObject(key);
        JSONObject temp = units.getJSONObject("FWL");
        JSONArray yearsResult = temp.getJSONArray("YearResult");
        warpBean.setWord(units.getString("Name"));
        warpBean.setNums(temp.getInt("Total"));
        warpBean.setData(list);
        for (int i = 0; i < yearsResult.length(); i++) {
            JSONArray row = yearsResult.getJSONArray(i);
            String year = row.getString(0);
            String publish = row.getString(1);
            LineChartBean chartBean = new LineChartBean(year, Integer.valueOf(publish));
            list.add(chartBean);
        }
        return warpBean;
    }

    public final void loadData() {
        // Logs the outgoing parameters, which are sent exactly as they were read from the
        // arguments.
        Logger2.log(JSON.toJSONString(visualParam));
        AppUtils.postJsonMediaType("V5", "https://bcd.publisher.example/m002/api/search/analyze",
                JSON.toJSONString(visualParam), new HttpCallback() {
                    @Override
                    public void onSuccess(int statusCode, Headers headers, Object data) {
                        String bean = (String) data;
                        // Ignores the response when the fragment has been detached.
                        if (getContext() == null) return;
                        try {
                            WordVisualLandscapeOneLineFragment.parseResponse(WordVisualLandscapeOneLineFragment.this, new JSONObject(bean));
                        } catch (JSONException exp) {
                            exp.printStackTrace();
                            // Invalid JSON goes to onFailure, ending on the failure child just
                            // like a network error.
                            onFailure(exp);
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        if (mAnimator != null) mAnimator.setDisplayedChild(2);
                    }
                });
    }

    @OnClick({R.id.visual_switch_portrait, R.id.visual_online_fail})
    public void OnClick(View view) {
        // Both bound views share this handler, so the view id decides the action: the portrait
        // switch finishes the activity, and the failure view reloads.
        switch (view.getId()) {
            case R.id.visual_switch_portrait:
                ActivityFinisher.finishWithSlideOut(getActivity());
                break;
            case R.id.visual_online_fail:
                // Back to child 0 while the new request runs.
                if (mAnimator != null) mAnimator.setDisplayedChild(0);
                loadData();
                break;
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Treats e.getData() as a LineChartBean. (int) e.getX() is used as the position in chartData.get(0)
        // to find the previous point.
        LineChartBean lineChartBean = (LineChartBean) e.getData();
        String year = lineChartBean.getYear();
        int nums = lineChartBean.getNums();
        int index = (int) e.getX();
        int percent = 100;
        // The first point has no predecessor, so index 0 keeps the 100% default, matching
        // renderChart's single-year case. Otherwise the change uses the same integer formula as
        // renderChart; for example, 55 after 40 gives 1500 / 40, which truncates to 37.
        if (chartData.get(0).size() >= 2 && index > 0) {
            LineChartBean todayChart = chartData.get(0).get(index);
            LineChartBean todayLastChart = chartData.get(0).get(index - 1);
            int todayLastPublish = todayLastChart.getNums() == 0 ? 1 : todayLastChart.getNums();
            percent = (todayChart.getNums() - todayLastChart.getNums()) * 100 / todayLastPublish;
        }
        updateStats(year, nums, percent);
    }

    public void r() {
    }
}
