/*
 * onViewCreated starts loadData, which posts the serialized VisualParam and passes the parsed
 * answer to handleResponse. handleResponse builds one ComChartBean per year and gives the list to
 * showChartData, which draws the chart, fills the header with the earliest year and shows the
 * chart child. Tapping an entry calls onValueSelected, which refreshes the header from that entry.
 * The ViewAnimator shows loading at 0, the chart at 1 and the failure view at 2. Clicking the
 * failure view runs reLoad, which goes back to loading and requests again.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import http.HttpCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.chart2.CombinedChartUtil;
import app.fragment.ButterKnifeFragment;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.ComChartBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.github.mikephil.charting.charts.CombinedChart;

import java.text.DecimalFormat;
import java.util.ArrayList;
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
 * Landscape variant of the funded papers chart (bars: funded papers; line: their share in
 * percent), without the list or CSV export. portrait() finishes the hosting activity to go back.
 */
public class FundChartVisualLandscapeFragment extends ButterKnifeFragment implements OnChartValueSelectedListener {

    /**
     * The index of the row read from the answer and of the year the header starts on.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Groups thousands, so 12345 papers show as "12,345 篇".
     */
    public final DecimalFormat numberFormat = new DecimalFormat("#,###");
    public VisualParam param;

    @BindView(R.id.fragment_fund_chart_visual_landscape_anim)
    public ViewAnimator mAnimator;
    @BindView(R.id.head_fund_chart_visual_landscape_year)
    public TextView mYearView;
    @BindView(R.id.head_fund_chart_visual_landscape_nums)
    public TextView mNumsView;
    @BindView(R.id.head_fund_chart_visual_landscape_rate)
    public TextView mRateView;
    @BindView(R.id.head_fund_chart_visual_landscape_chart)
    public CombinedChart mChartView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_chart_visual_landscape;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // param is read once here and reused by every reload.
            param = (VisualParam) getArguments().getSerializable("VisualParam");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @OnClick(R.id.fragment_fund_chart_visual_landscape_fail)
    public void reLoad() {
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    @OnClick(R.id.head_fund_chart_visual_landscape_orientation)
    public void portrait() {
        ActivityFinisher.finishWithSlideOut(getActivity());
    }

    public final void updateHeader(String year, int nums, int rate) {
        mYearView.setText(String.format(Locale.getDefault(), "%s 年度基金资助发文量", year));
        mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", numberFormat.format(nums)));
        // %% prints a literal percent sign, so a rate of 18 shows as "18%".
        mRateView.setText(String.format(Locale.getDefault(), "%d%%", rate));
    }

    public final void loadData() {
        // AppUtils.withActionNames runs on the parameters before they are serialized, so whatever
        // it sets is part of the posted JSON.
        AppUtils.withActionNames(param);
        String json = JSON.toJSONString(param);
        Logger2.log(json);
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", json, new HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                // The mAnimator check covers a network failure that arrives after the view is
                // gone.
                if (mAnimator != null) mAnimator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String response = (String) body;
                // An answer that arrives after the fragment is detached is dropped. A body that is
                // not a JSON object shows the failure child.
                if (isAdded()) {
                    try {
                        handleResponse(FundChartVisualLandscapeFragment.this, new JSONObject(response));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mAnimator != null) mAnimator.setDisplayedChild(2);
                    }
                }
            }
        });
    }

    /**
     * Same handling as the portrait screen: rows[0] under its first key holds FWL.CJFDFund as
     * [[year, papers, funded papers], ...]; no rows, a blank key or a JSON error shows the failure
     * child.
     */
    public static void handleResponse(FundChartVisualLandscapeFragment fragment, JSONObject object) {
        try {
            Logger2.log(object.toString());
            JSONArray rows = object.getJSONArray("rows");
            if (rows.length() > 0) {
                JSONObject first = rows.getJSONObject(DEFAULT_INDEX);
                String key = AppUtils.firstKey(first);
                if (!AppUtils.isBlank(key)) {
                    ArrayList<ComChartBean> beans = new ArrayList<>();
                    // Each entry is [year, papers, funded papers].
                    JSONArray fwl = first.getJSONObject(key).getJSONObject("FWL").getJSONArray("CJFDFund");
                    for (int i = 0; i < fwl.length(); i++) {
                        JSONArray item = fwl.getJSONArray(i);
                        int deno = Integer.parseInt(item.getString(1));
                        int nume = Integer.parseInt(item.getString(2));
                        // The line value is the funded share in whole percent, truncated: 37
                        // funded of 200 papers gives 3700 / 200 = 18. A year with 0 papers gets 0
                        // instead of a division by zero. The bar value is the funded count.
                        beans.add(new ComChartBean(item.getString(0), deno > 0 ? nume * 100 / deno : 0, nume));
                    }
                    fragment.showChartData(beans);
                    return;
                }
            }
            // Reached when rows is empty or the first row's key is blank.
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        } catch (JSONException e) {
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }

    /**
     * The answer lists the newest year first; the chart shows the years in ascending order and the
     * header starts on the earliest.
     */
    public final void showChartData(ArrayList<ComChartBean> list) {
        // Nothing is drawn once the fragment is detached.
        if (getContext() == null) return;
        // Reverses a copy, so the list passed in keeps its order. For example, 2023, 2022, 2021
        // become 2021, 2022, 2023, and the header shows 2021.
        ArrayList<ComChartBean> reverse = new ArrayList<>(list);
        java.util.Collections.reverse(reverse);
        CombinedChartUtil.setupCombinedChart(mChartView, 5.0f, reverse);
        mChartView.setOnChartValueSelectedListener(this);
        // An empty list leaves the header unchanged but still shows the chart child.
        if (reverse.size() > 0) {
            ComChartBean first = reverse.get(DEFAULT_INDEX);
            updateHeader(first.getYear(), first.getBarsValue(), first.getLineValue());
        }
        if (mAnimator != null) mAnimator.setDisplayedChild(1);
    }

    @Override
    public void onValueSelected(Entry chartEntry, Highlight highlight) {
        // The entry's data is cast to the ComChartBean it was drawn from; an entry with no data
        // leaves the header as it is.
        ComChartBean comBean = (ComChartBean) chartEntry.getData();
        if (comBean != null) {
            updateHeader(comBean.getYear(), comBean.getBarsValue(), comBean.getLineValue());
        }
    }
}
