/*
 * Shows an organization's yearly line chart and its literature list in one list: a chart request
 * runs first and, only when its reply parses, adds a line-chart header and starts paged list
 * requests. onCreate reads the OrgBean argument. onViewCreated resets items and page, attaches
 * OfaAdapter, registers this fragment for load-more and calls requestAnalysis. parseYearChart
 * builds a single series, and requestLiteratureList then fetches pages, first from requestAnalysis
 * and afterwards from onScroll, with page as the shared cursor. mSwitcher shows child 0 during a
 * reload, 1 once a list reply parses, and 2 when the chart step fails.
 */
package com.drarorel.reader.core.organize.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.OFA.OFA0000;
import com.drarorel.reader.bean.OFA.OFA0100;
import com.drarorel.reader.bean.OFA.OFA0200;
import com.drarorel.reader.bean.ORG.OrgBean;
import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.drarorel.reader.core.chart.bean.LineChartWarpBean;
import com.drarorel.reader.core.chart.para.bean.VisualAttach;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.para.bean.VisualWord;
import com.drarorel.reader.utils.params.OrgLiteParamsHelper;
import com.lanvarix.monitor.library.view.MonitorView;

import common.ImageUtils;
import util.StringUtil;

import http.HttpCallback;

import image.ImageLoader;

import app.listener.ScrollCallback;

import app.fragment.ButterKnifeFragment;

import java.util.ArrayList;
import java.util.List;

import ofa.adapter.OfaAdapter;

import app.callback2.MultiCallback;

import log.Logger2;

import okhttp3.Headers;

import app.util.AppUtils;

import app.util2.DensityUtils;

public class OrgLiteratureFragment extends ButterKnifeFragment implements ScrollCallback {

    /**
     * Rows asked for per page, and also the threshold: a reply shorter than this is taken as the
     * last page.
     */
    public int pageSize = 10;
    /**
     * Next page to request, starting at 1; only onViewCreated resets it.
     */
    public int page = 1;
    /**
     * Set only from the "data" argument, and both request methods dereference it, so the fragment
     * needs that argument before its view is created.
     */
    public OrgBean org;
    public OfaAdapter adapter;

    /**
     * A single VisualParam that every requestAnalysis call reuses; the adapter is given this same
     * object, so a later call changes what the adapter holds.
     */
    public VisualParam param = new VisualParam();
    /**
     * Backing list handed to OfaAdapter; onViewCreated clears it and requestAnalysis appends the
     * OFA0100 header to it.
     */
    public ArrayList<OFA0000> items = new ArrayList<>();

    /**
     * Injected by OrgLiteratureFragment_ViewBinding and set back to null by its unbind(), which is
     * why every callback tests these views for null.
     */
    @BindView(R.id.org_fragment_switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.org_fragment_content)
    public MonitorView mRecycleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_org;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            org = (OrgBean) bundle.getSerializable("data");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields outlive the view, so this reset makes a recreated view start again from page 1
        // with no earlier header or rows.
        items.clear();
        page = 1;
        adapter = new OfaAdapter(items);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With this fragment as the load-more listener, MonitorView calls onScroll to fetch the
        // next literature page.
        mRecycleView.setLoadMoreListener(this);
        adapter.footerListener = new MultiCallback(this, 18);
        requestAnalysis();
    }

    /**
     * Sends action names from AppUtils.totalYearKeys, years from four before the current year up
     * to the current year, the org and subject codes as keywords, and an attach value. An empty or
     * absent rows array, a blank first key, any exception or a network failure shows child 2.
     */
    public final void requestAnalysis() {
        param.setActionNames(AppUtils.totalYearKeys());
        param.setYears(AppUtils.yearRange(DensityUtils.currentYear() - 4,
                DensityUtils.currentYear()));
        param.setKeyWords(AppUtils.wrapWordsTerm(new VisualWord(org.getOrgCode(), "机构代码"),
                new VisualWord(org.getSubCode(), "专题代码")));
        param.setAttach(new VisualAttach(""));
        AppUtils.postJsonMediaType("V5",
                "https://api.example/m002/api/search/analyze",
                JSON.toJSONString(param),
                new HttpCallback() {
                    @Override
                    public void onSuccess(int statusCode, Headers headers, Object result) {
                        String response = (String) result;
                        try {
                            Logger2.log("onSuccess:" + response);
                            JSONObject object = JSON.parseObject(response);
                            JSONArray rows = object.getJSONArray("rows");
                            if (rows != null && rows.size() > 0) {
                                JSONObject data = rows.getJSONObject(0);
                                String key = null;
                                if (data != null) {
                                    // Takes whichever key the key set yields first and stops; a
                                    // null row leaves key null.
                                    for (String k : data.keySet()) {
                                        key = k;
                                        break;
                                    }
                                }
                                if (!AppUtils.isBlank(key)) {
                                    LineChartWarpBean chart = parseYearChart(data, key);
                                    // The adapter takes a list of series, so the single series is
                                    // wrapped in a one-element list.
                                    ArrayList<List<LineChartBean>> charts = new ArrayList<>();
                                    charts.add(chart.getData());
                                    // Without an adapter nothing is stored, no header is added and
                                    // the list request is not sent; otherwise the chart, org and
                                    // the shared param all go to the adapter before the first page
                                    // is requested.
                                    if (adapter != null) {
                                        adapter.lineCharts = charts;
                                        adapter.org = org;
                                        adapter.visualParam = param;
                                        items.add(new OFA0100());
                                        requestLiteratureList();
                                    }
                                } else {
                                    if (mSwitcher != null) {
                                        mSwitcher.setDisplayedChild(2);
                                    }
                                }
                            } else {
                                if (mSwitcher != null) {
                                    mSwitcher.setDisplayedChild(2);
                                }
                            }
                        } catch (Exception e) {
                            if (mSwitcher != null) {
                                mSwitcher.setDisplayedChild(2);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Logger2.log(ImageUtils.concat("onFailure:", e));
                        if (mSwitcher != null) {
                            mSwitcher.setDisplayedChild(2);
                        }
                    }
                });
    }

    /**
     * Expects data[key] to hold a Name and FWL.YearResult, an array of [year, weight] pairs, each
     * turned into one LineChartBean in order; for example, a weight of "35" gives a bean with 35.
     * fastjson returns null for an absent object or array, so a missing key surfaces as a
     * NullPointerException. A non-integer weight throws NumberFormatException; requestAnalysis
     * catches both and shows child 2.
     */
    public final LineChartWarpBean parseYearChart(JSONObject data, String key) {
        LineChartWarpBean lineBean = new LineChartWarpBean();
        ArrayList<LineChartBean> barChartBeans = new ArrayList<>();
        JSONObject item = data.getJSONObject(key);
        JSONObject fwl = item.getJSONObject("FWL");
        JSONArray yearResult = fwl.getJSONArray("YearResult");
        lineBean.setWord(item.getString("Name"));
        lineBean.setData(barChartBeans);
        for (int index = 0; index < yearResult.size(); index += 1) {
            JSONArray array = yearResult.getJSONArray(index);
            String year = array.getString(0);
            String weight = array.getString(1);
            barChartBeans.add(new LineChartBean(year, Integer.parseInt(weight)));
        }
        return lineBean;
    }

    @OnClick(R.id.org_fragment_reload)
    public void onClick() {
        if (mSwitcher != null) {
            mSwitcher.setDisplayedChild(0);
        }
        requestAnalysis();
    }

    /**
     * Requests one page of literature. errorcode 1 means success; any other code shows
     * errormessage. page advances only on a non-empty page, and a page shorter than pageSize, or
     * an empty one, calls setNoMore(). With pageSize 10, a reply of 4 rows moves page from 1 to 2 and also
     * calls setNoMore().
     */
    public final void requestLiteratureList() {
        // OrgLiteParamsHelper builds the request body from the subject code, the org code, the
        // current page and pageSize; the body is logged before it is sent.
        String params = OrgLiteParamsHelper.getParams(org.getSubCode(), org.getOrgCode(), page, pageSize);
        Logger2.log(StringUtil.concat("请求参数:", params));
        AppUtils.postJsonMediaType("V5",
                "https://api.example/m002/api/Literature/LiteratureList",
                params,
                new HttpCallback() {
                    @Override
                    public void onSuccess(int statusCode, Headers headers, Object result) {
                        String response = (String) result;
                        try {
                            Logger2.log("onSuccess:" + response);
                            JSONObject object = JSON.parseObject(response);
                            // fastjson's getIntValue gives 0 for an absent errorcode, so such a
                            // reply takes the error branch instead of throwing.
                            int code = object.getIntValue("errorcode");
                            String msg = object.getString("errormessage");
                            if (code == 1) {
                                // fastjson returns null text for an absent rows key and parseArray
                                // returns null for it, so the null-or-empty test below treats it
                                // as the end of the list.
                                List<OFA0200> list = JSON.parseArray(object.getString("rows"), OFA0200.class);
                                if (list != null && list.size() > 0) {
                                    if (mRecycleView != null) {
                                        mRecycleView.setSuccess(list);
                                        page = page + 1;
                                        if (list.size() < pageSize) {
                                            mRecycleView.setNoMore();
                                        }
                                    }
                                } else {
                                    if (mRecycleView != null) {
                                        mRecycleView.setNoMore();
                                    }
                                }
                            } else {
                                // An error code ends the loading state and toasts errormessage;
                                // page stays the same, so the next scroll asks for the same page
                                // again.
                                hideLoadingState(OrgLiteratureFragment.this);
                                com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), msg);
                            }
                            // This runs for every parsed reply, error codes included; the catch
                            // path leaves the switcher where it was.
                            if (mSwitcher != null) {
                                mSwitcher.setDisplayedChild(1);
                            }
                        } catch (Exception e) {
                            // A parse failure prints the stack trace and ends the loading state,
                            // with no toast.
                            e.printStackTrace();
                            hideLoadingState(OrgLiteratureFragment.this);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A network failure ends the loading state and logs; the switcher keeps
                        // its current child.
                        hideLoadingState(OrgLiteratureFragment.this);
                        Logger2.log(ImageLoader.appendMessage(e, new StringBuilder().append("onFailure: ")));
                    }
                });
    }

    @Override
    public void onScroll() {
        // Requests whatever page currently holds, which is the page after the last non-empty
        // reply.
        requestLiteratureList();
    }

    /**
     * Static helper that the callbacks call with the outer instance; it skips loadComplete once
     * unbind() has set the list view to null.
     */
    public static void hideLoadingState(OrgLiteratureFragment target) {
        if (target.mRecycleView != null) {
            target.mRecycleView.loadComplete();
        }
    }
}
