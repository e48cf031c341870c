/*
 * Lists the user's card purchase history. init prepares the list, adapter, layout manager and
 * divider, then calls loadHistory, which sends the uid with expired set to "1". The content
 * switcher uses child 0 while loading, 1 for the list, 2 for errors and 3 for an empty result. The
 * reload button returns to child 0 and asks again.
 */
package com.drarorel.reader.core.card.main;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCL.BCL0000;
import com.drarorel.reader.bean.BCL.BCL0100;

import app.ui.base2.ConditionalStatusBarActivity;

import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import app.lists.BclAdapter;
import http.HttpCallback;
import app.session.UserPrefs;
import app.widget2.LinearDividerItemDecoration;
import app.databinding.MonitorCardBaseBinding;
import log.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class BuyCardLogActivity extends ConditionalStatusBarActivity implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;
    public MonitorCardBaseBinding binding;
    /**
     * Shared with the adapter: a successful load assigns this same list to adapter.items, so both
     * see the same entries.
     */
    public List<BCL0000> logs;
    public BclAdapter adapter;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_card_log);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        logs = new ArrayList<>();
        adapter = new BclAdapter();
        binding.monitorView.setLayoutManager(new LinearLayoutManager(this));
        // Added once in init; adding it again would stack dividers.
        binding.monitorView.addItemDecoration(new LinearDividerItemDecoration(this, R.drawable.item_divider, false));
        loadHistory();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buy_log_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.click_reload_view) {
            if (binding.contentSwitcher != null) binding.contentSwitcher.setDisplayedChild(0);
            loadHistory();
        }
    }

    public final void loadHistory() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserPrefs.getUid());
        params.put("expired", "1");
        AppUtils.getApiWithParamsOnly("https://card.example/m017/card/history.action", params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (binding.contentSwitcher != null) binding.contentSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String json = (String) response;
                try {
                    Logger2.log(json);
                    JSONArray array = JSON.parseArray(json);
                    // A null or empty array shows the empty state (child 3) rather than the error
                    // state.
                    if (array != null && array.size() > 0) {
                        // The array is serialised again and parsed as BCL0100. Adding the result
                        // to a List<BCL0000> compiles only because BCL0100 is a subtype of
                        // BCL0000.
                        List<BCL0100> result = JSON.parseArray(array.toJSONString(), BCL0100.class);
                        // The reply can arrive after the activity is destroyed, so this check
                        // keeps the list from being touched on a dead screen.
                        if (!isDestroyed()) {
                            logs.addAll(result);
                            adapter.items = logs;
                            // The adapter is set after the data is in place, so the first layout
                            // already has the items.
                            binding.monitorView.setCompatAdapter(adapter);
                            if (binding.contentSwitcher != null) binding.contentSwitcher.setDisplayedChild(1);
                        }
                    } else {
                        if (binding.contentSwitcher != null) binding.contentSwitcher.setDisplayedChild(3);
                    }
                } catch (Exception e) {
                    if (binding.contentSwitcher != null) binding.contentSwitcher.setDisplayedChild(2);
                }
            }
        });
    }
}
