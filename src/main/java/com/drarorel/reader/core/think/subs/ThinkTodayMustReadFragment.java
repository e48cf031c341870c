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

import shared.app.module.helper.http.HttpClient;
import shared.app.module.helper.text.AppUtils;
import shared.app.module.ui.base.fragment.BaseFragment2;
import shared.app.module.ui.think.list.adapter.MustReadAdapter;
import shared.kit.http.client.core.callback.HttpCallback;
import shared.kit.recycler.divider.DividerDecoration;
import shared.log.core.LogUtils;
import shared.outline.string.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ThinkTodayMustReadFragment extends BaseFragment2 {
    @BindView(R.id.today_must_read_switch)
    public ViewAnimator mSwitcher;

    @BindView(R.id.today_must_read_num)
    public TextView mNumView;

    @BindView(R.id.today_must_read_content)
    public MonitorView mRecycleView;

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
        mRecycleView.addItemDecoration(new DividerDecoration(getContext(), R.drawable.divider_block_com, false));
        loadMustReadList();
    }

    public final void loadMustReadList() {
        REQ0000 req = new REQ0000("TUSH", "", 1, 30);
        String json = JSON.toJSONString(req);
        LogUtils.log(StringUtils.concat("", json));
        String host = "https://api.books.example/m015/api/shell/list.py";
        HttpClient.postJson("", host, json, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object rawData) {
                String json = (String) rawData;
                LogUtils.log(StringUtils.concat("[返回数据为：]", json));
                try {
                    JSONObject object = JSON.parseObject(json);
                    if (object.getInteger("errorcode") == 1) {
                        JSONArray array = object.getJSONArray("rows");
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
        if (items != null && fragment.mRecycleView != null && items.size() > 0) {
            if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(1);
            fragment.mRecycleView.setSuccess(items);
            fragment.mRecycleView.refresh();
            fragment.mNumView.setText(AppUtils.format("", items.size()));
        } else if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(2);
    }

    public static void showError(ThinkTodayMustReadFragment fragment) {
        if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(2);
    }
}
