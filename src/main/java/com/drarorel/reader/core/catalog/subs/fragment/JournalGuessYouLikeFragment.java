/*
 * Loads a paged journal list from the server, appends each non-empty page to a MonitorView, and
 * shows the server's total count above it. onViewCreated sets up the adapter, layout and divider,
 * registers itself for load-more, and requests page 1. onScroll, the adapter's retry action and
 * the failure view all call loadPage with the current page. The page field is the shared cursor:
 * it advances only after a non-empty page arrives, so a retry requests the same page again. Errors
 * on page 1 swap the whole switcher, while errors on later pages only mark the list footer.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JOU.JOU0001;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.ButterKnifeFragment;
import shared.reader.app.core.catalog.journal.adapter.JourChooseAdapter;
import app.util.AppUtils;
import app.session.UserPrefs;
import log.Logger2;
import app.widget2.LinearDividerItemDecoration;
import http.HttpCallback;
import app.listener.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * Paged journal list that requests 30 rows at a time and asks for further pages through
 * onScroll.
 */
public class JournalGuessYouLikeFragment extends ButterKnifeFragment implements ScrollCallback {
    @BindView(R.id.journal_guess_you_like_content)
    public MonitorView<JOU0001, JourChooseAdapter> mRecycleView;
    @BindView(R.id.journal_guess_you_like_switch)
    public ViewAnimator mSwitcher;
    @BindView(R.id.journal_guess_like_more_num)
    public TextView mNumView;
    /**
     * The adapter is built on this list.
     */
    public ArrayList<JOU0001> items = new ArrayList<>();
    /**
     * Next page to request. Example: page 1 returns 30 rows, page becomes 2 and the next scroll
     * asks for page 2; if that reply has no rows, setNoMore ends loading and page stays 2.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_guess_you_like;
    }

    @Override
    public void onViewCreated(View view, Bundle saved) {
        super.onViewCreated(view, saved);
        JourChooseAdapter adapter = new JourChooseAdapter(items);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        mRecycleView.setLoadMoreListener(this);
        // Retry shows the footer loading state and requests page again; because a failed page
        // never advanced page, the same rows are requested.
        adapter.retryListener = () -> {
            mRecycleView.showLoading();
            loadPage(page);
        };
        loadPage(page);
    }

    public final void loadPage(int next) {
        JSONObject jsonObject = new JSONObject();
        // Page and row count are sent as strings, with 30 rows per request.
        jsonObject.put("OpenId", UserPrefs.getOpenid());
        jsonObject.put("Page", String.valueOf(next));
        jsonObject.put("Rows", String.valueOf(30));
        String url = "https://api.journal.example/m002/api/cjfd/indexmaga";
        AppUtils.postJsonMediaType("V5", url, jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String content = (String) response;
                Logger2.debug("返回数据为:" + content);
                try {
                    JSONObject jsonObject = JSON.parseObject(content);
                    // If total or errorcode is missing, unboxing throws and the catch handles it
                    // like any other error.
                    int total = jsonObject.getInteger("total");
                    int errorCode = jsonObject.getInteger("errorcode");
                    // Any errorcode other than 1 shows child 2 on the first page and marks the
                    // footer failed on a later page, keeping the rows already displayed.
                    if (errorCode == 1 && isAdded()) {
                        // The count label uses the server's total, not the number of rows loaded
                        // so far.
                        mNumView.setText(AppUtils.formatLocale("共%s本", total));
                        List<JOU0001> list = JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), JOU0001.class);
                        // A missing or empty row list shows switcher child 3 on page 1; on a later
                        // page it only ends loading more.
                        if (list != null && mRecycleView != null && list.size() > 0) {
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
                            mRecycleView.setSuccess(list);
                            // Advancing only here keeps page pointing at the first page not yet
                            // loaded.
                            page++;
                        } else {
                            if (page == 1) {
                                if (mSwitcher != null) mSwitcher.setDisplayedChild(3);
                            } else {
                                if (mRecycleView != null) mRecycleView.setNoMore();
                            }
                        }
                    } else {
                        if (page == 1) {
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                        } else {
                            if (mRecycleView != null) mRecycleView.setFailure();
                        }
                    }
                } catch (Exception ex) {
                    if (page == 1) {
                        if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                    } else {
                        if (mRecycleView != null) mRecycleView.setFailure();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failures follow the same split as server errors: switcher child 2 on
                // page 1, footer failure on later pages.
                if (page == 1) {
                    if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                } else {
                    if (mRecycleView != null) mRecycleView.setFailure();
                }
            }
        });
    }

    @Override
    public void onScroll() {
        loadPage(page);
    }
}
