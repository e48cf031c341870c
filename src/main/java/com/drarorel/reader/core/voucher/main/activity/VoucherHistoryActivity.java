/*
 * Posts the signed-in user's name and uid as JSON to the history service, once from init, and
 * fills the adapter with the returned rows. The notice line tracks the request. It shows a loading
 * text first. It is emptied when rows arrive, and it shows a no-records text for an empty list. It
 * shows a failure text for a network error, an errorcode other than 1, or any parse problem.
 */
package com.drarorel.reader.core.voucher.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.voucher.main.model.VoucherHistoryBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.launcher.ActivityFinisher;
import app.session.UserPrefs;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import http.HttpCallback;
import okhttp3.Headers;
import voucher.recharge.VoucherHistoryAdapter;

/**
 * The signed-in user's recharge records (way, amount, order number, time), newest first as the
 * server lists them. The notice line says when there are none or when loading failed.
 */
public class VoucherHistoryActivity extends StatusBarActivity implements View.OnClickListener {

    private static final String HISTORY = "https://service.example/m007/recharge/history";

    public VoucherHistoryAdapter adapter;
    public TextView noticeView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voucher_history;
    }

    @Override
    public void init() {
        findViewById(R.id.voucher_history_back).setOnClickListener(this);
        noticeView = findViewById(R.id.voucher_history_notice);
        RecyclerView listView = findViewById(R.id.voucher_history_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VoucherHistoryAdapter(this);
        listView.setAdapter(adapter);
        loadHistory();
    }

    public final void loadHistory() {
        noticeView.setText("正在加载...");
        // A LinkedHashMap keeps insertion order, so the JSON body lists UserName before Uid.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("UserName", UserPrefs.getLoginName());
        params.put("Uid", UserPrefs.getUid());
        AppUtils.postJsonSimple(HISTORY, JSON.toJSONString(params), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // A network failure only sets the notice; the list keeps whatever it showed
                // before.
                noticeView.setText("加载失败");
            }

            @Override
            public void onSuccess(int status, Headers headers, Object response) {
                try {
                    // The body is cast to String. A body of another type throws, and the catch
                    // below reports it as a load failure.
                    JSONObject object = JSON.parseObject((String) response);
                    // Only errorcode 1 counts as success; a missing errorcode reads as 0 and takes
                    // the failure path.
                    if (object.getIntValue("errorcode") != 1) {
                        noticeView.setText("加载失败");
                        return;
                    }
                    // A missing rows field makes parseArray return null, so the ArrayList copy
                    // throws and the catch shows the failure text.
                    ArrayList<VoucherHistoryBean> rows = new ArrayList<>(JSON.parseArray(object.getString("rows"), VoucherHistoryBean.class));
                    // The adapter's list is replaced rather than merged, so a reload shows only
                    // the latest rows.
                    adapter.items = rows;
                    adapter.notifyDataSetChanged();
                    // An empty list shows the no-records text; any rows clear the notice.
                    noticeView.setText(rows.isEmpty() ? "暂无充值记录" : "");
                } catch (Exception e) {
                    noticeView.setText("加载失败");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.voucher_history_back) {
            ActivityFinisher.finishWithSlideOut(this);
        }
    }
}
