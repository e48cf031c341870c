/*
 * Shows yearly counts of fund-supported articles as a combined chart in a list header, with a list
 * below it. onCreate reads a VisualParam from the arguments. setupViews inflates the header, and
 * onViewCreated adds the header, creates the adapter and calls loadData. loadData posts the param
 * as JSON. On success handleResponse selects the first row's first key, parseChartData turns that
 * data into beans, and showChartData fills the list, chart and header. The ViewAnimator shows
 * child 0 while reloading, child 1 for content and child 2 on any failure. Selecting a chart value
 * updates the header, and the download view exports a CSV.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import http.HttpCallback;

import android.content.Context;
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
import com.drarorel.reader.core.chart.bean.ComChartBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.adapter.FunChartAdapter;
import com.github.mikephil.charting.charts.CombinedChart;
import com.lanvarix.utils.library.ToastUtils;

import app.fragment.ButterKnifeFragment;
import log.Logger2;
import app.util.AppUtils;
import file.FileUtils;
import layout.LayoutParamsFactory;
import app.chart2.CombinedChartUtil;
import app.dialog2.ActionClickListener;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundChartVisualFragment extends ButterKnifeFragment implements OnChartValueSelectedListener, View.OnClickListener {

    public VisualParam param;

    /**
     * The sum of every year's count. parseChartData resets and rebuilds it, and showChartData
     * displays it.
     */
    public int total;
    public View headerView;
    public HeaderHolder headerHolder;
    /**
     * Created in onViewCreated. updateHeader, showChartData and onClick all read from it.
     */
    public FunChartAdapter adapter;

    @BindView(R.id.fragment_fund_chart_visual_anim)
    public ViewAnimator mAnimator;

    @BindView(R.id.fragment_fund_chart_visual_view)
    public ListView mListView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_chart_visual;
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // Inflated with the container only for layout params and not attached. onViewCreated later
        // adds it to the list.
        headerView = inflater.inflate(R.layout.head_fund_chart_visual, container, false);
        headerView.setLayoutParams(LayoutParamsFactory.create());
        headerHolder = new HeaderHolder(headerView);
        headerHolder.mDownView.setOnClickListener(this);
    }

    public static class HeaderHolder {
        @BindView(R.id.head_fund_chart_visual_year)
        public TextView mYearView;
        @BindView(R.id.head_fund_chart_visual_nums)
        public TextView mNumsView;
        @BindView(R.id.head_fund_chart_visual_rate)
        public TextView mRateView;
        @BindView(R.id.head_fund_chart_visual_tote)
        public TextView mTotalView;
        @BindView(R.id.head_fund_chart_visual_chart)
        public CombinedChart mChartView;
        @BindView(R.id.head_fund_chart_visual_landscape)
        public ImageView mLandscapeView;
        @BindView(R.id.head_fund_chart_visual_down)
        public TextView mDownView;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills the header for one year. For example, nums 12345 is shown as "12,345 篇" through the
     * adapter's formatter, and rate is printed as a whole percent.
     */
    public final void updateHeader(String year, int nums, int rate) {
        headerHolder.mYearView.setText(String.format(Locale.getDefault(), "%s 年度基金资助发文量", year));
        headerHolder.mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", adapter.numberFormat.format(nums)));
        headerHolder.mRateView.setText(String.format(Locale.getDefault(), "%d%%", rate));
    }

    public final void showChartData(ArrayList<ComChartBean> list) {
        Context context = getContext();
        // A detached fragment has no context, so the result is dropped and no views change.
        if (context == null) return;
        adapter.beans = list;
        mListView.setAdapter(adapter);

        headerHolder.mTotalView.setText(this.adapter.formatNumber(total));

        // The chart shows the years in ascending order
        ArrayList<ComChartBean> reverse = new ArrayList<>(list);
        Collections.reverse(reverse);

        CombinedChartUtil.setupCombinedChart(headerHolder.mChartView, 10.0f, reverse);
        headerHolder.mChartView.setOnChartValueSelectedListener(this);

        // An empty list leaves the header's year, count and rate unchanged.
        if (reverse.size() > 0) {
            // Index 0 of the reversed copy is the last entry of the received list.
            ComChartBean first = reverse.get(DEFAULT_INDEX);
            updateHeader(first.getYear(), first.getBarsValue(), first.getLineValue());
        }

        // Child 1 is the content view. mAnimator is null after unbinding.
        if (mAnimator != null) mAnimator.setDisplayedChild(1);
        headerHolder.mLandscapeView.setOnClickListener(new ActionClickListener(this, 5));
    }

    @Override
    public void onValueSelected(Entry chartEntry, Highlight highlight) {
        // The entry carries its ComChartBean as data. An entry without data leaves the header
        // unchanged.
        ComChartBean comBean = (ComChartBean) chartEntry.getData();
        if (comBean != null) {
            updateHeader(comBean.getYear(), comBean.getBarsValue(), comBean.getLineValue());
        }
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Reads object[name].FWL.CJFDFund, an array of [year, deno, nume] string triples. Each triple
     * becomes ComChartBean(year, rate, nume), where rate = nume * 100 / deno truncated, or 0 when
     * deno is not positive. For example, ["2020", "400", "30"] gives rate 7 and adds 30 to total.
     */
    public final ArrayList<ComChartBean> parseChartData(JSONObject object, String name) throws JSONException {
        ArrayList<ComChartBean> beans = new ArrayList<>();
        JSONArray fwl = object.getJSONObject(name).getJSONObject("FWL").getJSONArray("CJFDFund");
        // The reset keeps a reload from adding onto the previous sum.
        total = 0;
        for (int i = 0; i < fwl.length(); i++) {
            JSONArray item = fwl.getJSONArray(i);
            String year = item.getString(0);
            int deno = Integer.parseInt(item.getString(1));
            int nume = Integer.parseInt(item.getString(2));

            total += nume;

            int rate = deno > 0 ? nume * 100 / deno : 0;
            beans.add(new ComChartBean(year, rate, nume));
        }
        return beans;
    }

    /**
     * Fills in the param's action names before it is serialised, then posts it. Both callbacks
     * touch the animator only if it is still bound.
     */
    public final void loadData() {
        AppUtils.withActionNames(param);
        String json = JSON.toJSONString(param);
        Logger2.log(json);
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze",
                json, new HttpCallback() {
                    @Override
                    public void onFailure(Exception exception) {
                        if (mAnimator != null) mAnimator.setDisplayedChild(2);
                    }

                    @Override
                    public void onSuccess(int code, Headers headers, Object body) {
                        String response = (String) body;
                        // Responses that arrive after the fragment is removed are ignored, so no
                        // detached views are touched.
                        if (isAdded()) {
                            try {
                                handleResponse(FundChartVisualFragment.this, new JSONObject(response));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (mAnimator != null) mAnimator.setDisplayedChild(2);
                            }
                        }
                    }
                });
    }

    /**
     * Expects {"rows": [{<key>: {...}}, ...]} and uses only the first row and its first key. A
     * missing rows array throws JSONException and ends in the same failure child as an empty one
     * or a blank key.
     */
    public static void handleResponse(FundChartVisualFragment fundFragment, JSONObject object) {
        try {
            Logger2.log(object.toString());
            JSONArray rows = object.getJSONArray("rows");
            if (rows == null || rows.length() <= 0) {
                // The animator is null once the views are unbound, so the call returns without
                // changing the display.
                if (fundFragment.mAnimator == null) return;
                fundFragment.mAnimator.setDisplayedChild(2);
                return;
            }

            JSONObject first = rows.getJSONObject(0);
            String firstKey = AppUtils.firstKey(first);
            if (AppUtils.isBlank(firstKey)) {
                if (fundFragment.mAnimator == null) return;
                fundFragment.mAnimator.setDisplayedChild(2);
                return;
            }

            ArrayList<ComChartBean> beans = fundFragment.parseChartData(first, firstKey);
            fundFragment.showChartData(beans);

        } catch (JSONException e) {
            if (fundFragment.mAnimator == null) return;
            fundFragment.mAnimator.setDisplayedChild(2);
        }
    }

    @OnClick(R.id.fragment_fund_chart_visual_fail)
    public void reLoad() {
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // param stays null when the fragment has no arguments.
            param = (VisualParam) bundle.getSerializable("VisualParam");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added as a non-selectable header before showChartData sets the adapter.
        mListView.addHeaderView(headerView, null, false);
        adapter = new FunChartAdapter();
        loadData();
    }

    public void onPrepare() {
    }

    @Override
    public void onClick(View v) {
        // Builds a CSV in the adapter's order: a header line "年度,发文量(篇)," and then one
        // "year,count," line per bean, with no newline after the last line. For example, year 2020
        // with 30 gives "2020,30,". Before any data has loaded, items is null; that exception,
        // like any failed write, is caught and shown as a toast.
        if (v.getId() == R.id.head_fund_chart_visual_down) {
            Context context = getContext();
            List<ComChartBean> items = adapter.beans;
            try {
                StringBuilder builder = new StringBuilder();
                builder.append("年度").append(",").append("发文量(篇)").append(",").append("\n");
                for (int i = 0; i < items.size(); i++) {
                    ComChartBean item = items.get(i);
                    String term = item.getYear();
                    String size = String.valueOf(item.getBarsValue());
                    builder.append(term).append(",").append(size).append(",").append(i == items.size() - 1 ? "" : "\n");
                }
                // Written to a "chart" folder under the app's external cache directory, encoded as
                // UTF-8.
                File file = new File(context.getExternalCacheDir().getPath() + "/chart", "每年基金资助文献量数据表.csv");
                FileUtils.writeString(file, builder.toString(), "utf-8");
                AppUtils.showChartDataDownBox(context, "每年基金资助文献量数据表", file);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showErrorToast(context, "下载失败");
            }
        }
    }
}
