/*
 * Shows one type of saved item as a paged list that loads ten rows per request. onViewReady reads
 * the type code and row class from the arguments and sets up the list. The first request is made
 * once, either when the page becomes visible or when the activity is created while the page is
 * already visible. Each response is parsed in onSuccess and routed to onDataLoaded or onFailure;
 * on the first page these switch the ViewAnimator child, and otherwise they update the list
 * footer. Scrolling to the end or tapping the failure view requests again with the current page.
 */
package com.drarorel.reader.core.collection.subs.fragment;

import android.os.Bundle;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.subs.collect.param.CollectionParamHelper;
import com.lanvarix.monitor.library.view.MonitorView;

import app.collection2.CouAdapter;
import app.callback.LoadCallback;
import app.favorite.DataCallbackHolder;
import app.favorite.PageDataCallback;
import app.fragment.VisibleHintFragment;
import app.callback2.MultiCallback;
import app.listener.ScrollCallback;
import log.Logger2;
import app.util.AppUtils;
import app.session.UserPrefs;
import app.widget2.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends VisibleHintFragment implements ScrollCallback, LoadCallback, CouAdapter.CouAdapterListener {

    @BindView(R.id.collection_switcher)
    public ViewAnimator mSwitcherView;
    @BindView(R.id.collection_content)
    public MonitorView mRecyclerView;

    /**
     * Bean class that each row of the response is parsed into; set from the arguments in
     * onViewReady.
     */
    public Class itemClass;
    public DataCallbackHolder presenter;

    /**
     * Next page to request, starting at 1. It advances only after a non-empty result, so a failed
     * or retried page is requested again with the same number.
     */
    public int page = 1;
    public int type;
    /**
     * Set before the first request by whichever of onVisible or onActivityCreated runs it, so the
     * initial load happens only once.
     */
    public boolean loaded = false;
    public List<COU0001> items = new ArrayList<>();

    /**
     * Type and class go into the arguments rather than fields so they survive the fragment being
     * recreated from saved state.
     */
    public static CollectionFragment newInstance(int type, Class<? extends COU0001> itemClass) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putSerializable("Class", itemClass);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    public void onViewReady() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            type = bundle.getInt("TYPE");
            itemClass = (Class) bundle.getSerializable("Class");
        }

        // The holder is built around this fragment and handed to each request that requestData
        // makes, wrapped in a PageDataCallback.
        presenter = new DataCallbackHolder(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.item_divider, false));
        CouAdapter adapter = new CouAdapter(items);
        adapter.listener = this;
        adapter.footerListener = new MultiCallback(this, 10);
        adapter.fragmentManager = getChildFragmentManager();
        mRecyclerView.setCompatAdapter(adapter);
        mRecyclerView.setLoadMoreListener(this);
    }

    @Override
    public void onVisible() {
        if (viewCreated && !loaded) {
            loaded = true;
            requestData();
        }
    }


    /** onScroll() 滚动到底部，自动请求下一页数据 */
    @Override
    public void onScroll() {
        requestData();
    }


    /** onSuccess() 请求返回，解析数据 */
    @Override
    public void onSuccess(String response) {
        try {
            Logger2.log(response);
            // A body that is not JSON, or that has no content object, throws here or on the next
            // line, and the catch routes it to onFailure; any errorCode other than "1", including
            // none, also fails.
            JSONObject object = JSON.parseObject(response).getJSONObject("content");
            String code = object.getString("errorCode");
            if("1".equals(code)){
                String rows = object.getString("rows");
                List<? extends COU0001> data = JSON.parseArray(rows,itemClass);
                onDataLoaded(data);
            }else{
                onFailure();
            }
        }catch (Exception e){
            e.printStackTrace();
            onFailure();
        }
    }

    /** onDataLoaded() 加载数据完成，更新View */
    public final void onDataLoaded(List<? extends COU0001> data) {
        // Example with 25 rows: pages 1 and 2 each return 10 rows and move page to 3, then page 3
        // returns 5 rows, so the footer is set to no more and page becomes 4.
        if (data != null && data.size() > 0) {
            if (mRecyclerView != null) {
                mRecyclerView.setSuccess(data);
                // Fewer than the 10 rows requested means this was the last page.
                if (data.size() < 10) mRecyclerView.setNoMore();
                if (page == 1 && mSwitcherView != null) {
                    mSwitcherView.setDisplayedChild(1);
                }
                // Inside the null check, so if the list view is gone the page number stays and the
                // same page is fetched again.
                page++;
            }

        } else {
            // An empty first page shows switcher child 3; an empty later page only stops further
            // loading.
            if (page == 1) {
                if (mSwitcherView != null) {
                    mSwitcherView.setDisplayedChild(3);
                }
            } else if (mRecyclerView != null) {
                mRecyclerView.setNoMore();
            }
        }
    }

    /** onFailure() 失败的情况 */
    @Override
    public void onFailure() {
        // A first-page failure switches to child 2 of the switcher; later failures keep the loaded
        // rows and mark the footer as failed.
        if (page == 1) {
            if (mSwitcherView != null) {
                mSwitcherView.setDisplayedChild(2);
            }
        } else if (mRecyclerView != null) {
            mRecyclerView.setFailure();
        }
    }

    @OnClick(R.id.collection_failure)
    public void ReLoad() {
        // Returns the switcher to child 0 before retrying with the unchanged page number.
        if (mSwitcherView != null) {
            mSwitcherView.setDisplayedChild(0);
        }
        requestData();
    }

    public final void requestData() {
        // Sends the login name, the type code, the current page and a page size of 10.
        AppUtils.postApiWithParams("V5", "https://api.example/m026/shell/command",
                CollectionParamHelper.getSearchCollectionParams(UserPrefs.getLoginName(), type, page, 10),
                new PageDataCallback(presenter));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onVisible requires viewCreated, so a page that is already visible before that point is
        // loaded here instead.
        if (getUserVisibleHint() && !loaded) {
            loaded = true;
            requestData();
        }
    }

}
