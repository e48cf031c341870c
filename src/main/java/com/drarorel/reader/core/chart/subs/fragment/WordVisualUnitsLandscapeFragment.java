/*
 * Landscape variant of the publication-count chart. It posts the same kind of request and parses
 * the reply with the same rules as the portrait fragment, but shows only the bar chart with a name
 * and count label, with no table or export. onViewCreated starts loadData. handleResponse reads
 * the first row, parseWordUnits turns it into beans, and renderChart feeds them to the chart.
 * mAnimator shows child 0 while loading, 1 after rendering and 2 on failure. The orientation
 * control finishes the hosting activity.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import http.HttpCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.fragment.ButterKnifeFragment;
import app.chart2.BarChartUtil;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.bean.BarChartWarpBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.github.mikephil.charting.charts.BarChart;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import log.Logger2;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class WordVisualUnitsLandscapeFragment extends ButterKnifeFragment implements OnChartValueSelectedListener {

    /**
     * Read from the "VisualParam" argument in onCreate. loadData sets its action names before
     * every request, so a missing argument leaves nothing to send.
     */
    public VisualParam visualParam;

    /**
     * Labels above the chart that show the selected bar's name and count.
     */
    @BindView(R.id.head_word_visual_units_landscape_name)
    public TextView mNameView;
    @BindView(R.id.head_word_visual_units_landscape_nums)
    public TextView mNumsView;
    @BindView(R.id.head_word_visual_units_landscape_char)
    public BarChart mChartView;
    @BindView(R.id.fragment_word_visual_units_anim)
    public ViewAnimator mAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_visual_units_landscape;
    }

    public void r() {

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

    @OnClick(R.id.fragment_word_visual_units_fail)
    public void reLoad() {
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    /**
     * The _ViewBinding class wires this to the orientation control. It finishes the whole hosting
     * activity rather than removing just this fragment.
     */
    @OnClick(R.id.head_word_visual_units_landscape_orientation)
    public void portrait() {
        ActivityFinisher.finishWithSlideOut(getActivity());
    }

    public final void loadData() {
        // Limits the request to the "unit" action before serializing; the portrait fragment sends
        // its parameter without this step.
        visualParam.setActionNames(AppUtils.listOf("unit"));
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", JSON.toJSONString(visualParam), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug(ImageLoader.appendMessage(e, StringUtil.newBuilder("sam failure  ")));
                // Child 2 is only shown while the view is still bound; a late failure after
                // unbinding changes nothing.
                if (mAnimator != null) mAnimator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String json = (String) body;
                if (getContext() != null) {
                    try {
                        // As on the portrait screen, only reply text that is not a JSON object
                        // reaches this catch.
                        handleResponse(WordVisualUnitsLandscapeFragment.this, new JSONObject(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFailure(e);
                    }
                }
            }
        });
    }

    /**
     * Same handling as the portrait screen. Only row 0 is read, and an empty or missing "rows"
     * array, a blank first key or any JSONException shows child 2.
     */
    public static void handleResponse(WordVisualUnitsLandscapeFragment fragment, JSONObject response) {
        try {
            Logger2.debug(response.toString());
            BarChartWarpBean warpBean = new BarChartWarpBean();
            JSONArray array = response.getJSONArray("rows");
            if (array != null && array.length() > 0) {
                JSONObject object = array.getJSONObject(0);
                String first = AppUtils.firstKey(object);
                if (!AppUtils.isBlank(first)) {
                    warpBean = fragment.parseWordUnits(object, first);
                } else {
                    if (fragment.mAnimator != null)
                        fragment.mAnimator.setDisplayedChild(2);
                    return;
                }
                fragment.renderChart(warpBean);
            } else {
                if (fragment.mAnimator != null)
                    fragment.mAnimator.setDisplayedChild(2);
            }
        } catch (JSONException | NumberFormatException e) {
            if (fragment.mAnimator != null)
                fragment.mAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Same shape as the portrait parser. A non-numeric count throws NumberFormatException, which
     * handleResponse shows as a failure.
     */
    public final BarChartWarpBean parseWordUnits(JSONObject object, String first) throws JSONException {
        ArrayList<BarChartBean> beans = new ArrayList<>();
        BarChartWarpBean warpBean = new BarChartWarpBean();
        JSONObject json = object.getJSONObject(first);
        JSONObject fws = json.getJSONObject("FWL");
        JSONArray unit = fws.getJSONArray("Unit");
        warpBean.setWord(json.getString("Name"));
        warpBean.setData(beans);
        // Rows become bars in reply order. For example, ["X","2020","7"] gives a bean with count
        // 7, while a count of "7.0" or "" throws NumberFormatException.
        for (int i = 0; i < unit.length(); i++) {
            JSONArray row = unit.getJSONArray(i);
            String mainBody = row.getString(0);
            String year = row.getString(1);
            String count = row.getString(2);
            beans.add(new BarChartBean(mainBody, year, Integer.valueOf(count)));
        }
        return warpBean;
    }

    public final void renderChart(BarChartWarpBean bean) {
        if (getContext() != null) {
            // Passing this as the listener sends bar taps back to onValueSelected.
            BarChartUtil.setupBarChart(mChartView, 5f, bean.getData(), this);
            // Child 1 is shown even for an empty list; the labels are then left unchanged.
            if (mAnimator != null) mAnimator.setDisplayedChild(1);
            // Until a bar is tapped, the labels describe the first bar in BAR_COLORS[0].
            if (bean.getData().size() > 0) {
                mNameView.setText(String.format(Locale.getDefault(), "%s发文量",
                        bean.getData().get(0).getName()));
                mNumsView.setText(String.format(Locale.CHINA, "%d篇",
                        bean.getData().get(0).getNums()));
                mNameView.setTextColor(BarChartUtil.BAR_COLORS[0]);
                mNumsView.setTextColor(BarChartUtil.BAR_COLORS[0]);
            }
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
        if (e != null && e.getData() != null && (e.getData() instanceof BarChartBean)) {
            BarChartBean bean = ((BarChartBean) e.getData());
            mNameView.setText(String.format(Locale.getDefault(), "%s发文量", bean.getName()));
            mNumsView.setText(String.format(Locale.CHINA, "%d篇", bean.getNums()));
            // The colour index is the entry's x value truncated to an int, so the bar at x 3 uses
            // BAR_COLORS[3].
            mNameView.setTextColor(BarChartUtil.BAR_COLORS[(int) e.getX()]);
            mNumsView.setTextColor(BarChartUtil.BAR_COLORS[(int) e.getX()]);
        }
    }
}
