/*
 * Lists recommended books for the type string passed in DATA, fetched by GET 30 at a time.
 * loadData fetches the first page and drives the switcher: child 1 for the list, 2 for failure, 3
 * for empty. loadMore fetches later pages and reports only through the MonitorView. Both loaders
 * send each non-empty reply through showBooks, which is the only place page advances. Scrolling
 * and retry call loadMore, and the failure view in the binding calls loadData.
 */
package com.drarorel.reader.core.think.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0006;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.ButterKnifeFragment;
import common.app.core.ui.think.view.BookItemDecoration;
import common.app.core.ui.think.view.adapter.HotBookAdapter;
import app.util.AppUtils;
import app.listener.ScrollCallback;
import http.HttpCallback;
import log.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Headers;

/**
 * @function 问知界面：热门图书
 */

public class ThinkHotBookFragment extends ButterKnifeFragment implements ScrollCallback {

    @BindView(R.id.think_hot_book_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.think_hot_book_recycler)
    public MonitorView<PDU0006, HotBookAdapter> mRecycleView;
    @BindView(R.id.think_hot_book_count)
    public TextView mCountText;

    /**
     * Sent unchanged as the type parameter. It stays null if the fragment has no arguments.
     */
    public String type;
    public int pageSize = 30;
    /**
     * The 1-based page the next request asks for. Only showBooks increments it.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            type = getArguments().getString("DATA");
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The adapter starts with an empty list, and each page arrives through setSuccess in
        // showBooks.
        HotBookAdapter catalogAdapter = new HotBookAdapter(new ArrayList<>());
        mRecycleView.setCompatAdapter(catalogAdapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setLoadMoreListener(this);
        mRecycleView.addItemDecoration(new BookItemDecoration(Objects.requireNonNull(getContext())));
        // Retry resends the same page, because a failed loadMore never advances page.
        catalogAdapter.retryListener = () -> {
            mRecycleView.showLoading();
            loadMore();
        };
        loadData();
    }

    @Override
    public void onScroll() {
        loadMore();
    }

    /**
     * Asks for the current page, which is still 1 until a reply has reached showBooks.
     */
    public final void loadData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(pageSize));
        String url = "https://api.reader.example/" + "m013/api/xinke/book/recommended.php";

        AppUtils.getApiWithParams("V5", url, params, new HttpCallback() {

            @Override
            public void onFailure(Exception hint) {
                if (mSwitcher != null)
                    mSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String mHtml = (String) response;
                try {
                    Logger2.log(mHtml);
                    JSONObject mJson = JSON.parseObject(mHtml);
                    // A missing rows array makes getJSONArray return null, so toJSONString throws
                    // and the catch shows child 2.
                    List<PDU0006> mRows = JSON.parseArray(mJson.getJSONArray("rows").toJSONString(), PDU0006.class);
                    if (mRows != null && mRows.size() > 0) {
                        // The list is filled before the switch to child 1. If showBooks skips
                        // because the fragment is detached, the switcher still changes.
                        showBooks(ThinkHotBookFragment.this, mRows);
                        if (mSwitcher != null)
                            mSwitcher.setDisplayedChild(1);
                    } else {
                        // An empty first page shows child 3, which is kept apart from the failure
                        // view in child 2.
                        if (mSwitcher != null)
                            mSwitcher.setDisplayedChild(3);
                    }
                } catch (Exception hint) {
                    hint.printStackTrace();
                    if (mSwitcher != null)
                        mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }

    /**
     * Static and shared by both loaders. page advances once per delivered page, and
     * mRecycleView.setNoMore() follows a delivery shorter than pageSize. The count shows the size of the list just received,
     * so 30 rows gives 共30本. mCountText is cleared in unbind together with mRecycleView, so the
     * mRecycleView check also guards it.
     */
    public static void showBooks(ThinkHotBookFragment self, List<PDU0006> list) {
        if (self.isAdded())
            if (self.mRecycleView != null) {
                self.mRecycleView.setSuccess(list);
                self.page++;
                // Example: a full page of 30 leaves load-more on and moves page to 2, while 12
                // rows end paging. If the last page is exactly 30, the next loadMore gets an empty
                // reply and calls setNoMore there instead.
                if (list.size() < self.pageSize)
                    self.mRecycleView.setNoMore();
                self.mCountText.setText(AppUtils.formatLocale("共%d本", list.size()));
            }
    }

    /**
     * Requests the page held in page. An empty reply calls setNoMore() and any failure calls setFailure(); the
     * switcher is never touched here.
     */
    public final void loadMore() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", this.type);
        params.put("page", String.valueOf(this.page));
        params.put("rows", String.valueOf(this.pageSize));
        String url = "https://api.reader.example/" + "m013/api/xinke/book/recommended.php";

        AppUtils.getApiWithParams("V5", url, params, new HttpCallback() {
            @Override
            public void onFailure(Exception hint) {
                Logger2.log("max  onFailure " + hint);
                // Leaves page as it is, so the retry listener refetches the same page.
                if (mRecycleView != null)
                    mRecycleView.setFailure();
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String mHtml = (String) response;
                try {
                    Logger2.log(mHtml);
                    JSONObject mJson = JSON.parseObject(mHtml);
                    // A missing rows array throws and ends in the catch, which calls setFailure().
                    List<PDU0006> mRows = JSON.parseArray(mJson.getJSONArray("rows").toJSONString(), PDU0006.class);
                    if (mRows != null && mRows.size() > 0) {
                        showBooks(ThinkHotBookFragment.this, mRows);
                    } else {
                        if (mRecycleView != null)
                            mRecycleView.setNoMore();
                    }
                } catch (Exception hint) {
                    hint.printStackTrace();
                    if (mRecycleView != null)
                        mRecycleView.setFailure();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.think_hot_book_fragment;
    }

}
