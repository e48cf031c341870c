/*
 * Posts the serialized VisualParam and draws the returned authors' counts as a bar chart, under a
 * header that names one author and that author's count. onViewCreated and reLoad both call
 * loadData, which hands the reply to a WordRelatedScholarsResponseHandler. The static onResponse
 * parses a reply into BarChartBeans and passes them to renderChart. Tapping a bar sets the header
 * to that bar's author, count and colour.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.chart.callbacks.WordRelatedScholarsResponseHandler;
import app.chart2.BarChartUtil;
import app.fragment.ButterKnifeFragment;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Landscape variant of the related scholars chart, without the list or CSV export. portrait()
 * finishes the hosting activity to go back.
 */
public class WordRelatedScholarsLandscapeFragment extends ButterKnifeFragment implements OnChartValueSelectedListener {

    /**
     * Read in onCreate from the "VisualParam" argument; each loadData serializes it again.
     */
    public VisualParam visualParam;

    @BindView(R.id.fragment_word_related_scholars_landscape_anim)
    public ViewAnimator mAnimator;
    @BindView(R.id.head_word_related_scholars_landscape_name)
    public TextView mNameView;
    @BindView(R.id.head_word_related_scholars_landscape_nums)
    public TextView mNumsView;
    @BindView(R.id.head_word_related_scholars_landscape_char)
    public BarChart mChartView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_related_scholars_landscape;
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
        loadData();
    }

    @OnClick(R.id.fragment_word_related_scholars_landscape_fail)
    public void reLoad() {
        // Children: 0 while loading, 1 once the chart is shown, 2 on failure.
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    @OnClick(R.id.head_word_related_scholars_landscape_orientation)
    public void portrait() {
        ActivityFinisher.finishWithSlideOut(getActivity());
    }

    public final void loadData() {
        // The action names (the authors) were set by the screen before the param came here.
        String json = JSON.toJSONString(visualParam);
        Logger2.debug(json);
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", json, new WordRelatedScholarsResponseHandler(this));
    }

    /**
     * Expects errorcode 1 and rows[0], whose first key maps to {FWL: {Author: [[code, name,
     * count], ...]}}. Another error code, a blank key or a JSON error shows the failure child.
     */
    public static void onResponse(WordRelatedScholarsLandscapeFragment fragment, JSONObject jsonObject) {
        try {
            Logger2.debug(jsonObject.toString());
            // A reply without an errorcode throws here and also lands on the failure child.
            if (jsonObject.getInt("errorcode") != 1) {
                if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
                return;
            }
            JSONArray rows = jsonObject.getJSONArray("rows");
            List<BarChartBean> beans = new ArrayList<>();
            // Having no rows is not a failure: the loop is skipped and an empty chart is rendered.
            if (rows.length() > 0) {
                JSONObject object = rows.getJSONObject(0);
                String key = AppUtils.firstKey(object);
                if (AppUtils.isBlank(key)) {
                    if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
                    return;
                }
                JSONArray author = object.getJSONObject(key).getJSONObject("FWL").getJSONArray("Author");
                for (int index = 0; index < author.length(); index++) {
                    JSONArray elem = author.getJSONArray(index);
                    // Positions 0 and 1 are read as strings and position 2 as an int; for example,
                    // ["x", "y", 12] makes a bean with count 12.
                    beans.add(new BarChartBean(elem.getString(0), elem.getString(1), elem.getInt(2)));
                }
            }
            fragment.renderChart(beans);
        } catch (JSONException e) {
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }

    public final void renderChart(List<BarChartBean> beans) {
        // Skips drawing when the fragment has no context, for example when the reply arrives after
        // it detached.
        if (getContext() == null) return;
        // Passes 5f and the beans to the chart utility, with this fragment as the receiver of bar
        // taps.
        BarChartUtil.setupBarChart(mChartView, 5f, beans, this);
        if (mAnimator != null) mAnimator.setDisplayedChild(1);
        // The header starts on the first bar, in the first bar colour.
        if (beans.size() > 0) {
            mNameView.setText(String.format(Locale.getDefault(), "%s发文量", beans.get(0).getName()));
            // Names are formatted with the default locale and counts with Locale.CHINA.
            mNumsView.setText(String.format(Locale.CHINA, "%d篇", beans.get(0).getNums()));
            mNameView.setTextColor(BarChartUtil.BAR_COLORS[0]);
            mNumsView.setTextColor(BarChartUtil.BAR_COLORS[0]);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
        // Entries without a BarChartBean payload are ignored, and the header stays as it was.
        if (e != null && e.getData() != null && (e.getData() instanceof BarChartBean)) {
            BarChartBean bean = ((BarChartBean) e.getData());
            mNameView.setText(String.format(Locale.getDefault(), "%s发文量", bean.getName()));
            mNumsView.setText(String.format(Locale.CHINA, "%d篇", bean.getNums()));
            // The bar's x is used as an index into BAR_COLORS, so the header takes the tapped
            // bar's colour; x must be a whole index inside that array.
            mNameView.setTextColor(BarChartUtil.BAR_COLORS[(int) e.getX()]);
            mNumsView.setTextColor(BarChartUtil.BAR_COLORS[(int) e.getX()]);
        }
    }
}
