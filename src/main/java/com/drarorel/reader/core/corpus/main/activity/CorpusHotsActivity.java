/*
 * Shows a paged list of hot corpus entries, loading 30 rows per request. init installs a
 * HotCorpusAdapter, a divider and a load-more listener on the MonitorView and loads page 1;
 * scrolling to the end calls onScroll, which fetches the next page. Both loaders share pageIndex,
 * which advances only after a non-empty page, and both hand their rows to setHotsData. The first
 * load drives the ViewAnimator, showing child 1 on success and child 2 on any failure. Later loads
 * report only through the list's own no-more and failure states.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR00010;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback2.UiCallback;
import app.launcher.ActivityLauncher;
import app.listener.ScrollCallback;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.corpus.HotCorpusAdapter;
import app.widget2.LinearDividerItemDecoration;
import adapter.FooterAdapter;
import http.HttpCallback;
import log.Logger2;
import common.ImageUtils;
import util.StringUtil;

import okhttp3.Headers;

public class CorpusHotsActivity extends StatusBarActivity implements ScrollCallback {

    @BindView(R.id.corpus_hots_switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.corpus_hots_recycler)
    public MonitorView<COR00010, HotCorpusAdapter> mRecyclerView;

    @BindView(R.id.corpus_hots_count)
    public TextView mCountText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_corpus_hots;
    }

    @Override
    public void init() {
        // The adapter is typed as FooterAdapter so its footerListener can be set below, which is
        // why the next line needs a raw MonitorView cast.
        FooterAdapter adapter = new HotCorpusAdapter(new ArrayList<>());
        ((MonitorView) mRecyclerView).setCompatAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This activity is the load-more listener, so reaching the end of the list lands in
        // onScroll.
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(this, R.drawable.divider_block_com, false));
        adapter.footerListener = new UiCallback(this, 12);
        loadHotsPage();
    }

    public int pageSize = 30;

    /**
     * Page number for the next request, starting at 1. It is incremented only when a page returns
     * at least one row, so a failed or empty request is retried with the same number.
     */
    public int pageIndex = 1;

    // First page: any failure switches the whole screen to the error child
    public final void loadHotsPage() {
        JSONObject body = new JSONObject();
        body.put("Type", "");
        body.put("Channel", "");
        body.put("Page", String.valueOf(pageIndex));
        body.put("Rows", String.valueOf(pageSize));

        String params = body.toJSONString();
        String url = "https://service.example/m026/api/shell/list.py";
        AppUtils.postJsonSimple(url, params, new HttpCallback() {

            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageUtils.concat("", e));
                // The switcher is checked because the response can arrive after unbind has set the
                // bound fields to null.
                if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object object) {
                String content = (String) object;
                try {
                    Logger2.log("" + content);
                    JSONObject jsr = JSON.parseObject(content);
                    // Only errorcode 1 counts as success; any other value, a missing rows array or
                    // an empty one all end on child 2.
                    if (jsr.getIntValue("errorcode") == 1) {
                        List<COR00010> rows = JSON.parseArray(jsr.getString("rows"), COR00010.class);
                        if (rows != null && rows.size() > 0) {
                            pageIndex++;
                            setHotsData(rows);
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
                        } else {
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

        });
    }

    // Next page: failures only mark the list footer as failed
    public final void loadMoreHots() {
        Map<String, String> params = StringUtil.mapOf("Type", "", "Channel", "");
        params.put("Page", String.valueOf(pageIndex));
        params.put("Rows", String.valueOf(pageSize));

        String url = "https://service.example/m026/api/shell/list.py";
        AppUtils.postApiWithParams("", url, params, new HttpCallback() {

            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageUtils.concat("", e));
                showLoadFailure();
            }

            @Override
            public void onSuccess(int code, Headers headers, Object object) {
                String content = (String) object;
                try {
                    Logger2.log("" + content);
                    JSONObject jsr = JSON.parseObject(content);
                    if (jsr.getIntValue("errorcode") == 1) {
                        List<COR00010> rows = JSON.parseArray(jsr.getString("rows"), COR00010.class);
                        if (rows != null && rows.size() > 0) {
                            pageIndex++;
                            setHotsData(rows);
                        } else {
                            // An empty page ends paging without advancing pageIndex and marks the
                            // list as having no more items.
                            if (mRecyclerView != null) mRecyclerView.setNoMore();
                        }
                    } else {
                        showLoadFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadFailure();
                }
            }
        });

    }

    public void setHotsData(List<COR00010> rows) {
        if (mRecyclerView != null) {
            mRecyclerView.setSuccess(rows);
            // A short page is the last one. With pageSize 30, a page of 12 rows calls setNoMore,
            // while a full page of 30 leaves load-more on for the next index.
            if (rows.size() < pageSize) mRecyclerView.setNoMore();
            // The count passed is the size of this page alone, not the running total.
            mCountText.setText(AppUtils.formatLocale("", rows.size()));
        }
    }

    public void showLoadFailure() {
        if (mRecyclerView != null) mRecyclerView.setFailure();
    }

    @OnClick(R.id.corpus_hots_failure)
    public void reload() {
        // Switches back to child 0 before resending page pageIndex, which is still 1 if the first
        // load never succeeded.
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        loadHotsPage();
    }

    @OnClick(R.id.corpus_hots_more)
    public void more() {
        ActivityLauncher.launchCorpus(this, "0");
    }

    @OnClick(R.id.corpus_hots_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onScroll() {
        loadMoreHots();
    }

}
