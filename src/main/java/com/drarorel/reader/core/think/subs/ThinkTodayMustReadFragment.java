/*
 * Loads a list from a JSON endpoint and shows it along with its row count. onViewCreated attaches
 * a MustReadAdapter, a layout manager and a divider to the MonitorView and calls loadMustReadList,
 * which serializes a REQ0000 to JSON and posts it. The callback accepts the reply only when its
 * errorcode is 1, parses the rows array into PDU0003 objects and passes them to the static
 * updateList; every other outcome goes to showError. The static helpers take the fragment
 * explicitly and check the bound views for null, since unbind clears them.
 */
package com.drarorel.reader.core.think.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0000;
import com.drarorel.reader.bean.PDU.PDU0003;
import com.drarorel.reader.bean.REQ.REQ0000;
import com.lanvarix.monitor.library.view.MonitorView;

import app.util.AppUtils;
import app.fragment.ButterKnifeFragment;
import shared.app.module.ui.think.list.adapter.MustReadAdapter;
import http.HttpCallback;
import app.widget2.LinearDividerItemDecoration;
import log.Logger2;
import util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ThinkTodayMustReadFragment extends ButterKnifeFragment {
    @BindView(R.id.today_must_read_switch)
    public ViewAnimator mSwitcher;

    @BindView(R.id.today_must_read_num)
    public TextView mNumView;

    @BindView(R.id.today_must_read_content)
    public MonitorView mRecycleView;

    /**
     * Given to the adapter at creation; the response rows reach the list through setSuccess and
     * are not added here.
     */
    public ArrayList<PDU0000> items;

    public ThinkTodayMustReadFragment() {
        items = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_think_today_must_read;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MustReadAdapter adapter = new MustReadAdapter(items);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        loadMustReadList();
    }

    public final void loadMustReadList() {
        REQ0000 req = new REQ0000("TUSH", "", 1, 30);
        String json = JSON.toJSONString(req);
        Logger2.log(StringUtil.concat("", json));
        String host = "https://api.books.example/m015/api/shell/list.py";
        AppUtils.postJsonMediaType("", host, json, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object rawData) {
                String json = (String) rawData;
                Logger2.log(StringUtil.concat("[返回数据为：]", json));
                try {
                    JSONObject object = JSON.parseObject(json);
                    // A reply without errorcode unboxes a null Integer and throws, so it lands in
                    // the catch and also shows the error child.
                    if (object.getInteger("errorcode") == 1) {
                        JSONArray array = object.getJSONArray("rows");
                        // This local list shadows the items field, which stays unchanged.
                        List<PDU0003> items = JSON.parseArray(array.toJSONString(), PDU0003.class);
                        updateList(ThinkTodayMustReadFragment.this, items);
                    } else showError(ThinkTodayMustReadFragment.this);
                } catch (Exception e) {
                    showError(ThinkTodayMustReadFragment.this);
                }
            }

            @Override
            public void onFailure(Exception e) {
                showError(ThinkTodayMustReadFragment.this);
            }
        });
    }

    public static void updateList(ThinkTodayMustReadFragment fragment, List<PDU0003> items) {
        // A null or empty row list shows child 2, the same child as a failed request, so there is
        // no separate empty state here.
        if (items != null && fragment.mRecycleView != null && items.size() > 0) {
            if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(1);
            fragment.mRecycleView.setSuccess(items);
            fragment.mRecycleView.refresh();
            // The count label is built from the number of rows, for example 12 when 12 rows
            // arrive.
            fragment.mNumView.setText(AppUtils.formatLocale("", items.size()));
        } else if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(2);
    }

    /**
     * Shared by the errorcode-not-1, parse-exception and network-failure paths.
     */
    public static void showError(ThinkTodayMustReadFragment fragment) {
        if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(2);
    }
}
