/*
 * Shows a comparison of yearly counts for two words: a header with a two-line chart, totals and
 * change rates sits above a list of per-year rows. Once the view is created, requestAnalysis posts
 * the serialized VisualParam as JSON. On success, handleSearchResult parses exactly two rows
 * through parseWordBean and passes them to bindChartData. bindChartData draws the chart, labels
 * both words, reverses both yearly lists into the adapter and fills the header from row 0; tapping
 * a chart point refills the header through updateHeader. The ViewAnimator shows child 0 while a
 * request runs, 1 once data is bound and 2 on any failure.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.drarorel.reader.core.chart.subs.adapter.WordVisualTwoLineAdapter;
import com.github.mikephil.charting.charts.LineChart;

import app.fragment.ButterKnifeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.chart2.LineChartUtil;

import log.Logger2;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

import app.launcher.ActivityLauncher;

import app.util2.DensityUtils;
import app.util2.ViewUtils;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import http.HttpCallback;

import layout.LayoutParamsFactory;

public class WordVisualTwoLineFragment extends ButterKnifeFragment implements View.OnClickListener, OnChartValueSelectedListener {
    @BindView(R.id.list_word_visual_two_line_anim)
    public ViewAnimator mAnimator;
    @BindView(R.id.list_word_visual_two_line_view)
    public ListView mListView;
    @BindView(R.id.list_word_visual_two_line_fail)
    public LinearLayout mReloadView;

    /**
     * Read once from the fragment arguments in onCreate; it is serialized for every request and
     * passed on to the landscape launch.
     */
    public VisualParam param;
    public HeaderHolder headerHolder;
    public View headerView;
    /**
     * Created in onViewCreated but attached to the list only in bindChartData, so updateHeader
     * must not run before data has been bound.
     */
    public WordVisualTwoLineAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_visual_two_line;
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // Inflated against container with attachToRoot false so that it gets parent-based
        // measuring without being added there; ListView takes it as a header instead.
        headerView = inflater.inflate(R.layout.head_word_visual_two_line, container, false);
        // ListView children need AbsListView.LayoutParams, so the inflated params are replaced
        // before the view becomes a header.
        AbsListView.LayoutParams params = LayoutParamsFactory.create();
        headerView.setLayoutParams(params);
        headerHolder = new HeaderHolder(headerView);
        // The landscape button is wired here because the header lives outside the fragment layout
        // bound through @BindView.
        headerHolder.mComLandView.setOnClickListener(this);
    }

    public void initData() {

    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        if (getArguments() != null) {
            // Without arguments, param stays null.
            param = (VisualParam) getArguments().getSerializable("VisualParam");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mReloadView.setOnClickListener(this);
        // The header is added before any adapter is set and is passed as not selectable, so list
        // taps never treat it as a row.
        mListView.addHeaderView(headerView, null, false);
        adapter = new WordVisualTwoLineAdapter();

        requestAnalysis();
    }

    @OnClick(R.id.list_word_visual_two_line_fail)
    public void reLoad() {
        // Switches back to the loading child before the new request, so a later success or failure
        // moves the animator on again.
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        requestAnalysis();
    }

    public final void updateHeader(int position) {
        // Both lists are indexed by the same position, so they must be the same length; position 0
        // is the newest year after the reversal in bindChartData.
        LineChartBean bean1 = adapter.oneList.get(position);
        LineChartBean bean2 = adapter.twoList.get(position);
        int nums1 = bean1.getNums();
        int nums2 = bean2.getNums();
        int rate1 = adapter.getOneRate(position);
        int rate2 = adapter.getTwoRate(position);
        String year = bean1.getYear();
        headerHolder.mComYearView.setText(String.format(Locale.getDefault(), "%s年发文量", year));
        // The sign of the rate picks one color and the rise icon for zero or more, and another
        // color and the drop icon below zero; the text shows only the magnitude, so a rate of -12
        // reads 12% with the drop icon.
        if (rate1 >= 0) {
            headerHolder.mOneNumsView.setText(String.format(Locale.getDefault(), "%s 篇", adapter.numberFormat.format(nums1)));
            headerHolder.mOneRateView.setTextColor(Color.parseColor("#CD3333"));
            headerHolder.mOneRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate1)));
            // requireNonNull throws if the fragment is no longer attached to a context.
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()), headerHolder.mOneRateView, R.drawable.icon_visual_thin_rate_rise);
        } else {
            headerHolder.mOneNumsView.setText(String.format(Locale.getDefault(), "%s 篇", adapter.numberFormat.format(nums1)));
            headerHolder.mOneRateView.setTextColor(Color.parseColor("#329900"));
            headerHolder.mOneRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate1)));
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()), headerHolder.mOneRateView, R.drawable.icon_visual_thin_rate_drop);
        }

        // The second word repeats the same sign rule with its own views and rate.
        if (rate2 >= 0) {
            headerHolder.mTwoNumsView.setText(String.format(Locale.getDefault(), "%s 篇", adapter.numberFormat.format(nums2)));
            headerHolder.mTwoRateView.setTextColor(Color.parseColor("#CD3333"));
            headerHolder.mTwoRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate2)));
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()), headerHolder.mTwoRateView, R.drawable.icon_visual_thin_rate_rise);
        } else {
            headerHolder.mTwoNumsView.setText(String.format(Locale.getDefault(), "%s 篇", adapter.numberFormat.format(nums2)));
            headerHolder.mTwoRateView.setTextColor(Color.parseColor("#329900"));
            headerHolder.mTwoRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate2)));
            ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()), headerHolder.mTwoRateView, R.drawable.icon_visual_thin_rate_drop);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The chart x value is truncated to an int index into the chart data, which is ordered
        // oldest first.
        int index = (int) e.getX();
        // The list runs newest first, so the index is counted back from the last row; with a count
        // of 5, x 0 maps to position 4 and x 4 to position 0.
        int position = adapter.getCount() - 1 - index;
        updateHeader(position);
    }

    public final void bindChartData(ArrayList<LineChartWarpBean> warpBeans) {
        ArrayList<List<LineChartBean>> lineList = new ArrayList<>();
        // Each wrapper contributes one line, so the chart gets one series per parsed word.
        for (int i = 0; i < warpBeans.size(); i++) {
            lineList.add(warpBeans.get(i).getData());
        }
        LineChartUtil.setupLineChartWithListener(headerHolder.mChartsView, 20f, lineList, this);
        // The cache maps a word's Name to the label shown; a word missing from the map leaves its
        // label with no text.
        HashMap<String, String> map = param.getAttach().getCache();
        headerHolder.mOneWordView.setText(map.get(warpBeans.get(0).getWord()));
        headerHolder.mTwoWordView.setText(map.get(warpBeans.get(1).getWord()));
        headerHolder.mOneNameView.setText(map.get(warpBeans.get(0).getWord()));
        headerHolder.mTwoNameView.setText(map.get(warpBeans.get(1).getWord()));

        // The list shows the newest year first
        adapter.oneList = warpBeans.get(0).getData();
        adapter.twoList = warpBeans.get(1).getData();
        // The reversal is done in place on the lists taken from the wrappers, so it changes their
        // order wherever else they are referenced.
        Collections.reverse(adapter.oneList);
        Collections.reverse(adapter.twoList);
        mListView.setAdapter(adapter);
        // Fills the header with the newest year's values as soon as the list is shown.
        updateHeader(0);
    }

    public final void requestAnalysis() {
        // Logs the same JSON body that is sent in the request below.
        Logger2.log("[参数]" + JSON.toJSONString(param));
        AppUtils.postJsonMediaType("V5", "https://api.example/m002/api/search/analyze", JSON.toJSONString(param), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (mAnimator != null) mAnimator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String data = (String) response;
                // A null context means the fragment has left its host, so the response is dropped
                // without touching any views.
                if (getContext() == null) return;
                try {
                    JSONObject object = new JSONObject(data);
                    handleSearchResult(WordVisualTwoLineFragment.this, object);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON object is handled through the same path as a
                    // network failure and shows the failure child.
                    onFailure(e);
                }
            }
        });
    }

    public static void handleSearchResult(WordVisualTwoLineFragment fragment, JSONObject data) {
        try {
            Logger2.log(data.toString());
            ArrayList<LineChartWarpBean> list = new ArrayList<>();
            JSONArray rows = data.getJSONArray("rows");
            // Exactly two rows are required because bindChartData reads indexes 0 and 1; any other
            // count goes straight to the failure child.
            if (rows == null || rows.length() != 2) {
                if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
                return;
            }
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String word = AppUtils.firstKey(row);
                // A row whose first key is blank is skipped; this leaves fewer than two wrappers,
                // so bindChartData throws on index 1 and the catch below shows the failure child.
                if (AppUtils.isBlank(word)) continue;

                LineChartWarpBean warpBean = fragment.parseWordBean(row, word);
                list.add(warpBean);
            }
            // Binding happens before the animator switches, so the loaded child appears already
            // filled.
            fragment.bindChartData(list);
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(1);
        } catch (Exception e) {
            Logger2.log(e.toString());
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Expects the row to hold an object under word, with Name, and an FWL object holding Total and
     * YearResult, an array of [year, count] pairs.
     */
    public final LineChartWarpBean parseWordBean(JSONObject row, String word) throws JSONException {
        ArrayList<LineChartBean> list = new ArrayList<>();
        LineChartWarpBean warpBean = new LineChartWarpBean();
        JSONObject WordObject = row.getJSONObject(word);
        JSONObject FWLObject = WordObject.getJSONObject("FWL");
        JSONArray YearResult = FWLObject.getJSONArray("YearResult");
        warpBean.setWord(WordObject.getString("Name"));
        warpBean.setNums(FWLObject.getInt("Total"));
        // The list is attached before it is filled, so the wrapper ends up with every parsed year.
        warpBean.setData(list);
        for (int j = 0; j < YearResult.length(); j++) {
            JSONArray array = YearResult.getJSONArray(j);
            String year = array.getString(0);
            String nums = array.getString(1);
            // The count arrives as a string and is converted here; a non-numeric value throws and
            // the whole response fails.
            LineChartBean chartBean = new LineChartBean(year, Integer.valueOf(nums));
            list.add(chartBean);
        }
        return warpBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_word_visual_two_line_com_land: {
                // Covers the last five years up to the current one
                AppUtils.withYears(param, DensityUtils.currentYear() - 4, DensityUtils.currentYear());
                ActivityLauncher.launchVisualChartWordLandscape(getContext(), param);
                break;
            }
            case R.id.list_word_visual_two_line_fail:
                // Repeats reLoad: show the loading child, then request again.
                if (mAnimator != null) mAnimator.setDisplayedChild(0);
                requestAnalysis();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the header views; its constructor binds them through the matching HeaderHolder view
     * binding class, so every field is set once construction ends.
     */
    public static class HeaderHolder {
        @BindView(R.id.head_word_visual_two_line_com_year)
        public TextView mComYearView;
        @BindView(R.id.head_word_visual_two_line_one_word)
        public TextView mOneWordView;
        @BindView(R.id.head_word_visual_two_line_one_nums)
        public TextView mOneNumsView;
        @BindView(R.id.head_word_visual_two_line_one_rate)
        public TextView mOneRateView;
        @BindView(R.id.head_word_visual_two_line_two_word)
        public TextView mTwoWordView;
        @BindView(R.id.head_word_visual_two_line_two_nums)
        public TextView mTwoNumsView;
        @BindView(R.id.head_word_visual_two_line_two_rate)
        public TextView mTwoRateView;
        @BindView(R.id.head_word_visual_two_line_com_chart)
        public LineChart mChartsView;
        @BindView(R.id.head_word_visual_two_line_com_land)
        public ImageView mComLandView;
        @BindView(R.id.head_word_visual_two_line_one_name)
        public TextView mOneNameView;
        @BindView(R.id.head_word_visual_two_line_two_name)
        public TextView mTwoNameView;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
