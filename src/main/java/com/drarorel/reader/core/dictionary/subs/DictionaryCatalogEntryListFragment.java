/*
 * Pages the entries of one catalogue node from the server, twenty a request, into a MonitorView
 * whose first item is a count row. The node comes from the DCE0001 argument, and its code, book id
 * and type go into every request. The first load, retry and load-more all call loadEntries with
 * the same catalogId. Page 1 adds the count row (DCE0100) built from the reply's total, later
 * pages add only DCE0200 rows, and page rises after each reply that is shown.
 */
package com.drarorel.reader.core.dictionary.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCE.DCE0000;
import com.drarorel.reader.bean.DCE.DCE0001;
import com.drarorel.reader.bean.DCE.DCE0100;
import com.drarorel.reader.bean.DCE.DCE0200;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import adapters.DceAdapter;
import app.callback2.MultiCallback;
import app.fragment.ButterKnifeFragment;
import app.listener.ScrollCallback;
import app.util.AppUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;

/**
 * Entries under one catalogue node of a dictionary (the DCE0001 under "DATA"): a count row, then
 * the entries, twenty a page.
 */
public class DictionaryCatalogEntryListFragment extends ButterKnifeFragment implements ScrollCallback {

    public static final int FIRST_PAGE = 1;
    /**
     * Also the threshold for the end of the list: a reply with fewer rows than this stops
     * load-more.
     */
    public static final int PAGE_SIZE = 20;

    public ViewAnimator mSwitcherView;
    public MonitorView mContentView;

    /**
     * Null when there are no arguments. Requests then send a null book id, code and type, and the
     * count row gets a null title and type.
     */
    public DCE0001 entry;
    public String catalogId;
    /**
     * Given to DceAdapter as its list; count rows and entries share the DCE0000 type.
     */
    public List<DCE0000> items;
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
        view.findViewById(R.id.dict_list_failure).setOnClickListener(v -> {
            mSwitcherView.setDisplayedChild(0);
            loadEntries(catalogId);
        });
        entry = getArguments() != null ? (DCE0001) getArguments().getSerializable("DATA") : null;
        catalogId = entry != null ? entry.getCode() : null;
        items = new ArrayList<>();
        DceAdapter adapter = new DceAdapter(items);
        adapter.footerListener = new MultiCallback(this, 13);
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentView.setLoadMoreListener(this);
        mContentView.setCompatAdapter(adapter);
        loadEntries(catalogId);
    }

    @Override
    public void onScroll() {
        loadEntries(catalogId);
    }

    public final void loadEntries(String code) {
        JSONObject json = new JSONObject();
        // entry may be null, so each of its fields is read behind a null check.
        json.put("bookId", entry == null ? null : entry.getBookId());
        json.put("code", code);
        json.put("type", entry == null ? null : entry.getType());
        json.put("page", page);
        json.put("rows", PAGE_SIZE);
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/catalog/entries.action", json.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("目录词条获取失败:")));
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
                    // A detached fragment counts as a failure. A missing success field throws when
                    // unboxed and ends in the catch.
                    if (!root.getBoolean("success") || getContext() == null) {
                        onFailure(new Exception("请求失败"));
                        return;
                    }
                    JSONArray rows = root.getJSONArray("rows");
                    List<DCE0000> received = new ArrayList<>();
                    // The count row goes only at the head of the first page. With a total of 45,
                    // page 1 shows the count row plus 20 entries, page 2 another 20, and page 3
                    // the last 5, which stops load-more.
                    if (page == FIRST_PAGE)
                        received.add(new DCE0100(entry == null ? null : entry.getTitle(), entry == null ? null : entry.getType(), root.getIntValue("total")));
                    // An absent rows array counts as zero, so a first page then shows the count
                    // row alone and ends load-more.
                    int count = rows == null ? 0 : rows.size();
                    if (count > 0) received.addAll(JSON.parseArray(rows.toJSONString(), DCE0200.class));
                    mContentView.setSuccess(received);
                    page++;
                    // count leaves out the count row, so a first page of 20 entries plus the row
                    // does not end paging.
                    if (count < PAGE_SIZE) mContentView.setNoMore();
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }
}
