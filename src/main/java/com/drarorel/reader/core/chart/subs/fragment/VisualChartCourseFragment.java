/*
 * Loads a word's papers per subject from the analyze service, then fills both a pie chart in the
 * list header and the list rows from the same parsed beans. A request starts on view creation and
 * again on each tap of the failure view. handleResponse turns the answer into beans or the failure
 * child, and renderChart sets the shared adapter.beans that chart selection and CSV export later
 * read. The animator's child tracks the state: loading, then the chart or the failure view.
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

import app.chart2.PieChartUtil;
import app.dialog2.ClickHandler;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.bean.PieChartBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.adapter.VisualChartCourseAdapter;
import com.github.mikephil.charting.charts.PieChart;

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
 * Portrait screen of the subjects a word's papers fall in: a pie chart of the first ten subjects
 * in a list header, one list row per subject with its share of all the papers, and CSV export of
 * those rows. The landscape button opens the same chart over the last five years.
 */
public class VisualChartCourseFragment extends ButterKnifeFragment
        implements OnChartValueSelectedListener, View.OnClickListener {
    /**
     * Index of the only row read from the response.
     */
    public static final int DEFAULT_INDEX = 0;
    public View headerView;
    public HeaderHolder headerHolder;
    public VisualParam visualParam;
    public VisualChartCourseAdapter adapter;
    /**
     * The period label from the "YEARS" argument. renderChart matches it to pick the header's
     * period text, and null is treated like an unknown label.
     */
    public String years;

    @BindView(R.id.fragment_visual_chart_course_anim)
    public ViewAnimator mAnimator;
    @BindView(R.id.fragment_visual_chart_course_view)
    public ListView mListView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visual_chart_course;
    }

    public static class HeaderHolder {
        @BindView(R.id.head_visual_chart_course_name)
        public TextView mNameView;
        @BindView(R.id.head_visual_chart_course_nums)
        public TextView mNumsView;
        @BindView(R.id.head_visual_chart_course_years)
        public TextView mYearsView;
        @BindView(R.id.head_visual_chart_course_down)
        public TextView mDownView;
        @BindView(R.id.head_visual_chart_course_landscape)
        public ImageView mLandscapeView;
        @BindView(R.id.head_visual_chart_course_chart)
        public PieChart mChartView;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The header is inflated with the container for its layout params but not attached, because
     * onViewCreated later adds it to the list as a header view.
     */
    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        headerView = inflater.inflate(R.layout.head_visual_chart_course, container, false);
        headerView.setLayoutParams(LayoutParamsFactory.create());
        headerHolder = new HeaderHolder(headerView);
        // Clicks on the download view go to onClick below, which writes the CSV.
        headerHolder.mDownView.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, visualParam and years stay null, and years then falls back to the
        // default label in renderChart.
        if (getArguments() != null) {
            visualParam = (VisualParam) getArguments().getSerializable("VisualParam");
            years = getArguments().getString("YEARS");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing false for isSelectable keeps the header from acting as a clickable list item.
        // The header is added here, before renderChart calls setAdapter.
        mListView.addHeaderView(headerView, null, false);
        adapter = new VisualChartCourseAdapter();
        loadData();
    }

    @OnClick(R.id.fragment_visual_chart_course_fail)
    public void reLoad() {
        // Children: 0 while loading, 1 once the chart is shown, 2 on failure.
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        loadData();
    }

    public final void loadData() {
        // The action names (the subjects) were set by the screen before the param came here.
        String json = JSON.toJSONString(visualParam);
        Logger2.debug(json);
        // The request's outcome comes back through this callback. Network failure shows child 2,
        // and success hands the parsed body to handleResponse.
        AppUtils.postJsonMediaType("V5", "https://analysis.example/m002/api/search/analyze", json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug(ImageLoader.appendMessage(e, StringUtil.newBuilder("sam failure  ")));
                if (mAnimator != null) mAnimator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String json = (String) body;
                // A null context means the fragment has been detached, so the answer is dropped
                // and the views are left as they are.
                if (getContext() != null) {
                    try {
                        // new JSONObject throws JSONException when the body is not a JSON object,
                        // and that path also shows the failure child.
                        handleResponse(VisualChartCourseFragment.this, new JSONObject(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mAnimator != null) mAnimator.setDisplayedChild(2);
                    }
                }
            }
        });
    }

    /**
     * Only the first row is read, under its first key. No rows, a blank key or a JSON error shows
     * the failure child.
     */
    public static void handleResponse(VisualChartCourseFragment fragment, JSONObject response) {
        try {
            Logger2.debug(response.toString());
            // getJSONArray throws when "rows" is missing or is not an array, and the catch below
            // shows the failure child.
            JSONArray rows = response.getJSONArray("rows");
            if (rows.length() > 0) {
                JSONObject row = rows.getJSONObject(DEFAULT_INDEX);
                String key = AppUtils.firstKey(row);
                if (!AppUtils.isBlank(key)) {
                    // The return skips the failure child below, which is shown only when there is
                    // no first row or its first key is blank.
                    fragment.renderChart(fragment.parseSubjects(row, key));
                    return;
                }
            }
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        } catch (JSONException e) {
            if (fragment.mAnimator != null) fragment.mAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Expects row[key] = {Name, FWL: {CJFDSubject: [[subject, count], ...]}}, counts as integer
     * strings, in the order the answer gives them.
     */
    public final ArrayList<PieChartBean> parseSubjects(JSONObject row, String key) throws JSONException {
        ArrayList<PieChartBean> beans = new ArrayList<>();
        // A missing FWL or CJFDSubject throws JSONException, which the caller catches. An empty
        // CJFDSubject array yields an empty list.
        JSONArray subjects = row.getJSONObject(key).getJSONObject("FWL").getJSONArray("CJFDSubject");
        for (int i = 0; i < subjects.length(); i++) {
            JSONArray item = subjects.getJSONArray(i);
            // The count arrives as a string and Integer.parseInt turns it into an int. For
            // example, ["Physics", "12"] becomes a bean with 12 papers.
            beans.add(new PieChartBean(item.getString(0), Integer.parseInt(item.getString(1))));
        }
        return beans;
    }

    public final void renderChart(List<PieChartBean> beans) {
        // A detached fragment skips rendering and leaves the animator on its current child.
        if (getContext() == null) return;
        // Each row's share is of all the subjects' papers together.
        int total = 0;
        // For example, counts 30, 20 and 10 give total 60, so adapter.maxNums is 60 and the row
        // with 20 is measured against 60.
        for (PieChartBean bean : beans) total += bean.getNums();
        adapter.maxNums = total;
        // The adapter's fields are set before setAdapter so that the list's first layout already
        // sees them.
        adapter.beans = beans;
        mListView.setAdapter(adapter);
        // Passing this makes onValueSelected below receive taps on slices.
        PieChartUtil.setupPieChart(headerHolder.mChartView, beans, this);
        // The landscape listener is attached only once data has rendered, so before a successful
        // load this class sets none on that view.
        headerHolder.mLandscapeView.setOnClickListener(new ClickHandler(this, 4));
        String years = "近五年";
        // A null label becomes "", which matches no case and lands on default. default then falls
        // into the "近五年" case, so unknown labels keep "近五年".
        switch (this.years == null ? "" : this.years) {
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
                // The custom range joins the first and last entries of visualParam's years. For
                // example, years 2015 through 2019 give "2015-2019年". This needs a non-null
                // visualParam with at least one year.
                years = String.format(Locale.CHINA, "%s-%s年", this.visualParam.getYears().get(0),
                        this.visualParam.getYears().get(this.visualParam.getYears().size() - 1));
                break;
            // The label carries a full-width space between its characters, and the header shows it
            // without that space.
            case "全　部":
                years = "全部";
                break;
        }
        headerHolder.mYearsView.setText(years + "学科分布数据表");
        // The first bean is shown with colour index 0. An empty list leaves the name and count
        // views unchanged.
        if (beans.size() > 0) showSubject(beans.get(0), 0);
        if (mAnimator != null) mAnimator.setDisplayedChild(1);
    }

    /**
     * index chooses the colour from PIE_COLORS, so it must be a valid index of that array.
     */
    public final void showSubject(PieChartBean bean, int index) {
        headerHolder.mNameView.setText(bean.getName());
        headerHolder.mNumsView.setText(String.format(Locale.CHINA, "%d篇", bean.getNums()));
        headerHolder.mNameView.setTextColor(PieChartUtil.PIE_COLORS[index]);
        headerHolder.mNumsView.setTextColor(PieChartUtil.PIE_COLORS[index]);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e != null && e.getData() instanceof PieChartBean) {
            // The selected bean's position in adapter.beans picks the colour. This is the same
            // list renderChart gave the chart, and index 0 there is the first subject.
            showSubject((PieChartBean) e.getData(), adapter.beans.indexOf(e.getData()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_visual_chart_course_down) {
            Context context = getContext();
            List<PieChartBean> beans = adapter.beans;
            try {
                StringBuilder builder = new StringBuilder();
                // Every line ends with a comma, and the last row has no trailing newline. For
                // example, beans A=3 and B=1 give the header line, then "A,3," and "B,1,".
                builder.append("文献学科").append(",").append("发文量(篇)").append(",").append("\n");
                // Before any data has loaded, adapter.beans is not set, and the resulting
                // exception is caught below and reported with the error toast.
                for (int i = 0; i < beans.size(); i++) {
                    PieChartBean bean = beans.get(i);
                    builder.append(bean.getName()).append(",").append(bean.getNums()).append(",").append(i == beans.size() - 1 ? "" : "\n");
                }
                // The file goes in a "chart" folder under the app's external cache directory.
                // getExternalCacheDir returns null when that storage is unavailable, and the catch
                // below then shows the error toast.
                File file = new File(context.getExternalCacheDir().getPath() + "/chart", "学科分布数据表.csv");
                FileUtils.writeString(file, builder.toString(), "utf-8");
                // The dialog is given the written file so the user can act on the export.
                AppUtils.showChartDataDownBox(context, "学科分布数据表", file);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in building, writing or showing the export ends here with a toast
                // and no retry.
                com.lanvarix.utils.library.ToastUtils.showErrorToast(context, "下载失败");
            }
        }
    }
}
