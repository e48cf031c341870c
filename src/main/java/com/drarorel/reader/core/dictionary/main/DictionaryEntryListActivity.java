/*
 * Pages the entry top list from the server into a MonitorView, ten entries a request, and switches
 * the layout between loading, list, failure and empty children. init wires retry and load-more,
 * then asks for page 1; each later scroll to the end asks for the next page through onScroll. page
 * is the only paging state. It rises only after a page is shown, so a failed request is retried
 * with the same page number.
 */
package com.drarorel.reader.core.dictionary.main;

import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DEL.DEL0100;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.List;

import okhttp3.Headers;

import adapters.DelAdapter;
import app.launcher.ActivityFinisher;
import app.listener.ScrollCallback;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;

/**
 * The entry charts of the dictionary home: published entries, newest first, ten a page.
 */
public class DictionaryEntryListActivity extends StatusBarActivity implements ScrollCallback {

    public ViewAnimator mSwitcherView;
    public MonitorView mContentView;
    /**
     * Next page to request, starting at 1; loadEntries increments it after each successful reply.
     */
    public int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dict_list;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.dict_list_title)).setText("词条榜");
        findViewById(R.id.dict_list_back).setOnClickListener(v -> ActivityFinisher.finishWithSlideOut(this));
        mSwitcherView = findViewById(R.id.dict_list_switcher);
        mContentView = findViewById(R.id.dict_list_content);
        // Retry after a first-page failure: show the loading child, then request the same page
        // again.
        findViewById(R.id.dict_list_failure).setOnClickListener(v -> {
            mSwitcherView.setDisplayedChild(0);
            loadEntries();
        });
        // Without "MARK" a tap reads the entry; with it (the reading screen's "more") the tapped
        // entry is handed back under "ID".
        DelAdapter adapter = new DelAdapter(this, getIntent().getIntExtra("MARK", 0));
        mContentView.setLayoutManager(new LinearLayoutManager(this));
        mContentView.setLoadMoreListener(this);
        mContentView.setCompatAdapter(adapter);
        loadEntries();
    }

    @Override
    public void onScroll() {
        loadEntries();
    }

    public final void loadEntries() {
        JSONObject json = new JSONObject();
        json.put("page", page);
        json.put("rows", 10);
        AppUtils.postJsonMediaType("V5", "https://dict.example/m003/entry/toplist.action", json.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("词条榜获取失败:")));
                // Only a failure on the first page replaces the whole screen; on a later page the
                // shown rows stay and only the list footer is marked as failed.
                if (page == 1) {
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
                } else if (mContentView != null) {
                    mContentView.setFailure();
                }
            }

            @Override
            public void onSuccess(int status, Headers headers, Object object) {
                try {
                    JSONObject root = JSON.parseObject((String) object);
                    // A finishing activity counts as a failure, so no views are touched. A missing
                    // success field gives null, and unboxing it throws, which the catch also sends
                    // to onFailure.
                    if (!root.getBoolean("success") || isFinishing()) {
                        onFailure(new Exception("请求失败"));
                        return;
                    }
                    JSONArray rows = root.getJSONArray("rows");
                    // A missing rows array parses as an empty list instead of failing.
                    List<DEL0100> entries = JSON.parseArray(rows == null ? "[]" : rows.toJSONString(), DEL0100.class);
                    // An empty first page shows child 3, the empty state, and leaves page at 1.
                    if (page == 1 && entries.isEmpty()) {
                        mSwitcherView.setDisplayedChild(3);
                        return;
                    }
                    mContentView.setSuccess(entries);
                    page++;
                    // Fewer than ten rows marks the last page. With 23 entries the replies hold
                    // 10, 10 and 3, and the third stops load-more. With 20 entries a third request
                    // returns 0, and that reply stops it.
                    if (entries.size() < 10) mContentView.setNoMore();
                    mSwitcherView.setDisplayedChild(1);
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }
}
