/*
 * Shows a paged list of books from a second channel of the same list service, together with a
 * running count. init wires the MonitorView, its adapter, layout and divider, and the load-more
 * callback, then calls loadPage for page 1. Later pages come from loadNextPage, which runs on
 * onScroll or on the adapter's retry. Both loads post the same JSON body built from currentPage
 * and rowsPerPage. A non-empty success increments currentPage and hands the rows to showResults,
 * which adds them to loadedCount. First-load results switch the ViewAnimator child, while
 * later-page results change the list view's state.
 */
package com.drarorel.reader.core.corpus.main;

import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR00011;
import com.lanvarix.monitor.library.view.MonitorView;

import log.Logger2;
import app.ui.base.BaseActivity;
import support.reader.app.core.corpus.subs.adapter.CorpusLatestAdapter;
import app.util.AppUtils;
import app.widget2.LinearDividerItemDecoration;
import http.HttpCallback;
import app.listener.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class CorpusLatestActivity extends BaseActivity implements ScrollCallback {

    @BindView(R.id.corpus_latest_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.corpus_latest_recycler)
    public MonitorView<COR00011, CorpusLatestAdapter> mRecyclerView;
    @BindView(R.id.corpus_latest_count)
    public TextView mCountText;

    /**
     * Sent as Rows with each request.
     */
    public int rowsPerPage = 30;
    /**
     * This is the 1-based page to fetch next. It advances only after a response with errorcode 1
     * and at least one row, so any other outcome repeats the same page.
     */
    public int currentPage = 1;
    /**
     * Only showResults changes it, adding the size of each received page.
     */
    private int loadedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_corpus_latest;
    }

    @Override
    public void init() {
        CorpusLatestAdapter adapter = new CorpusLatestAdapter(new ArrayList<>());
        mRecyclerView.setCompatAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(this, R.drawable.divider_block_com, false));
        // The retry shows the list's loading state and fetches the page that failed, because
        // currentPage was not advanced.
        adapter.reloadListener = () -> {
            mRecyclerView.showLoading();
            loadNextPage();
        };

        //init load data
        loadPage();
    }

    /**
     * Used for the first load and the failure view's retry, and it reports through the switcher
     * children 1 and 2.
     */
    public final void loadPage() {
        JSONObject params = new JSONObject();
        params.put("Type", "ZHIK");
        params.put("Channel", "ZXWJ");
        // Values are strings in the JSON body, so the first call sends "Page":"1","Rows":"30".
        params.put("Page", String.valueOf(currentPage));
        params.put("Rows", String.valueOf(rowsPerPage));
        AppUtils.postJsonSimple("https://service.example/m015/api/shell/list.py", params.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object bean) {
                String res = (String) bean;
                try {
                    Logger2.log("kai onSuccess " + res);
                    JSONObject object = JSON.parseObject(res);
                    // getIntValue returns 0 when the key is absent, so a response without
                    // errorcode counts as a failure.
                    int error = object.getIntValue("errorcode");
                    if (error == 1) {
                        String string = object.getString("rows");
                        // A missing rows field parses to null and is handled together with an
                        // empty array.
                        List<COR00011> results = JSON.parseArray(string, COR00011.class);
                        if (results != null && results.size() > 0) {
                            // Advancing before showResults makes the next scroll request the page
                            // after this one, so page 1 leads to page 2.
                            currentPage++;
                            showResults(CorpusLatestActivity.this, results);
                            // The null checks protect against a reply that arrives after unbind
                            // has set the bound fields to null.
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
                        } else {
                            // Child 2 covers every unsuccessful first load: no rows, errorcode
                            // other than 1, a parse exception, or the onFailure path.
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                        }
                    } else {
                        if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Logger2.log("kai onFailure " + e);
                if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
            }
        });
    }

    /**
     * Builds the same request as loadPage, but reports through the list view so the switcher stays
     * on child 1.
     */
    public final void loadNextPage() {
        JSONObject params = new JSONObject();
        params.put("Type", "ZHIK");
        params.put("Channel", "ZXWJ");
        params.put("Page", String.valueOf(currentPage));
        params.put("Rows", String.valueOf(rowsPerPage));
        AppUtils.postJsonSimple("https://service.example/m015/api/shell/list.py", params.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object bean) {
                String res = (String) bean;
                try {
                    Logger2.log("kai onSuccess " + res);
                    JSONObject object = JSON.parseObject(res);
                    int error = object.getIntValue("errorcode");
                    if (error == 1) {
                        String string = object.getString("rows");
                        List<COR00011> results = JSON.parseArray(string, COR00011.class);
                        if (results != null && results.size() > 0) {
                            currentPage++;
                            showResults(CorpusLatestActivity.this, results);
                        } else {
                            // No rows ends the load-more indicator without advancing the page, so
                            // a later scroll asks for the same page again.
                            if (mRecyclerView != null) mRecyclerView.loadComplete();
                        }
                    } else {
                        // An errorcode other than 1, a parse error and a network failure all end
                        // in setFailure on the list.
                        showLoadFailure(CorpusLatestActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadFailure(CorpusLatestActivity.this);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Logger2.log("kai onFailure " + e);
                showLoadFailure(CorpusLatestActivity.this);
            }
        });
    }

    @Override
    public void onScroll() {
        // Triggered by MonitorView through the listener registered in init.
        loadNextPage();
    }

    /**
     * Takes the activity explicitly and skips everything once mRecyclerView has been cleared by
     * unbind.
     */
    public static void showResults(CorpusLatestActivity bean, List<COR00011> results) {
        if (bean.mRecyclerView != null) {
            bean.mRecyclerView.setSuccess(results);

            //hide load more
            bean.mRecyclerView.loadComplete();

            // Shows the number of rows loaded so far across all pages.
            bean.loadedCount += results.size();
            // For example, a first page of 30 rows and a second page of 8 give loadedCount 38, and
            // the text is formatted from "共%d本" with 38.
            String resFormatter = "共%d本";
            bean.mCountText.setText(AppUtils.formatLocale(resFormatter, bean.loadedCount));
        }
    }

    public static void showLoadFailure(CorpusLatestActivity bean) {
        // Does nothing after unbind, when the list field is null.
        if (bean.mRecyclerView != null) bean.mRecyclerView.setFailure();
    }

}
