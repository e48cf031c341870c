/*
 * Shows a landscape bar chart of keywords for the query carried in the VisualParam argument.
 * onViewCreated calls loadData, which sets the request's action names to "keyword" and posts the
 * parameters as JSON. The success callback passes the parsed body to parseResponse, which builds
 * the bars with parseKeywords and draws them with renderChart. mAnimator shows child 0 while a
 * request runs, child 1 for the chart and child 2 on failure; tapping the failure view calls
 * reLoad to start again, and tapping a bar updates the header through onValueSelected.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import http.HttpCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.fragment.ButterKnifeFragment;
import app.launcher.ActivityFinisher;
import app.chart2.BarChartUtil;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import util.StringUtil;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.bean.BarChartWarpBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.github.mikephil.charting.charts.BarChart;

import image.ImageLoader;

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
 * 横屏 显示关键词
 */

public class WordVisualKeywordsLandscapeFragment extends ButterKnifeFragment implements OnChartValueSelectedListener {

    /**
     * The generated binding class assigns these fields, which is why they are public, and sets
     * them back to null on unbind; the response and failure paths therefore null-check mAnimator
     * before switching children.
     */
    @BindView(R.id.fragment_word_visual_units_anim)
    public ViewAnimator mAnimator;
    @BindView(R.id.head_word_visual_units_landscape_name)
    public TextView mNameView;
    @BindView(R.id.head_word_visual_units_landscape_nums)
    public TextView mNumsView;
    @BindView(R.id.head_word_visual_units_landscape_char)
    public BarChart mChartView;

    /**
     * Read from the arguments under "VisualParam" in onCreate. loadData dereferences it without a
     * check, so the fragment must be created with that argument.
     */
    public VisualParam visualParam;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_visual_keywords_landscape;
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
        // The request starts only after the views are bound, because every result path writes to
        // them.
        loadData();
    }

    /**
     * Static, and writes only to the fragment's views. Only the first element of "rows" is read,
     * and its first key names the entry. If that key is blank, the failure child is shown.
     */
    public static void parseResponse(WordVisualKeywordsLandscapeFragment fragment, JSONObject result) {
        try {
            Logger2.log(result.toString());
            BarChartWarpBean warpBean = new BarChartWarpBean();
            JSONArray rows = result.getJSONArray("rows");
            if (rows != null && rows.length() > 0) {
                JSONObject item = rows.getJSONObject(0);
                String key = AppUtils.firstKey(item);
                if (AppUtils.isBlank(key)) {
                    if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
                    return;
                }
                warpBean = fragment.parseKeywords(item, key);
                fragment.renderChart(warpBean);
            } else {
                if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
            }
        } catch (JSONException exp) {
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Expects remote[key] to hold "Name" and an "FWL" object whose "Keyword" array lists [name,
     * count] pairs, with the count given as a numeric string. For example,
     * [["novel","12"],["poem","7"]] yields two beans in array order: novel 12 and poem 7. A
     * missing field raises JSONException, which parseResponse turns into the failure child.
     */
    public final BarChartWarpBean parseKeywords(JSONObject remote, String key) throws JSONException {
        ArrayList<BarChartBean> list = new ArrayList<>();
        BarChartWarpBean warpBean = new BarChartWarpBean();
        JSONObject units = remote.getJSONObject(key);
        JSONArray FWLResult = units.getJSONObject("FWL").getJSONArray("Keyword");
        warpBean.setWord(units.getString("Name"));
        warpBean.setData(list);
        for (int i = 0; i < FWLResult.length(); i++) {
            JSONArray temp = FWLResult.getJSONArray(i);
            String name = temp.getString(0);
            String value = temp.getString(1);
            BarChartBean chartBean = new BarChartBean(null, name, Integer.valueOf(value));
            list.add(chartBean);
        }
        return warpBean;
    }

    /**
     * Returns without drawing if the fragment has no context, because the response can arrive
     * after the fragment is detached. Child 1 is shown even for an empty list. Only a non-empty
     * list puts the first bar's name and count into the header, coloured with BAR_COLORS[0] to
     * match that bar.
     */
    public final void renderChart(BarChartWarpBean dataSet) {
        if (getContext() == null) return;
        BarChartUtil.setupBarChart(mChartView, 5f, dataSet.getData(), this);
        if (mAnimator != null) mAnimator.setDisplayedChild(1);

        if (dataSet.getData().size() > 0) {
            // Locale.CHINA fixes how %d is formatted, whatever the device locale is.
            mNameView.setText(String.format(Locale.CHINA, "%s发文量", dataSet.getData().get(0).getName()));
            mNumsView.setText(String.format(Locale.CHINA, "%d篇", dataSet.getData().get(0).getNums()));
            mNameView.setTextColor(BarChartUtil.BAR_COLORS[0]);
            mNumsView.setTextColor(BarChartUtil.BAR_COLORS[0]);
        }
    }

    public final void loadData() {
        // Overwrites the action names on the parameter object so the request asks for keyword
        // analysis only; calling loadData again through reLoad sets the same single value.
        visualParam.setActionNames(AppUtils.listOf("keyword"));
        AppUtils.postJsonMediaType("V5", "https://bcd.publisher.example/m002/api/search/analyze",
                JSON.toJSONString(visualParam), new HttpCallback() {
                    @Override
                    public void onSuccess(int statusCode, Headers headers, Object data) {
                        String bean = (String) data;
                        // Drops the response if the fragment was detached while the request was
                        // running.
                        if (getContext() == null) return;
                        try {
                            WordVisualKeywordsLandscapeFragment.parseResponse(WordVisualKeywordsLandscapeFragment.this, new JSONObject(bean));
                        } catch (JSONException exp) {
                            exp.printStackTrace();
                            // A body that is not valid JSON is sent to onFailure, so it ends on
                            // the failure child just like a network error.
                            onFailure(exp);
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        // Logs the exception with a fixed prefix before switching to the failure
                        // child.
                        Logger2.log(ImageLoader.appendMessage(exception, StringUtil.newBuilder("sam failure  ")));
                        if (mAnimator != null) mAnimator.setDisplayedChild(2);
                    }
                });
    }

    @OnClick(R.id.head_word_visual_units_landscape_orientation)
    public void portrait() {
        // Leaving landscape finishes the hosting activity with a slide-out transition.
        ActivityFinisher.finishWithSlideOut(getActivity());
    }

    @OnClick(R.id.fragment_word_visual_units_fail)
    public void reLoad() {
        // Shows child 0 again before re-requesting, so the failure view is hidden while the new
        // request runs.
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    /**
     * Acts only when e.getData() holds a BarChartBean. The header colour comes from BAR_COLORS at index
     * (int) e.getX().
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (null != e && e.getData() != null && e.getData() instanceof BarChartBean) {
            BarChartBean bean = (BarChartBean) e.getData();
            // Uses the same header format as renderChart, so the selected bar replaces the first
            // bar's details.
            mNameView.setText(String.format(Locale.CHINA, "%s发文量", bean.getName()));
            mNumsView.setText(String.format(Locale.CHINA, "%d篇", bean.getNums()));
            mNameView.setTextColor(BarChartUtil.BAR_COLORS[(int) e.getX()]);
            mNumsView.setTextColor(BarChartUtil.BAR_COLORS[(int) e.getX()]);
        }
    }

    public void r() {

    }
}
