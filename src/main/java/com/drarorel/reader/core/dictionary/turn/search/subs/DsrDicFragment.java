/*
 * Shows tool-book results for a dictionary search in a list that loads more at its end, twenty
 * rows a page. onViewCreated reads the Filter from the arguments, builds the adapter with the
 * filter's keyword, and sets up three ways to reload: the list's load-more listener, the adapter
 * footer and the failure view. It then builds the first query and loads it. The reply callback
 * turns each row into an item with toItem, appends the items and moves page and query forward.
 * Whether a failure replaces the whole screen or only marks the list footer depends on page.
 */
package com.drarorel.reader.core.dictionary.turn.search.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSR.DSR0000;
import com.drarorel.reader.bean.DSR.DSR0100;
import com.drarorel.reader.bean.DSR.DSR0200;
import com.drarorel.reader.bean.DSR.DSR1100;
import com.drarorel.reader.bean.DSR.DSR2100;
import com.drarorel.reader.bean.DSR.DSR8888;
import com.drarorel.reader.core.dictionary.turn.search.parm.Column;
import com.drarorel.reader.core.dictionary.turn.search.parm.Filter;
import com.drarorel.reader.core.dictionary.turn.search.parm.Option;
import com.drarorel.reader.core.dictionary.turn.search.parm.Params;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import app.adapter.DsrAdapter;
import app.galbevik.filter.BaseDsrFragment;
import app.room.handler.MultiActionListener;
import app.util.AppUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import searchparams.ParamsBuilder;
import util.StringUtil;

/**
 * Tool book results of the dictionary search. The search comes as a Filter under "FILTER"; twenty a page.
 */
public class DsrDicFragment extends BaseDsrFragment {

    /**
     * Page numbers start at one. While page still equals this value, no page has loaded
     * successfully.
     */
    public static final int FIRST_PAGE = 1;
    /**
     * Rows requested per call. A reply with fewer rows counts as the last page.
     */
    public static final int PAGE_SIZE = 20;

    public ViewAnimator mSwitcherView;
    public MonitorView mContentView;

    public DsrAdapter adapter;
    /**
     * Number of the next page to load. It only goes up by one after a successful reply.
     */
    public int page = FIRST_PAGE;
    public Params query;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dict_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwitcherView = view.findViewById(R.id.dict_list_switcher);
        mContentView = view.findViewById(R.id.dict_list_content);
        // filter is inherited from BaseDsrFragment. Without arguments it stays null, and
        // buildParams then sends null keywords and a null order.
        filter = getArguments() != null ? (Filter) getArguments().getParcelable("FILTER") : null;
        String keyword = filter != null && filter.getKeyWord() != null ? filter.getKeyWord().getKeyword() : null;
        adapter = new DsrAdapter(keyword);
        adapter.items = new ArrayList<>();
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentView.setLoadMoreListener(new MultiActionListener(this, 1));
        // Footer tap after a failed page: shows loading and resends query. query still holds the
        // failed page, because it is rebuilt only on success.
        adapter.footerListener = () -> {
            mContentView.showLoading();
            loadResults(query);
        };
        mContentView.setCompatAdapter(adapter);
        // Retry from the full-screen failure view switches back to child 0 before the same query
        // is sent again.
        view.findViewById(R.id.dict_list_failure).setOnClickListener(v -> {
            mSwitcherView.setDisplayedChild(0);
            loadResults(query);
        });
        // The first query is built here so that the retry paths above always have one to resend.
        query = buildParams(page);
        loadResults(query);
    }

    /**
     * Posts params; query always holds the params of the next page to ask for.
     */
    public final void loadResults(Params params) {
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/search/entry/search.action", JSON.toJSONString(params), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("检索失败:")));
                // Before any success, a failure takes over the whole screen (child 2). After a
                // success, the rows already shown stay and only the list shows its failure state.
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
                    // A body whose code is not 200, or a reply that arrives when the fragment has
                    // no context, goes through the failure path.
                    if (root.getIntValue("code") != 200 || getContext() == null) {
                        onFailure(new Exception("请求失败"));
                        return;
                    }
                    JSONArray rows = root.getJSONArray("rows");
                    // A missing "rows" array counts as zero rows.
                    int count = rows == null ? 0 : rows.size();
                    List<DSR0000> received = new ArrayList<>();
                    for (int i = 0; i < count; i++) received.add(toItem(rows.getJSONObject(i)));
                    // Only an empty first page gets the DSR8888 row, built from the keyword and
                    // its operator; an empty later page adds nothing.
                    if (page == FIRST_PAGE && count == 0 && filter != null && filter.getKeyWord() != null)
                        received.add(new DSR8888(filter.getKeyWord().getKeyword(), filter.getKeyWord().getOperator()));
                    mContentView.setSuccess(received);
                    page++;
                    query = buildParams(page);
                    // Example: 20 rows leaves loading on; 7 or 0 rows stops it. A last page of
                    // exactly 20 rows costs one more request, which returns 0.
                    if (count < PAGE_SIZE) mContentView.setNoMore();
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }

    public final Params buildParams(int pageIndex) {
        // Searches the HandBook database with the filter's keywords and order, the given page
        // index and PAGE_SIZE, and requests exactly the six columns added below.
        return ParamsBuilder.buildParamsWithCondition(filter == null ? null : filter.getKeywords(), filter == null ? null : filter.getOrder(),
                Option.Type.Total, Option.DataBase.HandBook, pageIndex, PAGE_SIZE, columns -> {
            columns.add(new Column("BOOK_ID", "BookID", 0));
            columns.add(new Column("BOOK_NAME", "BookName", 0));
            columns.add(new Column("BOOK_VOL_NAME", "BookVolName", 0));
            columns.add(new Column("AUTHOR", "Author", 0));
            columns.add(new Column("PUBLISHER", "Publisher", 0));
            columns.add(new Column("INTRO", "Intro", 0));
        });
    }

    public static DSR0000 toItem(JSONObject row) {
        // Each row becomes a DSR2100 by writing the JSONObject back to text and parsing that text
        // as the class.
        return JSON.parseObject(row.toJSONString(), DSR2100.class);
    }
}
