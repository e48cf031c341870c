/*
 * Compares yearly counts for two words. Once the view exists, it posts the serialized VisualParam
 * as JSON, and the response handler passes the result to handleResult. handleResult parses exactly
 * two rows into LineChartWarpBean objects through parseWordItem, and bindChart then draws both
 * series and stores their year lists in firstBeans and secondBeans. refreshYear reads those lists
 * to fill each word's count and its change from the prior year, first for the last year and then
 * for whichever chart point is selected. A ViewAnimator shows child 1 after a successful bind,
 * child 2 on failure, and child 0 before a retry.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

import app.chart.callbacks.WordVisualResponseHandler;
import app.chart2.LineChartUtil;
import app.fragment.ButterKnifeFragment;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import app.util2.ViewUtils;

import log.Logger2;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordVisualLandscapeTwoLineFragment extends ButterKnifeFragment implements OnChartValueSelectedListener, View.OnClickListener {
    @BindView(R.id.visual_two_line_switch)
    public ViewAnimator mAnimator;
    @BindView(R.id.word_visual_two_line_com_year_one)
    public TextView mOneComYearView;
    @BindView(R.id.word_visual_two_line_com_year_two)
    public TextView mTwoComYearView;
    @BindView(R.id.word_visual_two_line_one_word)
    public TextView mOneWordView;
    @BindView(R.id.word_visual_two_line_one_nums)
    public TextView mOneNumsView;

    @BindView(R.id.word_visual_two_line_one_rate)
    public TextView mOneRateView;
    @BindView(R.id.word_visual_two_line_two_word)
    public TextView mTwoWordView;
    @BindView(R.id.word_visual_two_line_two_nums)
    public TextView mTwoNumsView;
    @BindView(R.id.word_visual_two_line_two_rate)
    public TextView mTwoRateView;

    @BindView(R.id.word_visual_two_line_com_chart)
    public LineChart mChartsView;
    @BindView(R.id.word_visual_two_line_com_portrait)
    public ImageView mComLandView;

    /**
     * Request body for every post, read from the "VisualParam" fragment argument in onCreate; its
     * attach cache also maps each row's word to the label shown.
     */
    public VisualParam visualParam;
    public ArrayList<LineChartWarpBean> wordBeans;
    /**
     * Year series of the first and second row, assigned in bindChart and read by position in
     * refreshYear.
     */
    public ArrayList<LineChartBean> firstBeans;
    public ArrayList<LineChartBean> secondBeans;
    /**
     * Groups thousands in counts, e.g. 12345 formats as "12,345"; it is created in onViewCreated
     * before the request is posted, so it exists when results arrive.
     */
    public DecimalFormat numberFormat;

    /**
     * Rebuilds wordBeans from a response; any exception from here through bindChart, such as a
     * JSON error or a missing key, is caught and switches the animator to child 2.
     */
    public static void handleResult(WordVisualLandscapeTwoLineFragment fragment, JSONObject result) {
        try {
            Logger2.log(result.toString());
            fragment.wordBeans = new ArrayList<>();
            JSONArray array = result.getJSONArray("rows");
            // Anything other than exactly two rows counts as a failure; unbind sets mAnimator to
            // null, hence the null checks.
            if (null == array || array.length() != 2) {
                if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject outObj = array.getJSONObject(i);
                String nameStr = AppUtils.firstKey(outObj);
                // Each row is an object whose first key names the word; a blank key skips the row,
                // and with only one row left, the get(1) in bindChart throws into the catch below.
                if (AppUtils.isBlank(nameStr)) continue;
                fragment.wordBeans.add(fragment.parseWordItem(outObj, nameStr));
            }
            fragment.bindChart(fragment.wordBeans);
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(1);
        } catch (Exception e) {
            Logger2.log(e.toString());
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }

    /**
     * A non-negative rate gets the rise color and icon, and a negative one the drop color and
     * icon; the sign is dropped from the text, so -25 shows as "25%" beside the drop icon.
     */
    public final void showOneStats(int nums, int rate) {
        if (rate >= 0) {
            mOneNumsView.setText(String.format(Locale.getDefault(), "%s 篇", numberFormat.format(nums)));
            mOneRateView.setTextColor(Color.parseColor("#CD3333"));
            mOneRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(getContext(),
                    mOneRateView,
                    R.drawable.icon_visual_thin_rate_rise);
        } else {
            mOneNumsView.setText(String.format(Locale.getDefault(), "%s 篇", numberFormat.format(nums)));
            mOneRateView.setTextColor(Color.parseColor("#329900"));
            mOneRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()),
                    mOneRateView,
                    R.drawable.icon_visual_thin_rate_drop);
        }
    }

    /**
     * Same scheme as showOneStats, applied to the second word's views.
     */
    public final void showTwoStats(int nums, int rate) {
        if (rate >= 0) {
            mTwoNumsView.setText(String.format(Locale.getDefault(), "%s 篇", numberFormat.format(nums)));
            mTwoRateView.setTextColor(Color.parseColor("#CD3333"));
            mTwoRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()),
                    mTwoRateView,
                    R.drawable.icon_visual_thin_rate_rise);
        } else {
            mTwoNumsView.setText(String.format(Locale.getDefault(), "%s 篇", numberFormat.format(nums)));
            mTwoRateView.setTextColor(Color.parseColor("#329900"));
            mTwoRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()),
                    mTwoRateView,
                    R.drawable.icon_visual_thin_rate_drop);
        }
    }

    /**
     * Shows both words' counts for the year at this position, each with its whole-percent change
     * from the prior year; any index or null error is logged and the views keep their old text.
     */
    public final void refreshYear(int position) {
        try {
            LineChartBean firstBean = firstBeans.get(position);
            LineChartBean secondBean = secondBeans.get(position);
            int firstNums = firstBean.getNums();
            int secondNums = secondBean.getNums();
            // Position 0, or a series shorter than two, has no prior year, so the rate stays at
            // 100 and shows as a 100% rise.
            int firstRate = 100, secondRate = 100;
            if (null != firstBeans && firstBeans.size() >= 2 && position > 0) {
                LineChartBean current = firstBeans.get(position);
                LineChartBean previous = firstBeans.get(position - 1);
                // A prior count of 0 divides by 1 instead, so 0 to 3 gives 300; otherwise integer
                // division truncates toward zero, e.g. 200 to 250 gives 50*100/200 = 25, and 3 to
                // 2 gives -100/3 = -33.
                int nums = previous.getNums() == 0 ? 1 : previous.getNums();
                firstRate = (current.getNums() - previous.getNums()) * 100 / nums;
            }
            if (null != secondBeans && secondBeans.size() >= 2 && position > 0) {
                LineChartBean current = secondBeans.get(position);
                LineChartBean previous = secondBeans.get(position - 1);
                int nums = previous.getNums() == 0 ? 1 : previous.getNums();
                secondRate = (current.getNums() - previous.getNums()) * 100 / nums;
            }
            // Both year labels use the first series' year at this position, while the second
            // series is read at the same index.
            String year = firstBean.getYear();
            mOneComYearView.setText(String.format(Locale.getDefault(), "%s年发文量", year));
            mTwoComYearView.setText(String.format(Locale.getDefault(), "%s年发文量", year));
            showOneStats(firstNums, firstRate);
            showTwoStats(secondNums, secondRate);
        } catch (Exception e) {
            Logger2.log(e.toString());
        }
    }

    /**
     * Draws one line per wrapped bean, registers this fragment as the selection listener, labels
     * the two words through the attach cache, then shows the last year.
     */
    public final void bindChart(ArrayList<LineChartWarpBean> warpBeans) {
        ArrayList<List<LineChartBean>> series = new ArrayList<>();
        for (int i = 0; i < warpBeans.size(); i++)
            series.add(warpBeans.get(i).getData());
        LineChartUtil.setupLineChartWithListener(mChartsView, 5f,
                series, this);
        HashMap<String, String> dic = visualParam.getAttach().getCache();
        firstBeans = wordBeans.get(0).getData();
        secondBeans = wordBeans.get(1).getData();
        mOneWordView.setText(dic.get(warpBeans.get(0).getWord()));
        mTwoWordView.setText(dic.get(warpBeans.get(1).getWord()));
        // The last index selects the final year in the series; an empty series gives -1, which the
        // catch in refreshYear absorbs.
        refreshYear(firstBeans.size() - 1);
    }

    /**
     * Reads outObj[nameStr] with "Name", "FWL"."Total" and "FWL"."YearResult", a list of [year,
     * count] pairs, into one wrapped bean; a missing key throws JSONException and a non-numeric
     * count throws NumberFormatException, and handleResult catches both.
     */
    public final LineChartWarpBean parseWordItem(JSONObject outObj, String nameStr) throws JSONException {
        ArrayList<LineChartBean> beans = new ArrayList<>();
        LineChartWarpBean bean = new LineChartWarpBean();
        JSONObject innerObj = outObj.getJSONObject(nameStr);
        JSONObject fwlObj = innerObj.getJSONObject("FWL");
        JSONArray array = fwlObj.getJSONArray("YearResult");
        bean.setWord(innerObj.getString("Name"));
        bean.setNums(fwlObj.getInt("Total"));
        bean.setData(beans);
        for (int i = 0; i < array.length(); i++) {
            JSONArray innerArr = array.getJSONArray(i);
            String year = innerArr.getString(0);
            String num = innerArr.getString(1);
            beans.add(new LineChartBean(year, Integer.parseInt(num)));
        }
        return bean;
    }

    /**
     * Selecting a chart point shows that point's year: its x value is truncated to int and used
     * directly as the index into both series.
     */
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        refreshYear((int) entry.getX());
    }

    @Override
    @OnClick({R.id.word_visual_two_line_com_portrait, R.id.visual_two_line_fail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.word_visual_two_line_com_portrait:
                ActivityFinisher.finishWithSlideOut(getActivity());
                break;
            case R.id.visual_two_line_fail:
                // Switches to child 0, then resends the same request as onViewCreated, so the new
                // response passes through handleResult again.
                if (mAnimator != null) mAnimator.setDisplayedChild(0);
                AppUtils.postJsonMediaType("V5", "https://visual.example/m002/api/search/analyze",
                        JSON.toJSONString(visualParam), new WordVisualResponseHandler(this));
                break;
        }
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
        numberFormat = new DecimalFormat("#,###");
        // The request starts each time the view is created, so a recreated view fetches the data
        // again.
        AppUtils.postJsonMediaType("V5", "https://visual.example/m002/api/search/analyze",
                JSON.toJSONString(visualParam), new WordVisualResponseHandler(this));
    }

    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visual_twoline_landscape;
    }
}
