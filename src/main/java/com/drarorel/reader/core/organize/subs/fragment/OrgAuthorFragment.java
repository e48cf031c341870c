/*
 * Shows an organization's author statistics in one list: a chart request runs first and, only when
 * its reply parses, adds a chart header and starts paged author-list requests. onCreate reads the
 * OrgBean from the arguments. onViewCreated resets items and page, attaches OfaAdapter, registers
 * this fragment for load-more and calls requestAnalysis. parseAuthorChart turns the chart reply
 * into adapter.barCharts, and requestAuthorList then fetches pages, first from requestAnalysis and
 * afterwards from onScroll, with page as the shared cursor. mSwitcher picks the visible child: 0
 * during a reload, 1 once a list reply parses, and 2 when the chart step fails.
 */
package com.drarorel.reader.core.organize.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.OFA.OFA0000;
import com.drarorel.reader.bean.OFA.OFA0300;
import com.drarorel.reader.bean.OFA.OFA0400;
import com.drarorel.reader.bean.ORG.OrgBean;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.bean.BarChartWarpBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.para.bean.VisualWord;
import com.lanvarix.monitor.library.view.MonitorView;

import common.ImageUtils;

import http.HttpCallback;

import image.ImageLoader;

import app.listener.ScrollCallback;

import app.fragment.ButterKnifeFragment;

import java.util.ArrayList;
import java.util.List;

import ofa.adapter.OfaAdapter;

import app.callback2.DispatchCallback;

import log.Logger2;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

import app.util2.DensityUtils;

public class OrgAuthorFragment extends ButterKnifeFragment implements ScrollCallback {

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

    //init header paras
    public VisualParam param = new VisualParam();
    /**
     * Backing list handed to OfaAdapter; onViewCreated clears it and requestAnalysis appends the
     * chart header item to it.
     */
    public ArrayList<OFA0000> items = new ArrayList<>();

    /**
     * Injected by OrgAuthorFragment_ViewBinding and set back to null by its unbind(), which is why
     * every callback tests these views for null.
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
        // Fields outlive the view, so clearing items and resetting page makes a recreated view
        // start again from page 1 with no earlier header or rows.
        items.clear();
        page = 1;
        adapter = new OfaAdapter(items);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With this fragment as the load-more listener, MonitorView calls onScroll to fetch the
        // next author page.
        mRecycleView.setLoadMoreListener(this);
        adapter.footerListener = new DispatchCallback(this, 23);
        requestAnalysis();
    }

    /**
     * Fills the shared param with action names from AppUtils.authorList, years from 1995 to
     * DensityUtils.currentYear(), and the org and subject codes as keywords, then posts it as
     * JSON. An empty rows array, a blank first key, any parse exception or a network failure shows
     * child 2.
     */
    public final void requestAnalysis() {
        param.setActionNames(AppUtils.authorList());
        param.setYears(AppUtils.yearRange(1995, DensityUtils.currentYear()));
        param.setKeyWords(AppUtils.wrapWordsTerm(new VisualWord(org.getOrgCode(), "机构代码"),
                new VisualWord(org.getSubCode(), "专题代码")));
        AppUtils.postJsonMediaType("V5",
                "https://api.example/m002/api/search/analyze", JSON.toJSONString(param),
                new HttpCallback() {
                    @Override
                    public void onSuccess(int statusCode, Headers headers, Object result) {
                        String response = (String) result;
                        // A reply that arrives after the fragment is detached is dropped without
                        // touching the views.
                        if (isAdded()) {
                            try {
                                Logger2.log("onSuccess: " + response);
                                JSONObject object = new JSONObject(response);
                                // org.json's getJSONArray throws when rows is absent, so such a
                                // reply lands in the catch and shows child 2.
                                JSONArray rows = object.getJSONArray("rows");
                                if (rows.length() > 0) {
                                    JSONObject data = rows.getJSONObject(0);
                                    // Only the first key of the first row is read; its value holds
                                    // the chart.
                                    String key = AppUtils.firstKey(data);
                                    if (!AppUtils.isBlank(key)) {
                                        BarChartWarpBean barChartBeans = parseAuthorChart(data, key);
                                        // When adapter is null, nothing is stored, no header is
                                        // added and the list request is not sent.
                                        if (adapter != null) {
                                            adapter.barCharts = barChartBeans.getData();
                                            items.add(new OFA0300());
                                            requestAuthorList();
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
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (mSwitcher != null) {
                            mSwitcher.setDisplayedChild(2);
                        }
                    }
                });
    }

    /**
     * Expects data[key] to hold a Name string and FWL.Author, an array of three-element arrays
     * [word, cknm, weight], each turned into one BarChartBean in order. For example, the entry
     * ["a", "b", "12"] yields BarChartBean("a", "b", 12). A missing key throws JSONException and a
     * weight that is not an integer string throws NumberFormatException; requestAnalysis catches
     * both and shows child 2.
     */
    public final BarChartWarpBean parseAuthorChart(JSONObject data, String key) throws JSONException {
        BarChartWarpBean response = new BarChartWarpBean();
        ArrayList<BarChartBean> barChartBeans = new ArrayList<>();
        JSONObject item = data.getJSONObject(key);
        JSONObject fwl = item.getJSONObject("FWL");
        JSONArray authors = fwl.getJSONArray("Author");
        response.setWord(item.getString("Name"));
        response.setData(barChartBeans);
        for (int index = 0; index < authors.length(); index++) {
            JSONArray array = authors.getJSONArray(index);
            String word = array.getString(0);
            String cknm = array.getString(1);
            String weight = array.getString(2);
            barChartBeans.add(new BarChartBean(word, cknm, Integer.parseInt(weight)));
        }
        return response;
    }

    @OnClick(R.id.org_fragment_reload)
    public void onClick() {
        if (mSwitcher != null) {
            mSwitcher.setDisplayedChild(0);
        }
        requestAnalysis();
    }

    /**
     * Requests one page of authors, sending page and rows as strings. errorcode 1 means success;
     * any other code shows errormessage. page advances only on a non-empty page, and a page
     * shorter than pageSize, or an empty one, calls setNoMore(). With pageSize 10, a reply of 7 rows moves
     * page from 1 to 2 and also calls setNoMore().
     */
    public final void requestAuthorList() {
        // The subject field gets the subject code and the code field gets the org code, next to
        // fixed action and keyword values.
        com.alibaba.fastjson.JSONObject object = ImageUtils.jsonOf("action", "analyze");
        object.put("subject", org.getSubCode());
        object.put("code", org.getOrgCode());
        object.put("page", String.valueOf(page));
        object.put("rows", String.valueOf(pageSize));
        object.put("keyword", "");
        AppUtils.postJsonSimple(
                "https://api.example/m002/api/author/authorlist",
                object.toJSONString(),
                new HttpCallback() {
                    @Override
                    public void onSuccess(int statusCode, Headers headers, Object result) {
                        String response = (String) result;
                        try {
                            Logger2.log("onSuccess: " + response);
                            JSONObject object = new JSONObject(response);
                            // getInt and getString both throw when their key is absent, and
                            // errormessage is read before the code is tested, so a reply without
                            // it goes to the catch even when errorcode is 1.
                            int code = object.getInt("errorcode");
                            String errMsg = object.getString("errormessage");
                            if (code == 1) {
                                List<OFA0400> list = JSON.parseArray(object.getString("rows"), OFA0400.class);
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
                                hideLoadingState(OrgAuthorFragment.this);
                                com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), errMsg);
                            }
                            // This runs for every parsed reply, error codes included, so child 1
                            // appears even when a toast reports a failure; the catch path leaves
                            // the switcher where it was.
                            if (mSwitcher != null) {
                                mSwitcher.setDisplayedChild(1);
                            }
                        } catch (Exception e) {
                            // A parse failure only ends the loading state and toasts the exception
                            // text.
                            hideLoadingState(OrgAuthorFragment.this);
                            com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A network failure ends the loading state and logs; the switcher keeps
                        // its current child.
                        hideLoadingState(OrgAuthorFragment.this);
                        Logger2.log(ImageLoader.appendMessage(e, new StringBuilder().append("onFailure: ")));
                    }
                });
    }

    /**
     * Static helper that the callbacks call with the outer instance; it skips loadComplete once
     * unbind() has set the list view to null.
     */
    public static void hideLoadingState(OrgAuthorFragment target) {
        if (target.mRecycleView != null) {
            target.mRecycleView.loadComplete();
        }
    }

    @Override
    public void onScroll() {
        // Requests whatever page currently holds, which is the page after the last non-empty
        // reply.
        requestAuthorList();
    }
}
