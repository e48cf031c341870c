/*
 * Shows a paged list of books from one channel of a list service, together with a running count.
 * init sets up the MonitorView with its adapter, layout and divider, registers the activity as the
 * load-more callback, and requests the first page through loadPage. Scrolling to the end
 * (onScroll) and the adapter's reload hook both go through loadNextPage. A successful non-empty
 * response advances currentPage and passes the rows to showResults, which also adds to loadedRows.
 * loadPage reports its outcome by switching the ViewAnimator child, while loadNextPage reports on
 * the list view.
 */
package com.drarorel.reader.core.corpus.main;

import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR00010;
import com.lanvarix.monitor.library.view.MonitorView;

import log.Logger2;
import app.ui.base.BaseActivity;
import support.reader.app.core.corpus.subs.adapter.CorpusHotsAdapter;
import app.util.AppUtils;
import app.widget2.LinearDividerItemDecoration;
import http.HttpCallback;
import app.listener.ScrollCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;

public class CorpusHotsActivity extends BaseActivity implements ScrollCallback {

    @BindView(R.id.corpus_hots_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.corpus_hots_recycler)
    public MonitorView<COR00010, CorpusHotsAdapter> mRecyclerView;
    @BindView(R.id.corpus_hots_count)
    public TextView mCountText;

    /**
     * Sent as Rows on every request.
     */
    public int rowsPerPage = 30;
    /**
     * This is the 1-based number of the next page to request. Only a successful non-empty response
     * increments it, so a failed or empty page is asked for again with the same number.
     */
    public int currentPage = 1;
    /**
     * Changed only in showResults, where it grows by each page's size; it feeds the count text.
     */
    private int loadedRows = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_corpus_hots;
    }

    @Override
    public void init() {
        CorpusHotsAdapter adapter = new CorpusHotsAdapter(new ArrayList<>());
        mRecyclerView.setCompatAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(this, R.drawable.divider_block_com, false));
        // The adapter's retry puts the list into its loading state and resends loadNextPage with
        // the unchanged currentPage.
        adapter.reloadListener = () -> {
            mRecyclerView.showLoading();
            loadNextPage();
        };

        //init load data
        loadPage();
    }

    /**
     * Used for the first load and for the failure view's retry, and it posts the fields as a JSON
     * body. Its outcome is shown by the switcher child, not by the list's own state.
     */
    public final void loadPage() {
        JSONObject params = new JSONObject();
        params.put("Type", "ZHIK");
        params.put("Channel", "RMTJ");
        // Numbers go out as strings; for example, the first call sends "Page":"1","Rows":"30".
        params.put("Page", String.valueOf(currentPage));
        params.put("Rows", String.valueOf(rowsPerPage));
        AppUtils.postJsonSimple("https://service.example/m015/api/shell/list.py", params.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object bean) {
                String res = (String) bean;
                try {
                    Logger2.log("kai onSuccess " + res);
                    JSONObject object = JSON.parseObject(res);
                    // fastjson's getIntValue yields 0 when errorcode is missing, so only an
                    // explicit 1 is treated as success.
                    int error = object.getIntValue("errorcode");
                    if (error == 1) {
                        String string = object.getString("rows");
                        // parseArray gives null when rows is absent, and that case falls into the
                        // empty branch below.
                        List<COR00010> results = JSON.parseArray(string, COR00010.class);
                        if (results != null && results.size() > 0) {
                            // Incremented before showResults, so the next request asks for the
                            // following page. For example, once page 1 arrives, the next scroll
                            // requests page 2.
                            currentPage++;
                            showResults(CorpusHotsActivity.this, results);
                            // The null check covers a response that arrives after unbind has
                            // cleared the bound fields.
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
                        } else {
                            // Child 1 is shown only for a non-empty page. An empty page, an
                            // errorcode other than 1, a parse exception and a network failure all
                            // show child 2.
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
     * Loads every page after the first with the same four fields, sent as a HashMap through
     * postApiWithParams with "V5".
     */
    public final void loadNextPage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "ZHIK");
        params.put("Channel", "RMTJ");
        params.put("Page", String.valueOf(currentPage));
        params.put("Rows", String.valueOf(rowsPerPage));
        AppUtils.postApiWithParams("V5", "https://service.example/m015/api/shell/list.py", params, new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object bean) {
                String res = (String) bean;
                try {
                    Logger2.log("kai onSuccess " + res);
                    JSONObject object = JSON.parseObject(res);
                    int error = object.getIntValue("errorcode");
                    if (error == 1) {
                        String string = object.getString("rows");
                        List<COR00010> results = JSON.parseArray(string, COR00010.class);
                        if (results != null && results.size() > 0) {
                            currentPage++;
                            showResults(CorpusHotsActivity.this, results);
                        } else {
                            // An empty page only hides the load-more indicator. currentPage stays
                            // the same, so the next scroll requests the same page again.
                            if (mRecyclerView != null) mRecyclerView.loadComplete();
                        }
                    } else {
                        // Errors here call setFailure on the list rather than switching mSwitcher,
                        // so the switcher keeps showing child 1.
                        showLoadFailure(CorpusHotsActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadFailure(CorpusHotsActivity.this);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Logger2.log("kai onFailure " + e);
                showLoadFailure(CorpusHotsActivity.this);
            }
        });
    }

    @Override
    public void onScroll() {
        // MonitorView calls this when the list needs more rows, because init registered the
        // activity with setLoadMoreListener.
        loadNextPage();
    }

    /**
     * Takes the activity as a parameter and does nothing once the bindings are cleared and
     * mRecyclerView is null.
     */
    public static void showResults(CorpusHotsActivity bean, List<COR00010> results) {
        if (bean.mRecyclerView != null) {
            bean.mRecyclerView.setSuccess(results);

            //hide load more
            bean.mRecyclerView.loadComplete();

            // The count is the total of all rows loaded so far.
            String resFormatter = "共%d本";
            // For example, pages of 30 and then 12 rows make loadedRows 42, and the text is
            // formatted from "共%d本" with 42.
            bean.loadedRows += results.size();
            bean.mCountText.setText(AppUtils.formatLocale(resFormatter, bean.loadedRows));
        }
    }

    public static void showLoadFailure(CorpusHotsActivity bean) {
        // Guarded the same way as showResults, so a response that arrives late does nothing after
        // unbind.
        if (bean.mRecyclerView != null) bean.mRecyclerView.setFailure();
    }

}
