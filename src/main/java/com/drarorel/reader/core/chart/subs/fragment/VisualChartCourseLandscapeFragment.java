/*
 * Shows a word's papers per subject as a pie chart with the selected subject's name and count
 * beside it. It fetches from the same analyze service as the portrait screen on view creation and
 * on each tap of the failure view. handleResponse parses the first row's subjects into beans, and
 * renderChart stores them so later slice selections can find their colour index. The animator
 * moves from loading to the chart or to the failure view.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import http.HttpCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.chart2.PieChartUtil;
import app.fragment.ButterKnifeFragment;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.PieChartBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.github.mikephil.charting.charts.PieChart;

import image.ImageLoader;

import java.util.ArrayList;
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
 * Landscape variant of the subject distribution, without the list or CSV export. portrait()
 * finishes the hosting activity to go back.
 */
public class VisualChartCourseLandscapeFragment extends ButterKnifeFragment implements OnChartValueSelectedListener {

    public VisualParam visualParam;
    /**
     * Set by renderChart. onValueSelected looks up positions in this list, so it must match the
     * list the chart was built from.
     */
    public ArrayList<PieChartBean> beans;

    @BindView(R.id.fragment_visual_chart_course_landscape_anim)
    public ViewAnimator mAnimator;
    @BindView(R.id.head_visual_chart_course_landscape_name)
    public TextView mNameView;
    @BindView(R.id.head_visual_chart_course_landscape_nums)
    public TextView mNumsView;
    @BindView(R.id.head_visual_chart_course_landscape_chart)
    public PieChart mChartView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visual_chart_course_landscape;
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
        // With no list or header to prepare, loading starts as soon as the view exists.
        loadData();
    }

    @OnClick(R.id.fragment_visual_chart_course_landscape_fail)
    public void reLoad() {
        // Returns to the loading child (0) before asking again. On failure the callback shows
        // child 2.
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    @OnClick(R.id.head_visual_chart_course_landscape_orientation)
    public void portrait() {
        // The previous screen comes back by closing this activity, not by swapping fragments.
        ActivityFinisher.finishWithSlideOut(getActivity());
    }

    public final void loadData() {
        String json = JSON.toJSONString(visualParam);
        Logger2.debug(json);
        // The request body is visualParam serialised by fastjson. A network failure shows child 2.
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug(ImageLoader.appendMessage(e, StringUtil.newBuilder("sam failure  ")));
                if (mAnimator != null) mAnimator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String json = (String) body;
                // A detached fragment ignores the answer, and the animator keeps its current
                // child.
                if (getContext() != null) {
                    try {
                        handleResponse(VisualChartCourseLandscapeFragment.this, new JSONObject(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mAnimator != null) mAnimator.setDisplayedChild(2);
                    }
                }
            }
        });
    }

    /**
     * Same handling as the portrait screen: rows[0] under its first key holds FWL.CJFDSubject as
     * [[subject, count], ...]; no rows, a blank key or a JSON error shows the failure child.
     */
    public static void handleResponse(VisualChartCourseLandscapeFragment fragment, JSONObject response) {
        try {
            Logger2.debug(response.toString());
            JSONArray rows = response.getJSONArray("rows");
            if (rows.length() > 0) {
                // Only the first row is read.
                JSONObject row = rows.getJSONObject(0);
                String key = AppUtils.firstKey(row);
                if (!AppUtils.isBlank(key)) {
                    ArrayList<PieChartBean> beans = new ArrayList<>();
                    // A missing FWL or CJFDSubject throws JSONException, which is caught below and
                    // shows the failure child.
                    JSONArray subjects = row.getJSONObject(key).getJSONObject("FWL").getJSONArray("CJFDSubject");
                    for (int i = 0; i < subjects.length(); i++) {
                        JSONArray item = subjects.getJSONArray(i);
                        // Counts come as strings. For example, ["Math", "7"] becomes a bean with 7
                        // papers.
                        beans.add(new PieChartBean(item.getString(0), Integer.parseInt(item.getString(1))));
                    }
                    fragment.renderChart(beans);
                    // The return skips the failure child, which is shown only when rows are empty
                    // or the first key is blank.
                    return;
                }
            }
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        } catch (JSONException e) {
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }

    public final void renderChart(ArrayList<PieChartBean> beans) {
        // The context check runs before beans is stored, so a detached fragment keeps its previous
        // beans.
        if (getContext() == null) return;
        this.beans = beans;
        PieChartUtil.setupPieChart(mChartView, beans, this);
        // The first subject starts selected with colour 0. An empty list leaves the name and count
        // views unchanged.
        if (beans.size() > 0) showSubject(beans.get(0), 0);
        if (mAnimator != null) mAnimator.setDisplayedChild(1);
    }

    public final void showSubject(PieChartBean bean, int index) {
        mNameView.setText(bean.getName());
        mNumsView.setText(String.format(Locale.CHINA, "%d篇", bean.getNums()));
        mNameView.setTextColor(PieChartUtil.PIE_COLORS[index]);
        mNumsView.setTextColor(PieChartUtil.PIE_COLORS[index]);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e != null && e.getData() instanceof PieChartBean) {
            // The bean's position in beans selects the same PIE_COLORS index that renderChart uses
            // for position 0.
            showSubject((PieChartBean) e.getData(), beans.indexOf(e.getData()));
        }
    }
}
