/*
 * Shows one word's yearly publication counts as a line chart in a list header, with a per-year
 * list below it. onViewCreated attaches the header and starts loadData, which posts the serialized
 * visualParam. The response goes through handleResponse, which parses the first row with
 * parseWordBean and hands the result to showChart; showChart builds the chart, fills the header
 * through updateHeader and sets the list adapter. A ViewAnimator shows child 0 while reloading,
 * child 1 once the chart is shown and child 2 on every failure.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.content.Context;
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

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.drarorel.reader.core.chart.bean.LineChartWarpBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.adapter.WordVisualOneLineAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.lanvarix.utils.library.ToastUtils;

import app.chart2.LineChartUtil;
import app.fragment.ButterKnifeFragment;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.util2.ViewUtils;

import layout.LayoutParamsFactory;

import file.FileUtils;

import http.HttpCallback;

import log.Logger2;

import okhttp3.Headers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class WordVisualOneLineFragment extends ButterKnifeFragment implements OnChartValueSelectedListener, View.OnClickListener {

    @BindView(R.id.list_word_visual_one_line_anim)
    public ViewAnimator mAnimator;
    @BindView(R.id.list_word_visual_one_line_view)
    public ListView mListView;
    @BindView(R.id.list_word_visual_one_line_fail)
    public LinearLayout mReloadView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_visual_one_line;
    }

    @Override
    public void onNothingSelected() {

    }

    public View headerView;
    public HeaderHolder headerHolder;

    public OnAddWordListener listener;
    public VisualParam visualParam;
    /**
     * Created in onViewCreated before loadData is called, so it exists when the response reaches
     * showChart; its beans list is also what the CSV export reads.
     */
    public WordVisualOneLineAdapter adapter;

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup group) {
        headerView = inflater.inflate(R.layout.head_word_visual_one_line, group, false);
        AbsListView.LayoutParams params = LayoutParamsFactory.create();
        headerView.setLayoutParams(params);

        headerHolder = new HeaderHolder(headerView);
        headerHolder.mMakeView.setOnClickListener(this);
        headerHolder.mLandView.setOnClickListener(this);
        headerHolder.mDownView.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mReloadView.setOnClickListener(this);
        // Passing isSelectable false keeps taps on the header from being treated as list item
        // clicks; the adapter itself is set only later, in showChart.
        mListView.addHeaderView(headerView, null, false);
        adapter = new WordVisualOneLineAdapter();
        loadData();
    }

    /**
     * rate is a whole percentage. Its sign picks the colour and arrow icon while only its absolute
     * value is printed, and zero counts as a rise. For example, rate -15 shows "15%" in green with
     * the drop icon.
     */
    public final void updateHeader(String year, int nums, int rate) {
        // Returns silently once the fragment is detached, since setDrawableRight needs a context.
        if (getContext() == null) return;

        if (rate >= 0) {
            headerHolder.mYearView.setText(String.format(Locale.getDefault(), "%s 年发文量", year));
            headerHolder.mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", adapter.numberFormat.format(nums)));
            headerHolder.mRateView.setTextColor(Color.parseColor("#CD3333"));
            headerHolder.mRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(getContext(), headerHolder.mRateView, R.drawable.icon_visual_thin_rate_rise);
        } else {
            headerHolder.mYearView.setText(String.format(Locale.getDefault(), "%s 年发文量", year));
            headerHolder.mNumsView.setText(String.format(Locale.getDefault(), "%s 篇", adapter.numberFormat.format(nums)));
            headerHolder.mRateView.setTextColor(Color.parseColor("#329900"));
            headerHolder.mRateView.setText(String.format(Locale.getDefault(), "%d%%", Math.abs(rate)));
            ViewUtils.setDrawableRight(getContext(), headerHolder.mRateView, R.drawable.icon_visual_thin_rate_drop);
        }
    }

    /**
     * Expects warp.getData() to hold at least one bean: handleResponse returns earlier on an empty
     * list, and with none, beans.get(0) below would throw.
     */
    public final void showChart(LineChartWarpBean warp) {
        if (getContext() == null) {
            return;
        }

        ArrayList<List<LineChartBean>> lists = new ArrayList<>();
        ArrayList<LineChartBean> beans = warp.getData();
        lists.add(beans);

        LineChartUtil.setupLineChartWithListener(headerHolder.mChartView, 20, lists, this);
        headerHolder.mToteView.setText(adapter.formatNumber(warp.getNums()));

        // Reverses the list in place after the chart is set up. Index 0 is then taken as the
        // current year and index 1 as the one before it, and the adapter receives this reversed
        // order.
        Collections.reverse(beans);
        if (beans.size() >= 2) {
            LineChartBean current = beans.get(0);
            LineChartBean before = beans.get(1);

            // A zero earlier count is replaced by 1 to avoid dividing by zero. Example: 100 to 120
            // gives 20 * 100 / 100 = 20; 0 to 7 gives 700; 7 to 10 gives 300 / 7 = 42 after
            // truncation.
            int fix = before.getNums() != 0 ? before.getNums() : 1;
            int growth = (current.getNums() - before.getNums()) * 100 / fix;
            updateHeader(current.getYear(), current.getNums(), growth);
        } else {
            // With a single year there is no earlier value, so growth is shown as 100.
            LineChartBean current = beans.get(0);
            updateHeader(current.getYear(), current.getNums(), 100);
        }

        adapter.beans = beans;
        mListView.setAdapter(adapter);
    }

    /**
     * Expects json to map word to an object with "Name" and an "FWL" object holding "Total" and
     * "YearResult", an array of [year, count] pairs. Any missing key or wrong type throws
     * JSONException to the caller. The list is attached to the wrapper before the loop fills it.
     */
    public final LineChartWarpBean parseWordBean(JSONObject json, String word) throws JSONException {
        ArrayList<LineChartBean> beanList = new ArrayList<>();
        LineChartWarpBean warpBean = new LineChartWarpBean();

        JSONObject wordGroup = json.getJSONObject(word);
        JSONObject YearTotal = wordGroup.getJSONObject("FWL");
        JSONArray YearResult = YearTotal.getJSONArray("YearResult");

        warpBean.setWord(wordGroup.getString("Name"));
        warpBean.setNums(YearTotal.getInt("Total"));
        warpBean.setData(beanList);

        for (int i = 0; i < YearResult.length(); i++) {
            JSONArray object = YearResult.getJSONArray(i);
            String year = object.getString(0);
            String nums = object.getString(1);
            beanList.add(new LineChartBean(year, Integer.valueOf(nums)));
        }

        return warpBean;
    }

    /**
     * Static, with the fragment passed in explicitly. Every path that cannot show a chart switches
     * the animator to child 2, and each switch is skipped once the views are unbound and mAnimator
     * is null.
     */
    public static void handleResponse(WordVisualOneLineFragment fragment, JSONObject o) {
        try {
            Logger2.log(o.toString());
            LineChartWarpBean warpBean = new LineChartWarpBean();
            // A missing or non-array "rows" throws and ends in the catch below; an empty array is
            // handled here.
            JSONArray rows = o.getJSONArray("rows");

            if (rows == null || rows.length() <= 0) {
                if (fragment.mAnimator != null) {
                    fragment.mAnimator.setDisplayedChild(2);
                }
                return;
            }

            JSONObject object = rows.getJSONObject(0);
            // Only the first row and its first key are used; that key names the word object passed
            // to parseWordBean.
            String key = AppUtils.firstKey(object);

            // With a blank key the wrapper stays empty and the failure view is shown.
            if (!AppUtils.isBlank(key)) {
                warpBean = fragment.parseWordBean(object, key);
            }

            if (warpBean.getData() == null || warpBean.getData().isEmpty()) {
                if (fragment.mAnimator != null) {
                    fragment.mAnimator.setDisplayedChild(2);
                }
                return;
            }

            fragment.showChart(warpBean);

            if (fragment.mAnimator != null) {
                fragment.mAnimator.setDisplayedChild(1);
            }

        } catch (JSONException e) {
            if (fragment.mAnimator != null) {
                fragment.mAnimator.setDisplayedChild(2);
            }
        }
    }

    /**
     * Posts visualParam as JSON. On success the body is parsed and passed to handleResponse, and
     * any failure, including a body that is not valid JSON, shows child 2.
     */
    public final void loadData() {
        Logger2.log("[参数]" + JSON.toJSONString(visualParam));

        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", JSON.toJSONString(visualParam), new HttpCallback() {

            @Override
            public void onFailure(Exception e) {
                if (mAnimator != null) {
                    mAnimator.setDisplayedChild(2);
                }
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                if (getContext() == null) return;

                try {
                    handleResponse(WordVisualOneLineFragment.this, new JSONObject((String) response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(e);
                }
            }

        });
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        LineChartBean bean = (LineChartBean) e.getData();
        // the adapter holds the years in reverse order of the chart
        int position = adapter.getCount() - (int) e.getX() - 1;
        int rate = adapter.getRate(position);
        updateHeader(bean.getYear(), bean.getNums(), rate);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAddWordListener) {
            this.listener = (OnAddWordListener) context;
        } else {
            // A host that does not implement OnAddWordListener fails at attach time rather than on
            // the first tap.
            throw new RuntimeException(context.toString() + " must implement OnAddWordListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.visualParam = (VisualParam) getArguments().getSerializable("VisualParam");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.head_word_visual_one_line_make) {
            if (listener != null)
                listener.onAddWord();
        } else if (i == R.id.head_word_visual_one_line_land) {
            Context context = getContext();
            // Overwrites the year range on the shared visualParam, from the current year minus 4
            // to the current year, before launching the landscape view. Later loadData calls post
            // the changed parameters too.
            AppUtils.withYears(visualParam, DensityUtils.currentYear() - 4, DensityUtils.currentYear());
            ActivityLauncher.launchVisualChartWordLandscape(context, visualParam);
        } else if (i == R.id.head_word_visual_one_line_down) {
            Context context = getContext();
            List<LineChartBean> beans = adapter.beans;
            try {
                StringBuilder builder = new StringBuilder();
                // Builds a CSV with a header row and one year,count row per bean in adapter order.
                // Each row ends in a comma, and no newline follows the last row.
                builder.append("时间"+","+"发文量(篇)"+","+"\n");
                for (int j = 0; j < beans.size(); j++) {
                    LineChartBean b = beans.get(j);
                    builder.append(b.getYear()).append(",").append(b.getNums()).append(",").append(j == beans.size() - 1 ? "" : "\n");
                }

                // Any failure here, such as no external cache directory or a write error, is
                // caught below and reported with a short toast.
                File cache = new File(context.getExternalCacheDir().getPath() + "/chart", "每年发文量数据表.csv");
                FileUtils.writeString(cache, builder.toString(), "utf-8");
                AppUtils.showChartDataDownBox(context, "每年发文量数据表", cache);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShortToast(context, "下载失败");
            }
        } else if (i == R.id.list_word_visual_one_line_fail) {
            if (mAnimator != null) {
                mAnimator.setDisplayedChild(0);
            }
            loadData();
        }
    }

    public interface OnAddWordListener {
        void onAddWord();
    }

    public static class HeaderHolder {

        @BindView(R.id.head_word_visual_one_line_year)
        public TextView mYearView;

        @BindView(R.id.head_word_visual_one_line_nums)
        public TextView mNumsView;

        @BindView(R.id.head_word_visual_one_line_rate)
        public TextView mRateView;

        @BindView(R.id.head_word_visual_one_line_make)
        public TextView mMakeView;

        @BindView(R.id.head_word_visual_one_line_chart)
        public LineChart mChartView;

        @BindView(R.id.head_word_visual_one_line_land)
        public ImageView mLandView;

        @BindView(R.id.head_word_visual_one_line_down)
        public TextView mDownView;

        @BindView(R.id.head_word_visual_one_line_tote)
        public TextView mToteView;

        /**
         * Binding goes through the generated WordVisualOneLineFragment$HeaderHolder_ViewBinding,
         * which fills every field below or throws if a view is missing from source.
         */
        public HeaderHolder(View source) {
            ButterKnife.bind(this, source);
        }

    }

}
