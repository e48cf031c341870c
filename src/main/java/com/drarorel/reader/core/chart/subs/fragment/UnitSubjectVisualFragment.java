package com.drarorel.reader.core.chart.subs.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.drarorel.reader.core.chart.bean.LineChartWarpBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.adapter.WordVisualOneLineAdapter;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.chart.callbacks.UnitSubjectResponseHandler;
import app.chart2.LineChartUtil;
import app.dialog2.DispatchClickListener;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import app.util2.ViewUtils;
import layout.LayoutParamsFactory;
import log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Portrait screen of an organisation's papers in one subject by year: a line chart with the
 * newest year's count and its change in a list header, and one row per year, newest first. The
 * landscape button opens the same chart over the last five years.
 */
public class UnitSubjectVisualFragment extends ButterKnifeFragment implements OnChartValueSelectedListener {

    public static final int DEFAULT_INDEX = 0;

    public VisualParam visualParam;
    public View headerView;
    public HeaderHolder headerHolder;
    public WordVisualOneLineAdapter adapter;

    @BindView(R.id.fragment_unit_subject_visual_anim)
    public ViewAnimator mAnimator;
    @BindView(R.id.fragment_unit_subject_visual_view)
    public ListView mListView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unit_subject_visual;
    }

    public static class HeaderHolder {
        @BindView(R.id.head_unit_subject_visual_year)
        public TextView mYearView;
        @BindView(R.id.head_unit_subject_visual_nums)
        public TextView mNumsView;
        @BindView(R.id.head_unit_subject_visual_rate)
        public TextView mRateView;
        @BindView(R.id.head_unit_subject_visual_line_chart)
        public LineChart mChartView;
        @BindView(R.id.head_unit_subject_visual_orientation)
        public ImageView mLandscapeView;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        headerView = inflater.inflate(R.layout.head_unit_subject_visual, container, false);
        headerView.setLayoutParams(LayoutParamsFactory.create());
        headerHolder = new HeaderHolder(headerView);
        headerHolder.mLandscapeView.setOnClickListener(new DispatchClickListener(this, 7));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            this.visualParam = (VisualParam) getArguments().getSerializable("VisualParam");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.addHeaderView(headerView, null, false);
        adapter = new WordVisualOneLineAdapter();
        loadData();
    }

    @OnClick(R.id.fragment_unit_subject_visual_fail)
    public void reLoad() {
        // Children: 0 while loading, 1 once the chart is shown, 2 on failure.
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    public final void loadData() {
        // The action names (the yearly totals) were set by the screen before the param came here.
        String json = JSON.toJSONString(visualParam);
        Logger2.debug(json);
        AppUtils.postJsonMediaType("V5", "https://analytics.example/m002/api/search/analyze", json, new UnitSubjectResponseHandler(this));
    }

    /**
     * A zero or positive rate shows red with the rise icon, a negative one green with the drop
     * icon; the text always shows the absolute value. The oldest year (no earlier one) shows a
     * dash.
     */
    public final void updateHeader(String year, int nums, int rate, boolean oldest) {
        headerHolder.mYearView.setText(String.format(Locale.getDefault(), "%s 年发文量", year));
        headerHolder.mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", adapter.formatNumber(nums)));
        if (oldest) {
            headerHolder.mRateView.setTextColor(Color.parseColor("#333333"));
            headerHolder.mRateView.setText("\u2015 \u2015");
            ViewUtils.setDrawableRight(headerHolder.mRateView, null);
        } else if (rate >= 0) {
            headerHolder.mRateView.setTextColor(Color.parseColor("#CD3333"));
            headerHolder.mRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()), headerHolder.mRateView, R.drawable.icon_visual_thin_rate_rise);
        } else {
            headerHolder.mRateView.setTextColor(Color.parseColor("#329900"));
            headerHolder.mRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()), headerHolder.mRateView, R.drawable.icon_visual_thin_rate_drop);
        }
    }

    /**
     * The chart is drawn from the years in server order (oldest first); the list then shows the
     * same beans newest first, and the header starts on the newest year.
     */
    public final void showChart(LineChartWarpBean warpBean) {
        if (getContext() == null) return;
        ArrayList<LineChartBean> beans = warpBean.getData() == null ? new ArrayList<>() : warpBean.getData();
        ArrayList<List<LineChartBean>> lists = new ArrayList<>();
        lists.add(beans);
        LineChartUtil.setupLineChartWithListener(headerHolder.mChartView, 20F, lists, this);
        Collections.reverse(beans);
        adapter.beans = beans;
        mListView.setAdapter(adapter);
        if (beans.size() > 0) {
            updateHeader(beans.get(0).getYear(), beans.get(0).getNums(), adapter.getRate(0), beans.size() == 1);
        }
        if (mAnimator != null) mAnimator.setDisplayedChild(1);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        LineChartBean bean = (LineChartBean) e.getData();
        // Chart x counts from the oldest year, the list from the newest.
        int position = adapter.getCount() - 1 - (int) e.getX();
        updateHeader(bean.getYear(), bean.getNums(), adapter.getRate(position), position == adapter.getCount() - 1);
    }

    /**
     * Expects row[key] = {Name, FWL: {Total, YearResult: [[year, count], ...]}}, counts as
     * integer strings.
     */
    public final LineChartWarpBean parseWarpBean(JSONObject row, String key) throws JSONException {
        ArrayList<LineChartBean> chartBeans = new ArrayList<>();
        LineChartWarpBean warpBean = new LineChartWarpBean();
        JSONObject data = row.getJSONObject(key);
        JSONArray yearResult = data.getJSONObject("FWL").getJSONArray("YearResult");
        warpBean.setWord(data.getString("Name"));
        warpBean.setNums(data.getJSONObject("FWL").getInt("Total"));
        warpBean.setData(chartBeans);
        for (int i = 0; i < yearResult.length(); i++) {
            JSONArray array = yearResult.getJSONArray(i);
            chartBeans.add(new LineChartBean(array.getString(0), Integer.valueOf(array.getString(1))));
        }
        return warpBean;
    }

    /**
     * Uses only the first row and its first key. No rows or a JSON error shows the failure view;
     * a blank key shows an empty chart.
     */
    public static void handleResponse(UnitSubjectVisualFragment fragment, JSONObject response) {
        try {
            Logger2.debug(response.toString());
            LineChartWarpBean warpBean = new LineChartWarpBean();
            JSONArray rows = response.getJSONArray("rows");
            if (rows != null && rows.length() > 0) {
                JSONObject row = rows.getJSONObject(DEFAULT_INDEX);
                String key = AppUtils.firstKey(row);
                if (!AppUtils.isBlank(key)) {
                    warpBean = fragment.parseWarpBean(row, key);
                }
                fragment.showChart(warpBean);
            } else {
                if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
            }
        } catch (JSONException ex) {
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }
}
