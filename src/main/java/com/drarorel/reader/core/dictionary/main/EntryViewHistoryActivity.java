/*
 * Requests the user's entry reading history, ten rows a page, and shows it in a MonitorView. The
 * reply goes to EntryViewHistoryCallback, which is given this activity. Retry and load-more both
 * call loadData with the current page. showLoadFailure is static and takes the activity, and it
 * reads only the activity's public page and view fields.
 */
package com.drarorel.reader.core.dictionary.main;

import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.EVH.EVH0000;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;

import adapters.EvhAdapter;
import app.callback2.DispatchCallback;
import app.launcher.ActivityFinisher;
import app.listener.ScrollCallback;
import app.session.UserPrefs;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import dictionary.web.EntryViewHistoryCallback;

/**
 * Entries the user has read, from one entry ("ID" extra, may be empty for all), ten a page.
 * Switcher children: 0 loading, 1 list, 2 failure, 3 empty.
 */
public class EntryViewHistoryActivity extends StatusBarActivity implements ScrollCallback {

    public ViewAnimator mSwitcherView;
    public MonitorView mRecycleView;

    /**
     * Taken from the "ID" extra; it is null when the extra is absent and is sent as it is in the
     * request.
     */
    public String code;
    /**
     * Current page, starting at 1. This class only reads it, so any advance happens through the
     * public field.
     */
    public int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dict_list;
    }

    @Override
    public void init() {
        code = getIntent().getStringExtra("ID");
        ((TextView) findViewById(R.id.dict_list_title)).setText("浏览历史");
        findViewById(R.id.dict_list_back).setOnClickListener(v -> ActivityFinisher.finishWithSlideOut(this));
        mSwitcherView = findViewById(R.id.dict_list_switcher);
        mRecycleView = findViewById(R.id.dict_list_content);
        findViewById(R.id.dict_list_failure).setOnClickListener(v -> {
            mSwitcherView.setDisplayedChild(0);
            loadData();
        });
        EvhAdapter adapter = new EvhAdapter(new ArrayList<EVH0000>());
        adapter.footerListener = new DispatchCallback(this, 16);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setLoadMoreListener(this);
        mRecycleView.setCompatAdapter(adapter);
        loadData();
    }

    @Override
    public void onScroll() {
        loadData();
    }

    public final void loadData() {
        JSONObject json = new JSONObject();
        // Login name from the saved session, so the history fetched belongs to the current user.
        json.put("username", UserPrefs.getLoginName());
        json.put("code", code);
        json.put("page", page);
        json.put("rows", 10);
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/entry/history.action", json.toJSONString(), new EntryViewHistoryCallback(this));
    }

    /**
     * A failed first page shows the failure child; a failed later page marks the footer.
     */
    public static void showLoadFailure(EntryViewHistoryActivity activity) {
        // A page still at 1 means nothing is on screen yet, so the whole screen switches to the
        // failure child.
        if (activity.page == 1) {
            if (activity.mSwitcherView != null) activity.mSwitcherView.setDisplayedChild(2);
        } else if (activity.mRecycleView != null) {
            activity.mRecycleView.setFailure();
        }
    }
}
