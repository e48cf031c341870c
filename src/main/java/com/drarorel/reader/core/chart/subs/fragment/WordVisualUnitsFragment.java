/*
 * Loads publication counts per named unit and year for one search and shows them as a bar chart
 * with a table beneath it; the table can be exported as CSV. onViewCreated adds the header to the
 * list and calls loadData. loadData posts the serialized VisualParam and passes the parsed reply
 * to handleResponse. handleResponse reads the first row through parseWordUnits and hands the
 * result to renderChart, which fills the adapter, the chart and the header labels. mAnimator
 * switches between three children: 0 while a request runs, 1 after rendering and 2 on failure.
 * Tapping a bar updates the header labels through onValueSelected, and the down label exports
 * adapter.beans in onClick.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import http.HttpCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.fragment.ButterKnifeFragment;
import app.chart2.BarChartUtil;
import app.dialog2.ClickHandler;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.bean.BarChartWarpBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.adapter.WordVisualUnitsAdapter;
import com.github.mikephil.charting.charts.BarChart;

import layout.LayoutParamsFactory;

import file.FileUtils;

import image.ImageLoader;

import java.io.File;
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

public class WordVisualUnitsFragment extends ButterKnifeFragment
        implements OnChartValueSelectedListener, View.OnClickListener {
    /**
     * Inflated in setupViews and added as a non-selectable list header in onViewCreated. It holds
     * the chart and the labels that headerHolder references.
     */
    public View headerView;
    public HeaderHolder headerHolder;
    /**
     * Read from the "VisualParam" argument in onCreate and serialized as the body of every
     * request. For a custom range, its year list also supplies the first and last year of the
     * table title.
     */
    public VisualParam visualParam;
    public WordVisualUnitsAdapter adapter;
    /**
     * Index of the only row that handleResponse reads from "rows".
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Year-range label taken from the "YEARS" argument. renderChart switches on it to build the
     * table title.
     */
    public String years;
    @BindView(R.id.fragment_word_visual_units_anim)
    public ViewAnimator mAnimator;

    @BindView(R.id.fragment_word_visual_units_view)
    public ListView mListView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_visual_units;
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // The header is inflated against container to get its layout params but is not attached to
        // it, because the ListView adds it as a header later.
        headerView = inflater.inflate(R.layout.head_word_visual_units, container, false);
        // The header is a ListView header, so it needs AbsListView layout params rather than the
        // params of container.
        AbsListView.LayoutParams dp = LayoutParamsFactory.create();
        headerView.setLayoutParams(dp);
        headerHolder = new HeaderHolder(headerView);
        // Clicks on the download label go to this fragment's onClick, which writes the CSV file.
        headerHolder.mDownView.setOnClickListener(this);
    }

    /**
     * Holds the header's views. ButterKnife.bind in the constructor fills them through the
     * matching _ViewBinding class.
     */
    public static class HeaderHolder {
        @BindView(R.id.head_word_visual_units_name)
        public TextView mNameView;
        @BindView(R.id.head_word_visual_units_nums)
        public TextView mNumsView;
        @BindView(R.id.head_word_visual_units_years)
        public TextView mYearsView;
        @BindView(R.id.head_word_visual_units_down)
        public TextView mDownView;
        @BindView(R.id.head_word_visual_units_orientation)
        public ImageView mLandscapeView;
        @BindView(R.id.head_word_visual_units_char)
        public BarChart mChartView;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void r() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            visualParam = (VisualParam) getArguments().getSerializable("VisualParam");
            years = getArguments().getString("YEARS");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is added while no adapter is set yet, because renderChart calls setAdapter
        // only once data arrives. Passing false keeps the header from being selectable in the
        // list.
        mListView.addHeaderView(headerView, null, false);
        adapter = new WordVisualUnitsAdapter(getContext());
        loadData();
    }

    @OnClick(R.id.fragment_word_visual_units_fail)
    public void reLoad() {
        // Shows child 0 again before the retry, so the failure child is hidden while the new
        // request runs.
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    public final void loadData() {
        String params = JSON.toJSONString(visualParam);
        Logger2.debug(params);
        // Callbacks may arrive after the view is gone. The failure path only switches mAnimator
        // while it is still bound, and the success path parses only while getContext() is
        // non-null.
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", JSON.toJSONString(visualParam), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug(ImageLoader.appendMessage(e, StringUtil.newBuilder("sam failure  ")));
                if (mAnimator != null) mAnimator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String json = (String) body;
                if (getContext() != null) {
                    try {
                        // handleResponse catches its own JSONExceptions, so this catch only sees
                        // reply text that is not a JSON object at all. That case goes to onFailure
                        // and shows child 2.
                        handleResponse(WordVisualUnitsFragment.this, new JSONObject(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFailure(e);
                    }
                }
            }
        });
    }

    /**
     * Static, so it takes the fragment explicitly. Only the first row is read. A missing or empty
     * "rows" array, a blank first key, or any JSONException, shows the failure child.
     */
    public static void handleResponse(WordVisualUnitsFragment fragment, JSONObject response) {
        try {
            Logger2.debug(response.toString());
            // Placeholder value; parseWordUnits replaces it on every path that reaches
            // renderChart.
            BarChartWarpBean warpBean = new BarChartWarpBean();
            JSONArray array = response.getJSONArray("rows");
            if (array != null && array.length() > 0) {
                JSONObject object = array.getJSONObject(DEFAULT_INDEX);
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
     * Expected shape: {first: {"Name": ..., "FWL": {"Unit": [[name, year, count], ...]}}}. The
     * count arrives as a string, e.g. "12" becomes 12. A non-numeric count throws
     * NumberFormatException, which handleResponse shows as a failure.
     */
    public final BarChartWarpBean parseWordUnits(JSONObject object, String first) throws JSONException {
        ArrayList<BarChartBean> beans = new ArrayList<>();
        BarChartWarpBean warpBean = new BarChartWarpBean();
        JSONObject json = object.getJSONObject(first);
        JSONObject fws = json.getJSONObject("FWL");
        JSONArray unit = fws.getJSONArray("Unit");
        warpBean.setWord(json.getString("Name"));
        warpBean.setData(beans);
        // Each Unit entry becomes one bar, in reply order. For example, ["X","2020","12"] gives
        // BarChartBean("X", "2020", 12).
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
            // The table and the chart share one bean list, so table row i and bar i describe the
            // same entry.
            adapter.beans = bean.getData();
            mListView.setAdapter(adapter);
            BarChartUtil.setupBarChart(headerHolder.mChartView, 20f, bean.getData(), this);
            headerHolder.mLandscapeView.setOnClickListener(new ClickHandler(this, 5));
            // Title prefix depends on the selected year range
            String years = "近五年";
            // A label that matches no case falls through default into the first case and keeps the
            // initial prefix. The custom case joins the first and last entries of the parameter's
            // year list, so years 2015 through 2020 give "2015-2020年".
            switch (this.years) {
                default:
                case "近五年":
                    break;
                case "近三年":
                    years = "近三年";
                    break;
                case "近十年":
                    years = "近十年";
                    break;
                case "自定义":
                    years = String.format(Locale.CHINA, "%s-%s年", this.visualParam.getYears().get(0),
                            this.visualParam.getYears().get(this.visualParam.getYears().size() - 1));
                    break;
                case "全　部":
                    years = "全部";
                    break;
            }
            headerHolder.mYearsView.setText(years + "发文量数据表");
            // Child 1 is shown even when the list is empty. In that case the name and count labels
            // keep whatever they held before.
            if (mAnimator != null) mAnimator.setDisplayedChild(1);
            // Until a bar is tapped, the header describes the first bar in BAR_COLORS[0], which is
            // what onValueSelected shows for the bar at x 0.
            if (bean.getData().size() > 0) {
                headerHolder.mNameView.setText(String.format(Locale.getDefault(), "%s发文量",
                        bean.getData().get(0).getName()));
                headerHolder.mNumsView.setText(String.format(Locale.CHINA, "%d篇",
                        bean.getData().get(0).getNums()));
                headerHolder.mNameView.setTextColor(BarChartUtil.BAR_COLORS[0]);
                headerHolder.mNumsView.setTextColor(BarChartUtil.BAR_COLORS[0]);
            }
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
        // Only entries that carry a BarChartBean update the header; all other selections are
        // ignored.
        if (e != null && e.getData() != null && (e.getData() instanceof BarChartBean)) {
            BarChartBean bean = ((BarChartBean) e.getData());
            headerHolder.mNameView.setText(String.format(Locale.getDefault(), "%s发文量", bean.getName()));
            headerHolder.mNumsView.setText(String.format(Locale.CHINA, "%d篇", bean.getNums()));
            // The colour index is the entry's x value truncated to an int, so selecting the bar at
            // x 2 colours both labels with BAR_COLORS[2].
            headerHolder.mNameView.setTextColor(BarChartUtil.BAR_COLORS[(int) e.getX()]);
            headerHolder.mNumsView.setTextColor(BarChartUtil.BAR_COLORS[(int) e.getX()]);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_word_visual_units_down) {
            Context context = getContext();
            // adapter.beans is null until renderChart has run. The resulting exception falls into
            // the catch below, which shows the failure message.
            List<BarChartBean> beans = adapter.beans;
            try {
                // Writes the table as a CSV file into the external cache
                StringBuilder stringBuilder = new StringBuilder();
                // The header row and every data row end with a trailing comma. For example, a bean
                // named "A" with 12 gives "A,12," followed by a newline.
                stringBuilder.append("相关机构").append(",");
                stringBuilder.append("发文量(篇)").append(",");
                stringBuilder.append("\n");
                for (int i = 0; i < beans.size(); i++) {
                    BarChartBean bean = beans.get(i);
                    stringBuilder.append(bean.getName()).append(",");
                    stringBuilder.append(bean.getNums()).append(",");
                    stringBuilder.append(i == beans.size() ? "" : "\n");
                }
                // Every export uses the same file name inside a "chart" folder of the external
                // cache.
                File file = new File(context.getExternalCacheDir().getPath() + "/chart", "发文量数据表.csv");
                FileUtils.writeString(file, stringBuilder.toString(), "utf-8");
                AppUtils.showChartDataDownBox(context, "发文量数据表", file);
            } catch (Exception e) {
                e.printStackTrace();
                com.lanvarix.utils.library.ToastUtils.showErrorToast(context, "下载失败");
            }
        }
    }
}
