/*
 * Shows a paged list of the user's purchases for one category, chosen by a type string passed in
 * the arguments. onViewReady reads the arguments, sets the empty and notice texts for the type,
 * and wires the adapter, refresh listener and load-more listener. The first load runs once, from
 * whichever of onVisible or onActivityCreated comes first. loadData sends the page at pageIndex to
 * one of three endpoints and hands this fragment to a callback. The static handleResult,
 * showLoadError and stopRefreshing take the fragment as an argument and turn a result into view
 * state, using pageIndex to tell the first page from later ones.
 */
package com.drarorel.reader.core.purchase.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCF.PCF0000;
import com.drarorel.reader.utils.params.OrderSelectParamsHelper;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import app.listener.ScrollCallback;
import app.fragment.VisibleHintFragment;
import app.widget.overlay.CancelableOverlayListener;
import app.util.AppUtils;
import app.session.UserPrefs;
import app.widget2.LinearDividerItemDecoration;
import app.purchase.callbacks.PurchaseLogCallback;
import app.purchase.callbacks.PurchaseListCallback;
import app.purchase.callbacks.PurchaseArrayCallback;
import pcf.adapter.PcfAdapter;
import app.callback2.UiCallback;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFragment extends VisibleHintFragment implements CancelableOverlayListener, ScrollCallback {

    @BindView(R.id.fragment_purchase_switcher)
    public ViewAnimator mSwitcherView;
    @BindView(R.id.fragment_purchase_notice)
    public TextView mNoticeView;
    @BindView(R.id.swipe_target)
    public MonitorView mRecyclerView;
    @BindView(R.id.fragment_purchase_swipe)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.fragment_purchase_empty_view)
    public TextView mEmptyView;


    /**
     * Set once the first load has started, so whichever of onVisible and onActivityCreated runs
     * first triggers it and the other does nothing; refresh, retry and load-more call loadData
     * directly and ignore it.
     */
    public boolean loaded;
    /**
     * pageIndex is the next page to request; it starts at 1 and handleResult advances it after
     * each non-empty page. pageSize is sent with requests and is the short-page threshold for end
     * of data. totalPages is only read for the 文献 type and is reset to 0 on refresh.
     */
    public int pageSize = 10, totalPages = 0, pageIndex = 1;
    public String type;
    public Class itemClass;
    /**
     * Given to the adapter in onViewReady and cleared by handleResult when a non-empty page 1
     * arrives.
     */
    public List<PCF0000> items = new ArrayList<>();

    /**
     * The type and class are stored under "TYPE" and "Class", the same keys onViewReady reads
     * back. The type picks both the texts shown and the endpoint used by loadData.
     */
    public static PurchaseFragment newInstance(String type, Class<? extends PCF0000> clazz) {
        PurchaseFragment fragment = new PurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        bundle.putSerializable("Class", clazz);
        fragment.setArguments(bundle);
        return fragment;
    }

    public PurchaseFragment() {
        this.loaded = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase;
    }

    @Override
    public void onRefresh() {
        // Online, the refresh restarts at page 1, so handleResult replaces the list instead of
        // appending to it.
        if (AppUtils.isNetworkConnected(getContext())) {
            totalPages = 0;
            pageIndex = 1;
            loadData();
        } else {
            // Offline, no request is sent and the spinner is stopped after one second.
            mSwipeToLoadLayout.postDelayed(() -> stopRefreshing(PurchaseFragment.this), 1000);
        }
    }

    @Override
    public void onViewReady() {
        // Without arguments, type stays null, the text switch is skipped and loadData falls
        // through to the order-select request with a null type.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            type = bundle.getString("TYPE");
            itemClass = (Class) bundle.getSerializable("Class");
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setSwipeStyle(0);

        // Types not matched below keep the layout's own empty and notice texts. 文献 and 文集 also
        // select their own endpoints in loadData.
        if (!AppUtils.isBlank(type)) {
            switch (type) {
                case "4":
                    mEmptyView.setText("您的已购工具书为空");
                    mNoticeView.setText("已购工具书可以在苹果/安卓手机、电脑(mall.reader.example)全平台查看。");
                    break;
                case "20":
                    mNoticeView.setVisibility(View.GONE);
                    mEmptyView.setText("您的已购有声书为空");
                    break;
                case "22":
                    mEmptyView.setText("您的已购课程为空");
                    mNoticeView.setVisibility(View.GONE);
                    break;
                case "1,2":
                    mEmptyView.setText("您的已购期刊为空");
                    mNoticeView.setText("已购期刊可以在苹果/安卓手机、电脑(mall.reader.example)全平台阅读。");
                    break;
                case "5":
                    mEmptyView.setText("您的已购图书为空");
                    mNoticeView.setText("已购图书可以在苹果/安卓手机双平台阅读。");
                    break;
                case "文献":
                    mEmptyView.setText("您的已购文献为空");
                    mNoticeView.setText("已购文献可以在苹果/安卓手机、电脑(reader.example)全平台阅读。");
                    break;
                case "文集":
                    mEmptyView.setText("您的已购文集为空");
                    mNoticeView.setText("已购文集可以在苹果/安卓手机、电脑(bianke.reader.example)全平台阅读。");
                    break;
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.item_divider, false));
        // The adapter receives items and the parent fragment manager. The fragment is passed as
        // the load-more listener, and its onScroll requests the page at pageIndex.
        PcfAdapter adapter = new PcfAdapter(items);
        adapter.fragmentManager = getParentFragmentManager();
        adapter.footerListener = new UiCallback(this, 24);
        mRecyclerView.setCompatAdapter(adapter);
        mRecyclerView.setLoadMoreListener(this);
    }

    @Override
    public void onVisible() {
        // Covers the case where the fragment becomes visible after its view is built;
        // onActivityCreated covers the reverse order.
        if (viewCreated && !loaded) {
            this.loaded = true;
            loadData();
        }

    }

    /**
     * Requests the page at pageIndex from one of three endpoints chosen by type, and passes this
     * fragment to the matching callback.
     */
    public final void loadData() {
        if ("文献".equals(type)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmd", "get_log_detail");
            StringBuilder builder = new StringBuilder();
            // The date range runs from 365 * 9 = 3285 days before today up to today, and paging
            // comes from pageIndex and pageSize. The whole query string is sent as the
            // "parameters" value of the JSON body.
            builder.append("userName=")
                    .append(UserPrefs.getLoginName())
                    .append("&logType=download")
                    .append("&startDate=")
                    .append(AppUtils.shiftDate("yyyy-MM-dd", AppUtils.today(), 0, 0, -365 * 9))
                    .append("&endDate=")
                    .append(AppUtils.today())
                    .append("&isIncludeUser=true")
                    .append("&pageIndex=").append(pageIndex)
                    .append("&pageSize=").append(pageSize)
                    .append("&searchType=productid");
            jsonObject.put("parameters", builder.toString());
            AppUtils.postJsonMediaType("V5", "https://bcd.reader.example/m014/api/account/log", jsonObject.toJSONString(), new PurchaseLogCallback(this));
        } else if ("文集".equals(type)) {
            final String openId = UserPrefs.getOpenid();
            final int currentPageIndex = pageIndex;
            // The page size here is fixed at 10 in the URL and is not read from pageSize.
            String url = "https://bcd.reader.example/m013/api/zhik/corpus/list.py?openid=" + openId + "&page=" + currentPageIndex + "&rows=10";
            AppUtils.postApi("V5", url, new PurchaseListCallback(this));
        } else {
            // Every other type, including a null type, goes to the order-select command, whose
            // body OrderSelectParamsHelper builds from the login name, page, page size and type.
            AppUtils.postJsonMediaType("V5", "https://bcd.reader.example/m026/shell/command",
                    OrderSelectParamsHelper.getOrderSelectParams(UserPrefs.getLoginName(), pageIndex, pageSize, type), new PurchaseArrayCallback(this));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads page 1 when the user-visible hint is already set as the activity is created; the
        // loaded flag keeps this and onVisible from both loading.
        if (getUserVisibleHint() && !loaded) {
            this.loaded = true;
            loadData();
        }
    }

    @Override
    public void onReset() {
        // Do nothing ...
    }

    @Override
    public void onCancel() {
        // Do nothing ...
    }

    @Override
    public void onDismiss() {
        // Do nothing ...
    }

    @OnClick(R.id.fragment_purchase_failure)
    public void reLoad() {
        // Returns the switcher to child 0 and retries. pageIndex only advances on success, so the
        // page that failed is requested again.
        if (null != mSwitcherView) mSwitcherView.setDisplayedChild(0);
        loadData();
    }

    @Override
    public void onScroll() {
        // Load-more: pageIndex was already advanced past the last page shown, so this fetches the
        // following page.
        loadData();
    }

    /**
     * Static and null-checked so it can run after the views are unbound, when the binding has set
     * them to null.
     */
    public static void stopRefreshing(PurchaseFragment ref) {
        if (null != ref.mSwipeToLoadLayout) {
            ref.mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * A non-empty page 1 clears items, resets the list and shows switcher child 1. Every non-empty
     * page is then passed to setSuccess, and pageIndex advances.
     */
    public static void handleResult(PurchaseFragment ref, List result) {
        if (null != result && result.size() > 0) {
            // If the list view is gone, a non-empty result is dropped and pageIndex does not move.
            if (null != ref.mRecyclerView) {
                if (ref.pageIndex == 1) {
                    ref.items.clear();
                    ref.mRecyclerView.reset();
                    ref.mRecyclerView.setProcess(false);
                    if (null != ref.mSwitcherView) ref.mSwitcherView.setDisplayedChild(1);
                }

                ref.mRecyclerView.setSuccess(result);
                ref.pageIndex += 1;

                // End of data for 文献 is when the advanced pageIndex passes totalPages; with
                // totalPages still 0, page 1 already ends the list because 2 > 0. For other types
                // it is a short page, e.g. 7 results with pageSize 10.
                if ("文献".equals(ref.type)) {
                    if (null != ref.mRecyclerView && ref.pageIndex > ref.totalPages) {
                        ref.mRecyclerView.setNoMore();
                    }
                } else {
                    if (null != ref.mRecyclerView && result.size() < ref.pageSize) {
                        ref.mRecyclerView.setNoMore();
                    }
                }
            }
        } else {
            // A null or empty result on page 1 shows switcher child 3; on a later page it only
            // marks the list as finished.
            if (ref.pageIndex == 1) {
                if (null != ref.mSwitcherView) ref.mSwitcherView.setDisplayedChild(3);
            } else {
                if (null != ref.mRecyclerView) ref.mRecyclerView.setNoMore();
            }
        }
    }

    /**
     * A failure on page 1 replaces the content with switcher child 2. A failure on a later page
     * only marks load-more as failed and keeps the items already loaded.
     */
    public static void showLoadError(PurchaseFragment ref) {
        if (ref.pageIndex == 1) {
            if (null != ref.mSwitcherView) ref.mSwitcherView.setDisplayedChild(2);
        } else {
            if (null != ref.mRecyclerView) ref.mRecyclerView.setFailure();
        }
    }

}
