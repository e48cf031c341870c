/*
 * Pages through a dictionary's entries and loads lazily. The first request goes out in
 * onActivityCreated when the page is already visible, and otherwise on the first onVisible after
 * the view exists. Further pages come from the list's load-more callback, the footer retry and the
 * failure view. All of these call loadPage with the shared page counter, which advances only after
 * a successful response. A failure on page 1 swaps the switcher to child 2; on later pages only
 * the list's failure state is set.
 */
package com.drarorel.reader.core.dictionary.turn.detail.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDE.DDE0000;
import com.drarorel.reader.bean.DDE.DDE0100;
import com.drarorel.reader.bean.DDE.DDE0200;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import app.adapter4.DdeItemAdapter;
import app.fragment.VisibleHintFragment;
import app.listener.ScrollCallback;
import app.util.AppUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;

/**
 * All entries of one dictionary (book id under the "" argument), ten a page; entries with pictures get the picture row.
 */
public class DictionaryDetailEntryFragment extends VisibleHintFragment implements ScrollCallback {

    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 10;

    public ViewAnimator mSwitcherView;
    public MonitorView mContentView;

    public String bookId;
    public String title;
    public DdeItemAdapter adapter;
    public int page = FIRST_PAGE;
    /**
     * Set at the start of loadPage, before any reply, so a later visibility change never sends a
     * second request, whether the first is still running or has failed. After a failure, only the
     * retry paths ask again.
     */
    public boolean loaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dict_list;
    }

    @Override
    public void onViewReady() {
        mSwitcherView = rootView.findViewById(R.id.dict_list_switcher);
        mContentView = rootView.findViewById(R.id.dict_list_content);
        rootView.findViewById(R.id.dict_list_failure).setOnClickListener(v -> {
            mSwitcherView.setDisplayedChild(0);
            loadPage();
        });
        if (getArguments() != null) {
            bookId = getArguments().getString("");
            title = getArguments().getString("TITLE");
        }
        adapter = new DdeItemAdapter();
        adapter.items = new ArrayList<>();
        // Shows the list's loading state and asks again for the page that failed, since page was
        // not advanced.
        adapter.footerListener = () -> {
            mContentView.showLoading();
            loadPage();
        };
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentView.setLoadMoreListener(this);
        mContentView.setCompatAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The visibility check keeps a page that starts hidden from loading until onVisible.
        if (!loaded && getUserVisibleHint()) loadPage();
    }

    @Override
    public void onVisible() {
        if (!loaded && viewCreated) loadPage();
    }

    @Override
    public void onScroll() {
        loadPage();
    }

    public final void loadPage() {
        loaded = true;
        JSONObject json = new JSONObject();
        json.put("bookId", bookId);
        json.put("page", page);
        json.put("rows", PAGE_SIZE);
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/book/entries.action", json.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("工具书内容获取失败:")));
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
                    // A detached fragment is reported as a failure here, and onFailure only logs
                    // and null-checks the views.
                    if (!root.getBoolean("success") || getContext() == null) {
                        onFailure(new Exception("请求失败"));
                        return;
                    }
                    List<DDE0000> received = new ArrayList<>();
                    JSONArray rows = root.getJSONArray("rows");
                    int count = rows == null ? 0 : rows.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject row = rows.getJSONObject(i);
                        JSONArray images = row.getJSONArray("images");
                        // An "images" key holding an empty array counts as no pictures:
                        // {"images":[]} parses as DDE0100, while an array with one element or more
                        // parses as DDE0200. Each row is serialized back and parsed whole into the
                        // chosen class.
                        received.add(images != null && !images.isEmpty() ? JSON.parseObject(row.toJSONString(), DDE0200.class)
                                : JSON.parseObject(row.toJSONString(), DDE0100.class));
                    }
                    mContentView.setSuccess(received);
                    page++;
                    // Exactly PAGE_SIZE rows leaves paging open; 0 to 9 rows end it. Example: 23
                    // entries arrive as 10, 10 and 3, and the third reply calls setNoMore.
                    if (count < PAGE_SIZE) mContentView.setNoMore();
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }
}
