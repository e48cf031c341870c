/*
 * Shows one category's items as a paged list, sorted by a mode taken from the arguments. Each page
 * is fetched by POSTing a JSON search body and handed to a MonitorView. onCreate reads TYPE and
 * DATA, and onViewCreated wires the adapter, the load-more listener and retry before asking for
 * the first page. First load, scrolling and retry all go through loadData, which shares page and
 * pageCount with the reply handler. The switcher child tells the state: 1 is the list, 2 is a
 * first-page failure, and 3 is an empty first page.
 */
package com.drarorel.reader.core.think.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0001;
import com.drarorel.reader.core.think.bean.TST0001;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.ButterKnifeFragment;
import common.app.core.ui.think.view.CatalogItemDecoration;
import common.app.core.ui.think.view.adapter.CatalogAdapter;
import app.util.AppUtils;
import app.listener.ScrollCallback;
import http.HttpCallback;
import log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Headers;

/**
 * Implements ScrollCallback so that MonitorView's load-more listener can call onScroll when the
 * user reaches the end of the list.
 */
public class ThinkCatalogFragment extends ButterKnifeFragment implements ScrollCallback {

    @BindView(R.id.think_catalog_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.think_catalog_recycler)
    public MonitorView<PDU0001, CatalogAdapter> mRecycleView;

    /**
     * Sort mode read from TYPE: 0 sends sort=hotcount, 1 sends sort=pubtime, and any other value
     * sends no sort key at all.
     */
    public int type;
    public int pageSize = 20;
    /**
     * page is the 1-based page the next request asks for. pageCount starts at 1 and is recomputed
     * from total on every accepted reply.
     */
    public int page = 1, pageCount = 1;
    /**
     * The list the CatalogAdapter is built on in onViewCreated.
     */
    public ArrayList<PDU0001> items = new ArrayList<>();
    /**
     * Read from DATA. loadData reads its code for every request, so it must be non-null before the
     * view is created.
     */
    public TST0001 catalog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps its default 0 (hot sort) and catalog stays null.
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE", 0);
            catalog = (TST0001) getArguments().getSerializable("DATA");
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        CatalogAdapter catalogAdapter = new CatalogAdapter(items);
        mRecycleView.setCompatAdapter(catalogAdapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setLoadMoreListener(this);
        // requireNonNull throws if the fragment has no context at this point.
        mRecycleView.addItemDecoration(new CatalogItemDecoration(Objects.requireNonNull(getContext())));
        // Retry calls mRecycleView.showLoading() and then requests the same page again. page only advances
        // after a non-empty success, so a retry refetches the page that failed.
        catalogAdapter.retryListener = () -> {
            mRecycleView.showLoading();
            onScroll();
        };
        // The first request goes out with page 1.
        loadData();
    }

    @Override
    public void onScroll() {
        // The load-more request uses the same page counter, so it asks for whichever page comes
        // next.
        loadData();
    }

    public final void loadData() {
        // The body carries an empty keyword, the page number, pageSize as rows, and the category
        // code as classcode.
        final JSONObject object = new JSONObject();
        object.put("keyword", "");
        object.put("page", page);
        object.put("rows", pageSize);
        object.put("classcode", catalog.getCODE());

        switch (type) {
            case 0:
                object.put("sort", "hotcount");
                break;
            case 1:
                object.put("sort", "pubtime");
                break;
            default:
                break;
        }
        AppUtils.postJsonMediaType("V5", "https://api.reader.example/m011/search/mix.do", object.toJSONString(), new HttpCallback() {

            @Override
            public void onFailure(Exception hint) {
                Logger2.log("onFailure:" + hint.getMessage());
                showFailure(ThinkCatalogFragment.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String mHtml = (String) response;
                try {
                    Logger2.log("onSuccess:" + mHtml);
                    JSONObject json = JSON.parseObject(mHtml);
                    // Both checks must pass. If success is missing, getBoolean yields null and
                    // unboxing throws, which the catch below turns into showFailure.
                    if (1 == json.getIntValue("code") && json.getBoolean("success")) {
                        String list = json.getString("rows");
                        int count = json.getIntValue("total");
                        // 根据总数计算总页数
                        pageCount = (count - 1) / pageSize + 1;
                        List<PDU0001> toList = null;
                        // A null or empty rows string leaves toList null, which the next test
                        // treats the same as an empty page.
                        if (list != null && list.length() > 0)
                            toList = JSON.parseArray(list, PDU0001.class);
                        if (toList != null && toList.size() > 0) {
                            // The switch to the list happens before the isAdded check, so it
                            // happens even if the fragment has been detached.
                            if (mSwitcher != null)
                                mSwitcher.setDisplayedChild(1);
                            if (isAdded())
                                if (mRecycleView != null) {
                                    mRecycleView.setSuccess((ArrayList<PDU0001>) toList);
                                    // page moves on only after a page has been delivered. Once it
                                    // passes pageCount, for example page 4 of 3, mRecycleView.setNoMore()
                                    // is called.
                                    page++;
                                    if (page > pageCount)
                                        mRecycleView.setNoMore();
                                }
                        } else {
                            // An empty first page shows child 3. An empty later page shows child 1
                            // and calls mRecycleView.setNoMore() instead.
                            if (page == 1) {
                                if (mSwitcher != null)
                                    mSwitcher.setDisplayedChild(3);
                            } else {
                                if (mSwitcher != null)
                                    mSwitcher.setDisplayedChild(1);
                                if (mRecycleView != null)
                                    mRecycleView.setNoMore();
                            }
                        }
                    } else showFailure(ThinkCatalogFragment.this);
                } catch (Exception hint) {
                    hint.printStackTrace();
                    showFailure(ThinkCatalogFragment.this);
                }
            }
        });
    }

    /**
     * Static, so callbacks pass the fragment in. A failure on the first page shows child 2, and a
     * failure on a later page calls mRecycleView.setFailure(). Views are null-checked because unbind clears
     * them and a reply can arrive after that.
     */
    public static void showFailure(ThinkCatalogFragment self) {
        // page is still 1 only while nothing has been delivered, so this decides between the
        // full-screen failure view and the inline list failure.
        if (self.page == 1) {
            if (self.mSwitcher != null)
                self.mSwitcher.setDisplayedChild(2);
        } else {
            if (self.mRecycleView != null)
                self.mRecycleView.setFailure();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the switcher, the recycler and the failure view that the binding
        // looks up.
        return R.layout.think_catalog_fragment;
    }

}
