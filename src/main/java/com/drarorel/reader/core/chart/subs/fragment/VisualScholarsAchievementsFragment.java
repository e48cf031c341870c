/*
 * Fetches one scholar's yearly output counts and shows them as a line chart in a list header, plus
 * one list row per year. setupViews inflates the header, onViewCreated adds it to the ListView,
 * and loadData posts the serialized VisualParam. The reply's JSON goes to handleResponse, which
 * picks the first row's first key; parseWordBean then builds the beans and showChart draws,
 * reverses and lists them. The ViewAnimator switches between its loading, chart and failure
 * children, and both chart taps and the initial load update the header through updateHeader.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import http.HttpCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.chart2.LineChartUtil;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import app.util2.ViewUtils;
import layout.LayoutParamsFactory;
import log.Logger2;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A scholar's research output by year: a line chart with the total and the newest year's count
 * and change in a list header, and one row per year, newest first.
 */
public class VisualScholarsAchievementsFragment extends ButterKnifeFragment implements OnChartValueSelectedListener {

    /**
     * Set in onCreate from the "VisualParam" argument and serialized again by each loadData.
     */
    public VisualParam visualParam;
    public View headerView;
    /**
     * Created in setupViews; updateHeader and showChart write through it, so both rely on
     * setupViews having run first.
     */
    public HeaderHolder headerHolder;
    /**
     * Created in onViewCreated, but its beans are filled and the ListView receives it only in
     * showChart. Until a reply arrives, the list holds just the header.
     */
    public WordVisualOneLineAdapter adapter;

    @BindView(R.id.fragment_visual_scholars_achievements_anim)
    public ViewAnimator mAnimator;
    @BindView(R.id.fragment_visual_scholars_achievements_view)
    public ListView mListView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visual_scholars_achievements;
    }

    public static class HeaderHolder {
        @BindView(R.id.head_visual_scholars_achievements_year)
        public TextView mYearView;
        @BindView(R.id.head_visual_scholars_achievements_nums)
        public TextView mNumsView;
        @BindView(R.id.head_visual_scholars_achievements_rate)
        public TextView mRateView;
        @BindView(R.id.head_visual_scholars_achievements_tote)
        public TextView mToteView;
        @BindView(R.id.head_visual_scholars_achievements_chart)
        public LineChart mChartView;

        /**
         * These ids live in the separate header layout, so binding runs against the header view
         * that is passed in.
         */
        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // container supplies layout params, but the view is not attached here; the ListView takes
        // it as a header in onViewCreated.
        headerView = inflater.inflate(R.layout.head_visual_scholars_achievements, container, false);
        headerView.setLayoutParams(LayoutParamsFactory.create());
        headerHolder = new HeaderHolder(headerView);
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
        // The header goes in before showChart sets the adapter. Null data and false keep it from
        // being selectable.
        mListView.addHeaderView(headerView, null, false);
        adapter = new WordVisualOneLineAdapter();
        loadData();
    }

    @OnClick(R.id.fragment_visual_scholars_achievements_fail)
    public void reLoad() {
        // Children: 0 while loading, 1 once the chart is shown, 2 on failure.
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    public final void loadData() {
        // The param comes as the scholar page built it, asking for the yearly totals.
        String json = JSON.toJSONString(visualParam);
        Logger2.debug(json);
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (mAnimator != null) mAnimator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                // The reply may arrive after the fragment has detached; with no context there is
                // nothing to draw into.
                if (getContext() == null) return;
                try {
                    // The body is cast to String, so it must arrive as text for JSONObject to
                    // parse.
                    handleResponse(VisualScholarsAchievementsFragment.this, new JSONObject((String) body));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON object ends on the same failure child as a network
                    // error.
                    onFailure(e);
                }
            }
        });
    }

    /**
     * A zero or positive rate shows red with the rise icon, a negative one green with the drop
     * icon; the text always shows the absolute value.
     */
    public final void updateHeader(String year, int nums, int rate) {
        headerHolder.mYearView.setText(String.format(Locale.getDefault(), "%s 年发文量", year));
        headerHolder.mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", adapter.formatNumber(nums)));
        headerHolder.mRateView.setTextColor(Color.parseColor(rate >= 0 ? "#CD3333" : "#329900"));
        headerHolder.mRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
        // requireNonNull throws NullPointerException if this runs while the fragment has no
        // context.
        ViewUtils.setDrawableRight(Objects.requireNonNull(getContext()), headerHolder.mRateView,
                rate >= 0 ? R.drawable.icon_visual_thin_rate_rise : R.drawable.icon_visual_thin_rate_drop);
    }

    /**
     * The chart is drawn from the years in server order (oldest first); the list then shows the
     * same beans newest first, and the header starts on the newest year.
     */
    public final void showChart(LineChartWarpBean warp) {
        if (getContext() == null) return;
        // A reply with a blank key leaves warp without data, so the chart and list come out empty
        // and the header is not updated.
        ArrayList<LineChartBean> beans = warp.getData() == null ? new ArrayList<>() : warp.getData();
        ArrayList<List<LineChartBean>> lists = new ArrayList<>();
        lists.add(beans);
        LineChartUtil.setupLineChartWithListener(headerHolder.mChartView, 20, lists, this);
        headerHolder.mToteView.setText(adapter.formatNumber(warp.getNums()));
        // Reverses in place, so warp's own list also ends up newest first and matches the
        // adapter's row order.
        Collections.reverse(beans);
        adapter.beans = beans;
        mListView.setAdapter(adapter);
        if (beans.size() > 0) {
            // The rate is read from the adapter at list position 0, the newest year.
            updateHeader(beans.get(0).getYear(), beans.get(0).getNums(), adapter.getRate(0));
        }
        if (mAnimator != null) mAnimator.setDisplayedChild(1);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The cast expects each chart entry to carry its LineChartBean as data.
        LineChartBean bean = (LineChartBean) e.getData();
        // Chart x counts from the oldest year, the list from the newest.
        int position = adapter.getCount() - (int) e.getX() - 1;
        // With 5 years, a tap on x 0, the oldest, maps to position 5 - 0 - 1 = 4, the last list
        // row.
        updateHeader(bean.getYear(), bean.getNums(), adapter.getRate(position));
    }

    /**
     * Reads row[key]: Name, FWL.Total and FWL.YearResult as [year, count] pairs.
     */
    public final LineChartWarpBean parseWordBean(JSONObject row, String key) throws JSONException {
        ArrayList<LineChartBean> beanList = new ArrayList<>();
        LineChartWarpBean warpBean = new LineChartWarpBean();
        JSONObject group = row.getJSONObject(key);
        JSONObject fwl = group.getJSONObject("FWL");
        JSONArray yearResult = fwl.getJSONArray("YearResult");
        warpBean.setWord(group.getString("Name"));
        warpBean.setNums(fwl.getInt("Total"));
        // The list is attached before it is filled, so the bean ends up holding every pair added
        // below.
        warpBean.setData(beanList);
        for (int i = 0; i < yearResult.length(); i++) {
            JSONArray item = yearResult.getJSONArray(i);
            // Both pair entries are read as strings. Integer.valueOf turns the count into a number
            // and throws NumberFormatException on non-numeric text.
            beanList.add(new LineChartBean(item.getString(0), Integer.valueOf(item.getString(1))));
        }
        return warpBean;
    }

    /**
     * Only the first row is used, under its first key. No rows or a JSON error shows the failure
     * view; a blank key shows an empty chart.
     */
    public static void handleResponse(VisualScholarsAchievementsFragment fragment, JSONObject o) {
        try {
            Logger2.log(o.toString());
            // Stays the empty default unless parseWordBean replaces it.
            LineChartWarpBean warpBean = new LineChartWarpBean();
            JSONArray rows = o.getJSONArray("rows");
            if (rows.length() <= 0) {
                if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
                return;
            }
            JSONObject row = rows.getJSONObject(0);
            // Only the key returned by firstKey is read; any other keys in the row are ignored.
            String key = AppUtils.firstKey(row);
            if (!AppUtils.isBlank(key)) {
                warpBean = fragment.parseWordBean(row, key);
            }
            fragment.showChart(warpBean);
        } catch (JSONException e) {
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }
}
