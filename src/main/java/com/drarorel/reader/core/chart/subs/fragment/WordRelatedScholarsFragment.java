/*
 * Shows which scholars published the most for a visual search, as a bar chart in a list header
 * plus a list. The arguments supply a years label and the VisualParam. requestData posts that
 * param as JSON, and handleScholarsResponse turns the reply into BarChartBean rows for renderData.
 * renderData fills the header and adapter and then shows child 1 of the animator, while every
 * error path shows child 2. The header also lets the user export the rendered rows as a CSV file,
 * and tapping a bar updates the header name and count.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.adapter.WordRelatedScholarsAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.lanvarix.utils.library.ToastUtils;

import app.chart2.BarChartUtil;
import app.fragment.ButterKnifeFragment;
import app.ui.list.ClickHandler;
import app.util.AppUtils;

import layout.LayoutParamsFactory;

import file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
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
 * Acts as chart-selection listener and as click listener for the header download view.
 */
public class WordRelatedScholarsFragment extends ButterKnifeFragment implements OnChartValueSelectedListener, View.OnClickListener {

    public static final int DEFAULT_MODE = 0;

    public View headerView;
    public HeaderViewHolder headerHolder;
    /**
     * Label chosen for the time range; renderData switches on it to word the header notice.
     */
    public String years;
    public VisualParam visualParam;
    public WordRelatedScholarsAdapter adapter;

    @BindView(R.id.list_word_related_scholars_view)
    public ListView mListView;

    @BindView(R.id.list_word_related_scholars_anim)
    public ViewAnimator mAnimator;

    /**
     * Holds the header views, which are inflated outside the fragment layout and so are bound
     * separately from the fragment's own fields.
     */
    public static class HeaderViewHolder {

        @BindView(R.id.head_word_related_scholars_name)
        public TextView mNameView;

        @BindView(R.id.head_word_related_scholars_nums)
        public TextView mNumsView;

        @BindView(R.id.head_word_related_scholars_chart)
        public BarChart mChartView;

        @BindView(R.id.head_word_related_scholars_data_notice)
        public TextView mNoticeView;

        @BindView(R.id.head_word_related_scholars_data_down)
        public TextView mDownView;

        @BindView(R.id.head_word_related_scholars_landscape)
        public ImageView mLandscapeView;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            years = getArguments().getString("YEARS");
            visualParam = (VisualParam) getArguments().getSerializable("VisualParam");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_related_scholars;
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // The header is inflated here so onViewCreated can add it to the ListView. It is added as
        // not selectable, which keeps header taps out of the list's item clicks.
        headerView = inflater.inflate(R.layout.head_word_related_scholars_line, container, false);
        AbsListView.LayoutParams params = LayoutParamsFactory.create();
        headerView.setLayoutParams(params);
        headerHolder = new HeaderViewHolder(headerView);
        headerHolder.mDownView.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.addHeaderView(headerView, null, false);
        // Requires the visualParam read in onCreate.
        adapter = new WordRelatedScholarsAdapter(visualParam);
        requestData();
    }

    public void onEmpty() {

    }

    public final void renderData(List<BarChartBean> beans) {
        // With no beans, the header name and count keep their previous text, but the chart and
        // list are still reset to the empty list.
        if (beans.size() > 0) {
            headerHolder.mNameView.setText(String.format(Locale.getDefault(), "%s发文量", beans.get(0).getName()));
            headerHolder.mNumsView.setText(String.format(Locale.getDefault(), "%s篇", beans.get(0).getNums()));
            headerHolder.mNameView.setTextColor(BarChartUtil.BAR_COLORS[0]);
            headerHolder.mNumsView.setTextColor(BarChartUtil.BAR_COLORS[0]);
        }

        // Passing this as the listener routes bar taps to onValueSelected.
        BarChartUtil.setupBarChart(headerHolder.mChartView, 20f, beans, this);

        String text;
        switch (years) {
            case "近三年":
                text = "近三年发文量数据表";
                break;
            case "近十年":
                text = "近十年发文量数据表";
                break;
            case "全　部":
                text = "全部发文量数据表";
                break;
            case "自定义":
                // For a custom range the notice shows the first and last year of the param's list.
                // For example, years [2015, 2016, 2017] give "2015-2017" and a single [2020] gives
                // "2020". With no years the notice is empty.
                text = (null != visualParam && visualParam.getYears() != null && visualParam.getYears().size() > 0) ?
                        String.format(Locale.getDefault(), "%s年发文量数据表", visualParam.getYears().size() > 1 ? visualParam.getYears().get(0) + "-" + visualParam.getYears().get(visualParam.getYears().size() - 1) : visualParam.getYears().get(0)) : "";
                break;
            default:
                text = "近五年发文量数据表";
                break;
        }

        headerHolder.mNoticeView.setText(text);
        headerHolder.mLandscapeView.setOnClickListener(new ClickHandler(this, 4));

        // The adapter keeps this list, and the CSV export in onClick reads it back from there.
        adapter.beans = beans;
        mListView.setAdapter(adapter);

        if (null != mAnimator) {
            mAnimator.setDisplayedChild(1);
        }
    }

    public final void requestData() {
        Logger2.debug(JSON.toJSONString(visualParam));
        // The whole VisualParam is the JSON body, so the server's filters are exactly the fields
        // of that object.
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", JSON.toJSONString(visualParam), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String responseText = (String) response;
                // The response is ignored once the fragment has no context. A body that is not a
                // JSON object shows the failure child.
                if (getContext() != null) {
                    try {
                        handleScholarsResponse(WordRelatedScholarsFragment.this, new JSONObject(responseText));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFailure(e);
                    }
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if (null != mAnimator) {
                    mAnimator.setDisplayedChild(2);
                }
            }
        });
    }

    /**
     * Success needs errorcode 1 and the shape rows[0] -> first key -> FWL -> Author, where Author
     * is an array of three-element arrays. For example
     * {"errorcode":1,"rows":[{"k":{"FWL":{"Author":[["a","b",3]]}}}]} yields one bean built from
     * "a", "b" and 3. A missing key or wrong type throws JSONException and shows child 2.
     */
    public static void handleScholarsResponse(WordRelatedScholarsFragment fragment, JSONObject jsonObject) {
        try {
            Logger2.debug(jsonObject.toString());
            if (jsonObject.getInt("errorcode") == 1) {
                JSONArray rows = jsonObject.getJSONArray("rows");
                List<BarChartBean> beans = new ArrayList<>();
                // An empty or absent rows array skips parsing and renders an empty list rather
                // than failing.
                if (null != rows && rows.length() > 0) {
                    JSONObject object = rows.getJSONObject(0);
                    String key = AppUtils.firstKey(object);
                    // A blank first key shows child 2 and returns without rendering.
                    if (!AppUtils.isBlank(key)) {
                        JSONObject child = object.getJSONObject(key);
                        JSONObject fwl = child.getJSONObject("FWL");
                        JSONArray author = fwl.getJSONArray("Author");
                        if (author.length() > 0) {
                            for (int index = 0; index < author.length(); index++) {
                                JSONArray elem = author.getJSONArray(index);
                                beans.add(new BarChartBean(elem.getString(0), elem.getString(1), elem.getInt(2)));
                            }
                        }
                    } else {
                        if (null != fragment.mAnimator) {
                            fragment.mAnimator.setDisplayedChild(2);
                        }
                        return;
                    }
                }

                // Rendering is skipped once the fragment has lost its context, because renderData
                // touches its views.
                if (fragment.getContext() != null) {
                    fragment.renderData(beans);
                }
            } else {
                if (null != fragment.mAnimator) {
                    fragment.mAnimator.setDisplayedChild(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (null != fragment.mAnimator) {
                fragment.mAnimator.setDisplayedChild(2);
            }
        }
    }

    @OnClick(R.id.list_word_related_scholars_fail)
    public void OnCLick(View view) {
        switch (view.getId()) {
            case R.id.list_word_related_scholars_fail: {
                if (null != mAnimator) {
                    mAnimator.setDisplayedChild(0);
                }
                requestData();
            }
        }
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // Only entries whose data is a BarChartBean update the header; others are ignored.
        if (entry == null) return;
        Object elem = entry.getData();
        if (elem != null && (elem instanceof BarChartBean)) {
            BarChartBean chartBean = (BarChartBean) elem;
            headerHolder.mNameView.setText(String.format(Locale.getDefault(), "%s发文量", chartBean.getName()));
            headerHolder.mNumsView.setText(String.format(Locale.getDefault(), "%d篇", chartBean.getNums()));
            // The entry's x value, cut to int, picks the colour in BAR_COLORS, so x must stay
            // within that array's bounds.
            headerHolder.mNameView.setTextColor(BarChartUtil.BAR_COLORS[(int) entry.getX()]);
            headerHolder.mNumsView.setTextColor(BarChartUtil.BAR_COLORS[(int) entry.getX()]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_word_related_scholars_data_down: {
                Context context = getContext();
                List<BarChartBean> beans = adapter.beans;
                try {
                    StringBuilder builder = new StringBuilder();
                    // The CSV has a header row, then one "name,nums," line per bean, taken from
                    // the list last given to the adapter.
                    builder.append("相关学者").append(",").append("发文量(篇)").append(",").append("\n");

                    for (int index = 0; index < beans.size(); index++) {
                        BarChartBean chartBean = beans.get(index);
                        builder.append(chartBean.getName()).append(",").append(chartBean.getNums()).append(",");
                        builder.append(index == beans.size() ? "" : "\n");
                    }

                    // The file goes into a "chart" folder under the external cache directory and
                    // is overwritten on each export.
                    File file = new File(context.getExternalCacheDir().getPath() + "/chart", "发文量数据表.csv");
                    String content = builder.toString();
                    FileUtils.writeString(file, content, "utf-8");
                    AppUtils.showChartDataDownBox(context, "发文量数据表", file);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showErrorToast(context, "下载失败");
                }
            }
        }
    }
}
