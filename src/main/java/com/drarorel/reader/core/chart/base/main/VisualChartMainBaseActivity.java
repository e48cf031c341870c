/*
 * Shows a yearly trend line chart and a total count for a VisualParam taken from the launching
 * Intent. init reads the mode, the "TAG" flag and the param, sets the key label, hides rows by
 * mode, then calls requestData. requestData posts param as JSON, and the response flows through
 * loadTrendData into showChartData; mAnimator switches to child 1 on success or child 2 on any
 * failure. Row clicks open related screens that carry the same param, and the fail view resets to
 * child 0 and requests again. Subclasses supply only getMode.
 */
package com.drarorel.reader.core.chart.base.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.HomeMode;
import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.drarorel.reader.core.chart.main.activity.VisualChartFundActivity;
import com.drarorel.reader.core.chart.main.activity.WordVisualKeywordsActivity;
import com.drarorel.reader.core.chart.main.activity.WordVisualUnitsActivity;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.base2.StatusBarActivity;
import app.chart2.LineChartUtil;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import log.Logger2;
import http.HttpCallback;
import app.util.AppUtils;

public abstract class VisualChartMainBaseActivity extends StatusBarActivity {
    @BindView(R.id.activity_word_visual_anim)
    public ViewAnimator mAnimator;

    @BindView(R.id.activity_word_visual_chart)
    public LineChart mChartView;

    @BindView(R.id.activity_word_visual_course)
    public TextView mCourseView;

    @BindView(R.id.activity_word_visual_course_line)
    public View mCourseLine;

    @BindView(R.id.activity_word_visual_funder_line)
    public View mFunderLine;

    @BindView(R.id.activity_word_visual_funder)
    public TextView mFunderView;

    @BindView(R.id.activity_word_visual_word_key)
    public TextView mKeyView;

    @BindView(R.id.activity_word_visual_name)
    public TextView mNameView;

    @BindView(R.id.activity_word_visual_num_value)
    public TextView mNumsView;

    @BindView(R.id.activity_word_visual_word)
    public TextView mVisualWordView;

    @BindView(R.id.activity_word_visual_word_line)
    public View mVisualWordLine;

    @BindView(R.id.activity_word_visual_word_value)
    public TextView mWordView;

    /**
     * Defaults to HomeMode.搜索 until init replaces it with getMode().
     */
    public HomeMode mode = HomeMode.搜索;

    /**
     * Read from the Intent in init. requestData, showChartData and the click handlers all
     * dereference it, so none of them may run before init.
     */
    public VisualParam param;

    /**
     * The "TAG" boolean extra, false when absent; init consults it only for HomeMode.期刊.
     */
    public boolean tagExtra;

    /**
     * Puts the attach name in the value row and a scaled total in the count row, then draws beans
     * as the chart's only series.
     */
    public final void showChartData(ArrayList<LineChartBean> beans, int total) {
        this.mWordView.setText(this.param.getAttach().getName());
        // Example: a total of 9999 shows "9999"; 25000 divides to 2.5 and shows "2.50万"; 150000000
        // divides to 1.5 and shows "1.50亿".
        float count = total;
        // Counts from 10000 on are shown in units of 万, from 1E08 on in units of 亿
        this.mNumsView.setText(count >= 0.0F && count < 10000.0F ? String.format(Locale.getDefault(), "%.0f", Float.valueOf(count))
                : count >= 10000.0F && count < 1E06F
                ? String.format(Locale.getDefault(), "%.2f万", Float.valueOf(count / 10000.0F))
                : count >= 1E06F && count < 1E08F
                ? String.format(Locale.getDefault(), "%.2f万", Float.valueOf(count / 10000.0F))
                : String.format(Locale.getDefault(), "%.2f亿", Float.valueOf(count / 1E08F)));
        ArrayList<List<LineChartBean>> series = new ArrayList();
        // LineChartUtil takes a list of series, so the single list of beans is wrapped in one;
        // 20.0F is passed through as given.
        series.add(beans);
        LineChartUtil.setupLineChart(this.mChartView, 20.0F, series);
    }

    /**
     * Static and given the activity, so the HTTP callback can call it. It expects rows[0] to hold
     * an object keyed by the upper-case MD5 of keyWord, whose "FWL" object has an int "Total" and
     * a "YearResult" array of [year, count] pairs. An empty rows array leaves the animator
     * unchanged.
     */
    public static void loadTrendData(VisualChartMainBaseActivity activity, JSONObject result, String keyWord) {
        try {
            Logger2.debug(result.toString());
            JSONArray jsonArray = result.getJSONArray("rows");
            if (jsonArray != null && jsonArray.length() > 0) {
                // Any missing key along this chain throws JSONException, which switches the
                // animator to child 2.
                JSONObject visitObject = jsonArray.getJSONObject(0).getJSONObject(AppUtils.md5Upper(keyWord)).getJSONObject("FWL");
                int total = visitObject.getInt("Total");
                jsonArray = visitObject.getJSONArray("YearResult");
                ArrayList<LineChartBean> beans = new ArrayList();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONArray yearEntry = jsonArray.getJSONArray(j);
                    String year = yearEntry.getString(0);
                    // Each count is read as a string and then parsed to int, so the pair may hold
                    // the count either as a number or as quoted text.
                    String count = yearEntry.getString(1);
                    beans.add(new LineChartBean(year, Integer.valueOf(count).intValue()));
                }
                Logger2.debug(beans.toString());
                activity.showChartData(beans, total);
                // mAnimator is null once the bindings are cleared, so every switch of the
                // displayed child is guarded.
                if (activity.mAnimator != null)
                    activity.mAnimator.setDisplayedChild(1);
            }
        } catch (JSONException e) {
            if (activity.mAnimator != null)
                activity.mAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Serializes param with fastjson and posts it with the "V5" argument. A failure switches
     * mAnimator to child 2, and a success hands the parsed body to loadTrendData.
     */
    public final void requestData() {
        String paramJson = JSON.toJSONString(this.param);
        Logger2.debug(paramJson);
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", paramJson, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (VisualChartMainBaseActivity.this.mAnimator != null)
                    VisualChartMainBaseActivity.this.mAnimator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                try {
                    // The keyword comes from the first visual word of param, the same term whose
                    // MD5 keys the response. A body that is not JSON is printed, and the
                    // animator switches to child 2.
                    VisualChartMainBaseActivity.loadTrendData(VisualChartMainBaseActivity.this, new JSONObject((String) body), AppUtils.firstVisualWord(VisualChartMainBaseActivity.this.param).getKeyWord());
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (VisualChartMainBaseActivity.this.mAnimator != null)
                        VisualChartMainBaseActivity.this.mAnimator.setDisplayedChild(2);
                }
            }
        });
    }

    /**
     * Decides the key label and which rows init hides.
     */
    public abstract HomeMode getMode();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_word_visual;
    }

    @Override
    public void init() {
        // The mode is set first because both the switch and the hiding below read it.
        this.mode = getMode();
        this.tagExtra = getIntent().getBooleanExtra("TAG", false);
        VisualParam visualParam = (VisualParam) getIntent().getSerializableExtra("VisualParam");
        this.param = visualParam;
        if (this.mNameView != null) {
            this.mNameView.setText(visualParam.getAttach().getName());
        }
        // Any other mode leaves mKeyView with the text it already has.
        switch (this.mode) {
            default:
                break;
            case 搜索:
                this.mKeyView.setText("检索词");
                break;
            case 期刊:
                this.mKeyView.setText("期刊名称");
                break;
        }
        // HomeMode.搜索 hides the course and funder rows. HomeMode.期刊 without the flag hides the
        // funder and visual-word rows. With the flag, or in any other mode, every row stays
        // visible.
        if (this.mode == HomeMode.搜索) {
            if (this.mCourseView != null)
                this.mCourseView.setVisibility(View.GONE);
            if (this.mCourseLine != null)
                this.mCourseLine.setVisibility(View.GONE);
            if (this.mFunderView != null)
                this.mFunderView.setVisibility(View.GONE);
            if (this.mFunderLine != null)
                this.mFunderLine.setVisibility(View.GONE);
        } else if (this.mode == HomeMode.期刊 && !this.tagExtra) {
            if (this.mFunderView != null)
                this.mFunderView.setVisibility(View.GONE);
            if (this.mFunderLine != null)
                this.mFunderLine.setVisibility(View.GONE);
            if (this.mVisualWordView != null)
                this.mVisualWordView.setVisibility(View.GONE);
            if (this.mVisualWordLine != null)
                this.mVisualWordLine.setVisibility(View.GONE);
        }
        // Runs last, after param has been read from the Intent, because the request serializes it.
        requestData();
    }

    @OnClick({R.id.activity_word_visual_back, R.id.activity_word_visual_more, R.id.activity_word_visual_fail})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.activity_word_visual_back:
                ActivityFinisher.finishWithSlideOut(this);
                return;
            case R.id.activity_word_visual_more:
                // The attach source is overwritten with the mode value before launching, so the
                // next screen gets param tagged with the current mode.
                this.param.getAttach().setSource(this.mode.getValue());
                ActivityLauncher.launchVisualChartWord(this, this.param);
                return;
            case R.id.activity_word_visual_fail:
                if (this.mAnimator != null)
                    this.mAnimator.setDisplayedChild(0);
                requestData();
                return;
        }
    }

    /**
     * Every branch passes the same param object on, but only the organize and visual-word branches
     * check it for null.
     */
    @OnClick({R.id.activity_word_visual_course, R.id.activity_word_visual_funder, R.id.activity_word_visual_word, R.id.activity_word_visual_scholar, R.id.activity_word_visual_organize})
    public void onRouterClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.activity_word_visual_organize:
                if (this.param != null) {
                    Intent intent = new Intent(this, WordVisualUnitsActivity.class);
                    intent.putExtra("VisualParam", this.param);
                    startActivity(intent);
                }
                return;
            case R.id.activity_word_visual_scholar:
                ActivityLauncher.launchWordRelatedScholars(this, this.param);
                return;
            case R.id.activity_word_visual_funder: {
                Intent intent = new Intent(this, VisualChartFundActivity.class);
                intent.putExtra("VisualParam", this.param);
                startActivity(intent);
                return;
            }
            case R.id.activity_word_visual_course:
                ActivityLauncher.launchVisualChartCourse(this, this.param);
                return;
            case R.id.activity_word_visual_word:
                // Breaks out of the switch so the code after it handles only this id; every other
                // id has already returned.
                break;
        }
        if (this.param != null) {
            Intent intent = new Intent(this, WordVisualKeywordsActivity.class);
            intent.putExtra("VisualParam", this.param);
            startActivity(intent);
        }
    }
}
