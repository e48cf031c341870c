/*
 * Fetches one page of ranked book entries from a remote list service and shows them in a list. A
 * ViewAnimator holds child 0 as the starting and retry state, child 1 as the list and child 2 as
 * the failure state. The loaded flag guards requests: loadData sets it before sending and every
 * failure path clears it, so onVisible and onActivityCreated only load while nothing has succeeded
 * or is pending. A reply with errorcode 1 has its rows parsed as HRU0100, appended to items and
 * handed to updateList.
 */
package com.drarorel.reader.core.rank.subs;

import http.HttpCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.fragment.VisibleHintFragment;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HRU.HRU0000;
import com.drarorel.reader.bean.HRU.HRU0100;
import com.lanvarix.monitor.library.view.MonitorView;

import app.widget2.LinearDividerItemDecoration;

import util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import hru.list.HruAdapter;

import log.Logger2;

import okhttp3.Headers;

public class BookRankFragment extends VisibleHintFragment {
    @BindView(R.id.book_rank_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.book_rank_holder)
    public MonitorView mTangramView;
    @BindView(R.id.book_rank_count)
    public TextView mCountView;

    public List<HRU0000> items;
    public HruAdapter adapter;
    public boolean loaded = false;

    /**
     * 刷新列表数据
     *
     * @param count 总数
     * @param items 列表数据
     */
    public static void updateList(BookRankFragment holder, int count, List items) {
        // Returns early once the bound views are cleared, since the request callback can arrive
        // after unbind; it also needs the adapter created in onViewReady.
        if (holder.mCountView == null) {
            return;
        }
        if (holder.mTangramView == null) {
            return;
        }
        // The label shows the size of the accumulated list, for example 30 after a full first
        // page.
        holder.mCountView.setText(AppUtils.formatLocale("共%d本", items.size()));
        holder.adapter.items = items;
        holder.mTangramView.setCompatAdapter(holder.adapter);
        holder.mTangramView.setNoMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_rank;
    }

    @Override
    public void onViewReady() {
        mTangramView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTangramView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        // A rebuilt view gets a fresh list and adapter and clears loaded, so the new view fetches
        // its data again.
        items = new ArrayList<>();
        adapter = new HruAdapter();
        loaded = false;
    }

    @Override
    public void onVisible() {
        // Waits for the view, because the callbacks fill items and the views that onViewReady
        // prepares.
        if (viewCreated && !loaded) {
            loadData();
        }
    }

    public final void loadData() {
        // Set before sending, so a second visibility event while the request is pending does not
        // start another one.
        loaded = true;
        Map map = StringUtil.mapOf("Type", "TUSH", "Channel", "RQBD");
        // Asks for page 1 with 30 rows; no later page is requested.
        map.put("Page", "1");
        map.put("Rows", "30");
        AppUtils.postJsonMediaType("V5", "https://service.reader.example/m026/api/shell/list.py", JSON.toJSONString(map), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug(e.toString());
                loaded = false;
                if (mSwitcher != null) {
                    mSwitcher.setDisplayedChild(2);
                }
            }

            @Override
            public void onSuccess(int code, Headers headers, Object response) {
                String result = (String) response;
                try {
                    Logger2.debug(result);
                    JSONObject object = JSON.parseObject(result);
                    int count = object.getIntValue("total");
                    // getIntValue yields 0 for a missing key, so a reply without errorcode takes
                    // the failure branch.
                    int valueOf = object.getIntValue("errorcode");
                    if (valueOf == 1) {
                        List list = JSON.parseArray(object.getJSONArray("rows").toString(), HRU0100.class);
                        loaded = true;
                        items.addAll(list);
                        updateList(BookRankFragment.this, count, items);
                        if (mSwitcher != null) {
                            mSwitcher.setDisplayedChild(1);
                        }
                    } else {
                        loaded = false;
                        if (mSwitcher != null) {
                            mSwitcher.setDisplayedChild(2);
                        }
                    }
                } catch (Exception e) {
                    Logger2.debug(e.toString());
                    loaded = false;
                    if (mSwitcher != null) {
                        mSwitcher.setDisplayedChild(2);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its activity is created, in case
        // onVisible ran before the view existed and did nothing.
        if (getUserVisibleHint() && !loaded) {
            loadData();
        }
    }

    @OnClick({R.id.book_rank_more, R.id.book_rank_failure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.book_rank_more:
                ActivityLauncher.launchZalsaNixHome(getContext());
                break;
            case R.id.book_rank_failure:
                if (mSwitcher != null) {
                    mSwitcher.setDisplayedChild(0);
                }
                // After a failure loaded is false, and loadData does not check it anyway, so a
                // retry always sends a new request.
                loadData();
                break;
        }
    }
}
