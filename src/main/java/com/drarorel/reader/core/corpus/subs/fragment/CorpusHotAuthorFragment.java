/*
 * Shows a paged list of authors for one tag, loading more pages as the list scrolls. onCreate
 * reads the tag from the arguments, onViewCreated sets up the list and requests the first page,
 * and each later request comes from onScroll or from reload on the failure view. The response
 * callback parses the JSON into COR0009 items, passes non-empty pages to the list and advances
 * pageIndex. While pageIndex still equals START_PAGE, both the callback and showErrorState treat
 * the list as not yet loaded.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0009;
import com.lanvarix.monitor.library.view.MonitorView;

import app.corpus.HotAuthorAdapter;
import app.widget2.LinearDividerItemDecoration;
import app.fragment.ButterKnifeFragment;
import app.callback2.MultiCallback;
import http.HttpCallback;
import app.listener.ScrollCallback;
import log.Logger2;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class CorpusHotAuthorFragment extends ButterKnifeFragment implements ScrollCallback {
    private static final int START_PAGE = 0x1;

    @BindView(R.id.corpus_hot_author_holder_sub_recycler)
    public MonitorView<COR0009, HotAuthorAdapter> mRecyclerView;
    @BindView(R.id.corpus_hot_author_holder_sub_switcher)
    public ViewAnimator mSwitcher;

    /**
     * Sent with every request; read from the "TAG" argument, or 0 when the argument is absent.
     */
    public int tag;
    /**
     * The next page to request; it advances only after a non-empty page has been passed to the
     * list.
     */
    public int pageIndex = START_PAGE;
    public int pageSize = 10;

    @OnClick(R.id.corpus_hot_author_holder_sub_failure)
    public void reload() {
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        loadAuthors();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tag = getArguments().getInt("TAG", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_corpus_hot_author_holder_sub;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final HotAuthorAdapter adapter = new HotAuthorAdapter(new ArrayList<>());
        mRecyclerView.setCompatAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        adapter.footerListener = new MultiCallback(this, 12);
        loadAuthors();
    }

    @Override
    public void onScroll() {
        // Requests pageIndex as it stands, which after each success is already the next page.
        loadAuthors();
    }

    public void loadAuthors() {
        // LinkedHashMap keeps the parameters in the order PageSize, PageIndex, tag. With pageIndex
        // 3 and the default values, the request carries PageSize=10, PageIndex=3 and tag=0.
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("PageSize", String.valueOf(pageSize));
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("tag", String.valueOf(tag));
        AppUtils.getApiWithParams("", "https://api.example/m013/m/api/homeapi/getuserlist", params, new HttpCallback() {
            @Override
            public void onFailure(Exception error) {
                Logger2.log("" + error);
                showErrorState(CorpusHotAuthorFragment.this);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object object) {
                String json = (String) object;
                try {
                    Logger2.log("" + json);
                    List<COR0009> authors = JSON.parseArray(json, COR0009.class);
                    // Example: the first request returns ten authors, so the list receives them,
                    // the switcher moves to child 1 and pageIndex becomes 2. If page 2 then
                    // returns an empty array, setNoMore is called and pageIndex stays 2.
                    if (authors != null && authors.size() > 0) {
                        // If the fragment is no longer added or its list is unbound, nothing is
                        // shown and pageIndex does not advance.
                        if (isAdded()) {
                            if (mRecyclerView != null) {
                                mRecyclerView.setSuccess(authors);
                                if (pageIndex == START_PAGE && mSwitcher != null) {
                                    mSwitcher.setDisplayedChild(1);
                                }
                                pageIndex++;
                            }
                        }
                    } else {
                        // An empty or null result on the first page counts as a failure; on a
                        // later page it means the list has ended.
                        if (pageIndex == START_PAGE) {
                            showErrorState(CorpusHotAuthorFragment.this);
                        } else if (mRecyclerView != null) {
                            mRecyclerView.setNoMore();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showErrorState(CorpusHotAuthorFragment.this);
                }
            }
        });
    }

    public static void showErrorState(CorpusHotAuthorFragment fragment) {
        // Before any page has loaded, the switcher shows child 2 across the whole area. After
        // that, the loaded rows stay and only the list is set to failure.
        if (fragment.pageIndex == START_PAGE) {
            if (null != fragment.mSwitcher) fragment.mSwitcher.setDisplayedChild(2);
        } else {
            if (null != fragment.mRecyclerView) fragment.mRecyclerView.setFailure();
        }
    }
}
