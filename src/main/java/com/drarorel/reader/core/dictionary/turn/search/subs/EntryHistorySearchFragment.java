/*
 * Searches for entries whose ENTRY_11 contains the "KEYWORD" argument and whose ENTRY_ID equals
 * the "ID" argument, twenty rows a page. onViewCreated reads both arguments and hooks loadPage to
 * the failure view, the adapter footer and the fragment's own onScroll, then loads the first page.
 * loadPage builds the query from the current page field on each call. Its callback gives each row
 * the keyword, appends the rows, adds an EHS0200 row when the first page is empty and then raises
 * page.
 */
package com.drarorel.reader.core.dictionary.turn.search.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.EHS.EHS0000;
import com.drarorel.reader.bean.EHS.EHS0100;
import com.drarorel.reader.bean.EHS.EHS0200;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.parm.Order;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import app.adapter.EhsAdapter;
import app.fragment.ButterKnifeFragment;
import app.listener.ScrollCallback;
import app.util.AppUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import searchparams.ParamsBuilder;
import util.StringUtil;

/**
 * Entries related to one entry ("ID") whose name contains "KEYWORD", twenty a page; no match gives a single row saying so.
 */
public class EntryHistorySearchFragment extends ButterKnifeFragment implements ScrollCallback {

    /**
     * Page numbers start at one. page equal to this means no page has loaded yet.
     */
    public static final int FIRST_PAGE = 1;
    /**
     * Rows requested per call. A shorter reply counts as the last page.
     */
    public static final int PAGE_SIZE = 20;

    public ViewAnimator mSwitcherView;
    public MonitorView mContentView;

    public String scopeId;
    public String keyword;
    public EhsAdapter adapter;
    /**
     * Next page to load. It is raised only after a successful reply, so any retry repeats the
     * failed page.
     */
    public int page = FIRST_PAGE;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dict_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwitcherView = view.findViewById(R.id.dict_list_switcher);
        mContentView = view.findViewById(R.id.dict_list_content);
        // The retry handler is set before the arguments are read. It only runs on a click, after
        // scopeId and keyword are set.
        view.findViewById(R.id.dict_list_failure).setOnClickListener(v -> {
            mSwitcherView.setDisplayedChild(0);
            loadPage();
        });
        if (getArguments() != null) {
            scopeId = getArguments().getString("ID");
            keyword = getArguments().getString("KEYWORD");
        }
        adapter = new EhsAdapter();
        adapter.items = new ArrayList<>();
        adapter.footerListener = () -> {
            mContentView.showLoading();
            loadPage();
        };
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is its own load-more listener, via ScrollCallback.onScroll.
        mContentView.setLoadMoreListener(this);
        mContentView.setCompatAdapter(adapter);
        loadPage();
    }

    @Override
    public void onScroll() {
        // Loads whatever page the page field holds at the time of the call.
        loadPage();
    }

    public final void loadPage() {
        List<KeyWord> keyWords = new ArrayList<>();
        // "%" pairs the keyword with ENTRY_11 and "=" pairs scopeId with ENTRY_ID. Both conditions
        // go into one query. A null keyword or id is passed on as is.
        keyWords.add(new KeyWord("ENTRY_11", keyword, "%"));
        keyWords.add(new KeyWord("ENTRY_ID", scopeId, "="));
        Order order = new Order(0, "1000", "", "DESC", null, null);
        // page is read when the body is built, so the request always matches the current value of
        // the field.
        String body = JSON.toJSONString(ParamsBuilder.buildParams(keyWords, order, page, PAGE_SIZE));
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/search/entry/search.action", body, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("词条检索失败:")));
                // With nothing loaded yet, a failure shows child 2 in place of the list. Otherwise
                // only the list marks its failure.
                if (page == FIRST_PAGE) {
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
                } else if (mContentView != null) {
                    mContentView.setFailure();
                }
            }

            @Override
            public void onSuccess(int status, Headers headers, Object object) {
                try {
                    JSONObject root = JSON.parseObject((String) object);
                    // Code other than 200, or a fragment without a context, takes the failure
                    // path.
                    if (root.getIntValue("code") != 200 || getContext() == null) {
                        onFailure(new Exception("请求失败"));
                        return;
                    }
                    // A missing "rows" array is parsed as "[]", so rows is empty rather than null.
                    List<EHS0100> rows = JSON.parseArray(root.getJSONArray("rows") == null ? "[]" : root.getJSONArray("rows").toJSONString(), EHS0100.class);
                    List<EHS0000> received = new ArrayList<>();
                    for (EHS0100 row : rows) {
                        // Each row gets the search keyword that was used to find it.
                        row.setKeyWord(keyword);
                        received.add(row);
                    }
                    // Only an empty first page adds the EHS0200 row. Its keyword is the searched
                    // text.
                    if (page == FIRST_PAGE && rows.isEmpty()) received.add(new EHS0200(keyword));
                    mContentView.setSuccess(received);
                    page++;
                    // Example: 20 rows allows another page; 3 rows ends loading.
                    if (rows.size() < PAGE_SIZE) mContentView.setNoMore();
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }
}
