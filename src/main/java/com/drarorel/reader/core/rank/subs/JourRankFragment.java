/*
 * Fetches one page of journal rows with a JSON POST and shows them in a list with a count label. A
 * ViewAnimator switches the screen: child 1 holds the result, child 2 a failure view, and child 0
 * is shown while a retry runs. A load starts from onVisible once the view exists, or from
 * onActivityCreated when the fragment is already visible to the user. Both paths check the loaded
 * flag, so only one request is made per successful load. onViewReady must run before any load,
 * because the response callback writes into the list and adapter it creates.
 */
package com.drarorel.reader.core.rank.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HRU.HRU0000;
import com.drarorel.reader.bean.HRU.HRU0200;
import com.lanvarix.monitor.library.view.MonitorView;

import app.widget2.LinearDividerItemDecoration;
import app.fragment.VisibleHintFragment;
import util.StringUtil;
import http.HttpCallback;
import app.launcher.ActivityLauncher;
import log.Logger2;
import hru.list.HruAdapter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * Shows the first page (30 rows) of the journal ranking. The `loaded` flag is set when a load starts
 * and cleared when it fails, so a failed load is tried again the next time the fragment becomes visible.
 */
public class JourRankFragment extends VisibleHintFragment {
    @BindView(R.id.jour_rank_holder)
    public MonitorView mTangramView;
    @BindView(R.id.jour_rank_count)
    public TextView mCountView;
    @BindView(R.id.jour_rank_switcher)
    public ViewAnimator mSwitcher;

    public List<HRU0000> items;
    public HruAdapter adapter;
    public boolean loaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jour_fragment;
    }

    /**
     * Does nothing when the bound views are null, as they are after the view binding is cleared,
     * so a response that arrives after the view is gone touches no dead views. The label shows the
     * size of the list passed in, not the server total.
     */
    public static void showResult(JourRankFragment fragment, int total, List<HRU0000> journals) {
        if (null != fragment.mCountView && null != fragment.mTangramView) {
            fragment.mCountView.setText(AppUtils.formatLocale("共%d本", journals.size()));
            fragment.adapter.items = journals;
            fragment.mTangramView.setCompatAdapter(fragment.adapter);
            fragment.mTangramView.refresh();
        }
    }

    @Override
    public void onViewReady() {
        mTangramView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTangramView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        items = new ArrayList<>();
        adapter = new HruAdapter();
        // Reset here so that a recreated view loads again on its next visibility, even if an
        // earlier view had loaded.
        loaded = false;
    }

    @Override
    public void onVisible() {
        if (viewCreated && !loaded) loadJournals();
    }

    public final void loadJournals() {
        loaded = true;
        // The request body is the JSON of these four pairs: page 1, 30 rows, type CJFD, channel
        // RQBD.
        Map<String, String> params = StringUtil.mapOf("Type", "CJFD", "Channel", "RQBD");
        params.put("Page", "1"); params.put("Rows", "30");
        String url = "https://api.example/m026/api/shell/list.py";
        AppUtils.postJsonMediaType("V5", url, JSON.toJSONString(params), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object object) {
                String result = (String) object;
                try {
                    Logger2.debug(result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    int total = jsonObject.getIntValue("total");
                    // Only errorcode 1 counts as success. Any other value, a missing rows array
                    // (which makes toString throw) or unparsable JSON ends on the failure child
                    // with loaded cleared.
                    if (jsonObject.getIntValue("errorcode") == 1) {
                        List<HRU0200> dataList = JSON.parseArray(jsonObject.getJSONArray("rows").toString(), HRU0200.class);
                        // Rows are appended to the field list that is also handed to the adapter,
                        // so HRU0200 has to be a subtype of HRU0000 for this to compile.
                        loaded = true; items.addAll(dataList);
                        showResult(JourRankFragment.this, total, items);
                        if (null != mSwitcher) mSwitcher.setDisplayedChild(1);
                    } else {
                        loaded = false;
                        if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    Logger2.debug(e.toString());
                    loaded = false;
                    if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception result) {
                Logger2.debug(result.toString());
                loaded = false;
                if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the fragment is already visible when its activity is created, so
        // the first load does not wait for a later visibility change.
        if (getUserVisibleHint() && !loaded) loadJournals();
    }

    @OnClick(value = {R.id.jour_rank_failure, R.id.jour_rank_more})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.jour_rank_more) {
            ActivityLauncher.launchJournalHome(getContext());
        } else if (id == R.id.jour_rank_failure) {
            // Switches back to child 0 before reloading, so the failure view is hidden while the
            // request runs.
            if (null != mSwitcher) mSwitcher.setDisplayedChild(0);
            loadJournals();
        }
    }
}
