/*
 * Lists recently added corpus entries, loaded 30 at a time. init sets a LatestCorpusAdapter, a
 * divider and a load-more listener on the MonitorView and requests page 1; each scroll to the end
 * triggers loadMoreLatest for the next page. Both requests post the same JSON body shape,
 * differing only in the Page value taken from pageIndex, and both pass their rows to
 * setLatestData. The first page decides which ViewAnimator child is shown, while later pages only
 * change the list's own no-more or failure state.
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
import com.drarorel.reader.bean.COR.COR00011;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DispatchCallback;
import app.launcher.ActivityLauncher;
import app.listener.ScrollCallback;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.corpus.LatestCorpusAdapter;
import app.widget2.LinearDividerItemDecoration;
import adapter.FooterAdapter;
import http.HttpCallback;
import log.Logger2;
import common.ImageUtils;

import okhttp3.Headers;

/**
 * 最新收录
 */
public class CorpusLatestActivity extends StatusBarActivity implements ScrollCallback {

    @BindView(R.id.corpus_latest_switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.corpus_latest_recycler)
    public MonitorView<COR00011, LatestCorpusAdapter> mRecyclerView;

    @BindView(R.id.corpus_latest_count)
    public TextView mCountText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_corpus_latest;
    }


    @Override
    public void init() {
        // Held as FooterAdapter so footerListener can be assigned; the raw MonitorView cast on the
        // next line bridges the gap with the view's declared adapter type.
        FooterAdapter adapter = new LatestCorpusAdapter(new ArrayList<>());
        ((MonitorView) mRecyclerView).setCompatAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(this, R.drawable.divider_block_com, false));
        adapter.footerListener = new DispatchCallback(this, 14);
        loadLatestPage();
    }

    /**
     * Rows requested per call, and also the threshold setLatestData uses to detect the last page.
     */
    public int pageSize = 30;

    /**
     * Shared by both loaders and advanced only after a non-empty page, so once page 1 succeeds the
     * next scroll sends Page "2".
     */
    public int pageIndex = 1;

    // First page: any failure switches the whole screen to the error child
    public final void loadLatestPage() {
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
                // Null-checked because unbind clears mSwitcher and a late response may arrive
                // after that.
                if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object object) {
                String content = (String) object;
                try {
                    Logger2.log("" + content);
                    JSONObject jsr = JSON.parseObject(content);
                    if (jsr.getIntValue("errorcode") == 1) {
                        List<COR00011> rows = JSON.parseArray(jsr.getString("rows"), COR00011.class);
                        if (rows != null && rows.size() > 0) {
                            pageIndex++;
                            setLatestData(rows);
                            // Rows go to the list before the switcher shows child 1, so the
                            // content child appears already filled.
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
                        } else {
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                        }
                    } else {
                        if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors and a body that is not a String also land here, ending on the
                    // error child just like a network failure.
                    if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                }
            }

        });
    }

    // Next page: failures only mark the list footer as failed
    public final void loadMoreLatest() {
        JSONObject body = new JSONObject();
        body.put("Type", "");
        body.put("Channel", "");
        // Uses the same pageIndex as the first loader; a failed next-page request leaves it
        // unchanged, so the next request asks for the same page.
        body.put("Page", String.valueOf(pageIndex));
        body.put("Rows", String.valueOf(pageSize));

        String params = body.toJSONString();
        String url = "https://service.example/m026/api/shell/list.py";
        AppUtils.postJsonSimple(url, params, new HttpCallback() {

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
                        List<COR00011> rows = JSON.parseArray(jsr.getString("rows"), COR00011.class);
                        if (rows != null && rows.size() > 0) {
                            pageIndex++;
                            setLatestData(rows);
                        } else {
                            // An empty page stops further loading but keeps pageIndex as it was.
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

    public void setLatestData(List<COR00011> rows) {
        if (mRecyclerView != null) {
            mRecyclerView.setSuccess(rows);
            // A page under pageSize ends paging: 30 rows keep load-more active, while 7 rows call
            // setNoMore at once without another empty request.
            if (rows.size() < pageSize) mRecyclerView.setNoMore();
            // The count handed to formatLocale is this page's row count, not the total shown.
            mCountText.setText(AppUtils.formatLocale("", rows.size()));
        }
    }

    public void showLoadFailure() {
        if (mRecyclerView != null) mRecyclerView.setFailure();
    }

    @OnClick(R.id.corpus_latest_failure)
    public void reload() {
        // Child 0 is restored before the retry; pageIndex still holds 1 here if the first load
        // never succeeded.
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        loadLatestPage();
    }

    @OnClick(R.id.corpus_latest_more)
    public void more() {
        ActivityLauncher.launchCorpus(this, "0");
    }

    @OnClick(R.id.corpus_latest_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onScroll() {
        // Called by MonitorView as the load-more listener set in init.
        loadMoreLatest();
    }

}
