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

import app.dialog2.DispatchClickListener;
import app.fragment.ButterKnifeFragment;
import app.chart2.BarChartUtil;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.bean.BarChartWarpBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.adapter.WordVisualKeywordsAdapter;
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

/**
 * Portrait screen of the keywords related to one word: a bar chart in a list header, one list row
 * per entry of the response's FWL.Keyword array, and CSV export of those rows. The landscape
 * button opens the same chart over the last five years.
 */
public class WordVisualKeywordsFragment extends ButterKnifeFragment
        implements OnChartValueSelectedListener, View.OnClickListener {
    public View headerView;
    public HeaderHolder headerHolder;
    public VisualParam visualParam;
    public WordVisualKeywordsAdapter adapter;
    public static final int DEFAULT_INDEX = 0;
    public String years;
    @BindView(R.id.fragment_word_visual_keywords_anim)
    public ViewAnimator mAnimator;

    @BindView(R.id.fragment_word_visual_keywords_view)
    public ListView mListView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_visual_keywords;
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // Added to the list as its header in onViewCreated, so it takes list layout params.
        headerView = inflater.inflate(R.layout.head_word_visual_keywords, container, false);
        headerView.setLayoutParams(LayoutParamsFactory.create());
        headerHolder = new HeaderHolder(headerView);
        headerHolder.mDownView.setOnClickListener(this);
    }

    /**
     * Holds the header's views, bound against the header view rather than the fragment root.
     */
    public static class HeaderHolder {
        @BindView(R.id.head_word_visual_keywords_name)
        public TextView mNameView;
        @BindView(R.id.head_word_visual_keywords_nums)
        public TextView mNumsView;
        @BindView(R.id.head_word_visual_keywords_years)
        public TextView mYearsView;
        @BindView(R.id.head_word_visual_keywords_down)
        public TextView mDownView;
        @BindView(R.id.head_word_visual_keywords_orientation)
        public ImageView mLandscapeView;
        @BindView(R.id.head_word_visual_keywords_char)
        public BarChart mChartView;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            visualParam = (VisualParam) getArguments().getSerializable("VisualParam");
            // The year filter's label; renderChart titles the table with it.
            years = getArguments().getString("YEARS");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not selectable, so taps on the chart area are no list item clicks.
        mListView.addHeaderView(headerView, null, false);
        adapter = new WordVisualKeywordsAdapter(getContext());
        loadData();
    }

    @OnClick(R.id.fragment_word_visual_keywords_fail)
    public void reLoad() {
        // Children: 0 while loading, 1 once the chart is shown, 2 on failure.
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    public final void loadData() {
        String params = JSON.toJSONString(visualParam);
        Logger2.debug(params);
        // The action names ("keyword") were set by the screen before the param came here.
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug(ImageLoader.appendMessage(e, StringUtil.newBuilder("sam failure  ")));
                if (mAnimator != null) mAnimator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String json = (String) body;
                // A reply for a detached fragment is dropped.
                if (getContext() != null) {
                    try {
                        handleResponse(WordVisualKeywordsFragment.this, new JSONObject(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFailure(e);
                    }
                }
            }
        });
    }

    /**
     * Only the first row is read, under its first key. A missing or empty "rows" array, or any
     * JSONException, shows the failure child; so does a blank first key.
     */
    public static void handleResponse(WordVisualKeywordsFragment fragment, JSONObject response) {
        try {
            Logger2.debug(response.toString());
            BarChartWarpBean warpBean = new BarChartWarpBean();
            JSONArray array = response.getJSONArray("rows");
            if (array != null && array.length() > 0) {
                JSONObject object = array.getJSONObject(DEFAULT_INDEX);
                String first = AppUtils.firstKey(object);
                if (!AppUtils.isBlank(first)) {
                    warpBean = fragment.parseKeywords(object, first);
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
        } catch (JSONException e) {
            if (fragment.mAnimator != null)
                fragment.mAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Expects object[first] = {Name, FWL: {Keyword: [[name, count], ...]}}, counts as integer
     * strings.
     */
    public final BarChartWarpBean parseKeywords(JSONObject object, String first) throws JSONException {
        ArrayList<BarChartBean> beans = new ArrayList<>();
        BarChartWarpBean warpBean = new BarChartWarpBean();
        JSONObject json = object.getJSONObject(first);
        JSONArray keywords = json.getJSONObject("FWL").getJSONArray("Keyword");
        warpBean.setWord(json.getString("Name"));
        warpBean.setData(beans);
        for (int i = 0; i < keywords.length(); i++) {
            JSONArray row = keywords.getJSONArray(i);
            beans.add(new BarChartBean(null, row.getString(0), Integer.valueOf(row.getString(1))));
        }
        return warpBean;
    }

    public final void renderChart(BarChartWarpBean bean) {
        if (getContext() != null) {
            adapter.beans = bean.getData();
            mListView.setAdapter(adapter);
            BarChartUtil.setupBarChart(headerHolder.mChartView, 20f, bean.getData(), this);
            headerHolder.mLandscapeView.setOnClickListener(new DispatchClickListener(this, 8));
            // The table's title follows the chosen year range, as on the other analysis screens.
            String years = "近五年";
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
            if (mAnimator != null) mAnimator.setDisplayedChild(1);
            // Until a bar is selected, the header shows the first row in the first bar colour.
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
        if (e != null && e.getData() != null && (e.getData() instanceof BarChartBean)) {
            BarChartBean bean = ((BarChartBean) e.getData());
            headerHolder.mNameView.setText(String.format(Locale.getDefault(), "%s发文量", bean.getName()));
            headerHolder.mNumsView.setText(String.format(Locale.CHINA, "%d篇", bean.getNums()));
            headerHolder.mNameView.setTextColor(BarChartUtil.BAR_COLORS[(int) e.getX()]);
            headerHolder.mNumsView.setTextColor(BarChartUtil.BAR_COLORS[(int) e.getX()]);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_word_visual_keywords_down) {
            Context context = getContext();
            // adapter.beans is null until renderChart has run; the exception then lands in the
            // catch, as does a missing external cache directory.
            List<BarChartBean> beans = adapter.beans;
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("相关关键词").append(",");
                stringBuilder.append("发文量(篇)").append(",");
                stringBuilder.append("\n");
                for (int i = 0; i < beans.size(); i++) {
                    BarChartBean bean = beans.get(i);
                    stringBuilder.append(bean.getName()).append(",");
                    stringBuilder.append(bean.getNums()).append(",");
                    stringBuilder.append(i == beans.size() - 1 ? "" : "\n");
                }
                File file = new File(context.getExternalCacheDir().getPath() + "/chart", "相关关键词数据表.csv");
                FileUtils.writeString(file, stringBuilder.toString(), "utf-8");
                AppUtils.showChartDataDownBox(context, "相关关键词数据表", file);
            } catch (Exception e) {
                e.printStackTrace();
                com.lanvarix.utils.library.ToastUtils.showErrorToast(context, "下载失败");
            }
        }
    }
}
