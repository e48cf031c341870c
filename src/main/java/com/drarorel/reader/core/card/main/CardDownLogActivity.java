/*
 * Shows a paged download log for the card id passed in the "ID" extra. init wires a list over the
 * shared logs list and calls loadData, which posts one of two requests depending on whether the id
 * is all digits. The static showLogsLoaded and showLogsError take the activity as an argument, so
 * response handlers outside it can apply a result. pageIndex decides whether a result drives the
 * whole-screen animator states (page 1) or only the list footer (later pages). pageIndex advances
 * only on a non-empty page, so a reload or scroll after an empty or failed page asks for the same
 * page again.
 */
package com.drarorel.reader.core.card.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.FooterAdapter;

import app.ui.base2.ConditionalStatusBarActivity;

import app.callback2.MultiCallback;

import app.card.buy.CardDownLogCallback;
import app.card.buy.CardDownLogFlatCallback;

import app.databinding.MonitorBaseBinding3;

import app.launcher.ActivityFinisher;

import app.listener.ScrollCallback;

import app.lists.CdlAdapter;

import maps.MapUtil;

import util.StringUtil;

import app.session.UserPrefs;

import app.util.AppUtils;

import app.widget2.LinearDividerItemDecoration;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDL.CDL0000;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class CardDownLogActivity extends ConditionalStatusBarActivity implements View.OnClickListener, ScrollCallback {

    public MonitorBaseBinding3 binding;
    public List<CDL0000> logs;
    public String cardId;
    /**
     * 1-based page number sent with every request; only showLogsLoaded increments it.
     */
    public int pageIndex = 1;

    /**
     * Ignored once the activity is finishing. On the first page it clears the old logs, resets the
     * list and switches the animator to child 1 before appending. An empty first page shows child
     * 3, while an empty later page only marks the footer as having no more rows.
     */
    public static void showLogsLoaded(CardDownLogActivity activity, List<? extends CDL0000> list) {
        if (!activity.isFinishing()) {
            if (list.size() > 0) {
                if (activity.pageIndex == 1) {
                    activity.logs.clear();
                    activity.binding.monitorView.reset();
                    activity.binding.monitorView.setProcess(false);
                    if (activity.binding.animator != null)
                        activity.binding.animator.setDisplayedChild(1);
                }
                activity.binding.monitorView.setSuccess(list);
                activity.pageIndex++;
                // 20 matches the page size loadData sends. A full page of 20 leaves loading open,
                // but a page of 7 means the server has no further rows.
                if (list.size() < 20) {
                    activity.binding.monitorView.setNoMore();
                }
            } else {
                if (activity.pageIndex == 1) {
                    if (activity.binding.animator != null)
                        activity.binding.animator.setDisplayedChild(3);
                } else activity.binding.monitorView.setNoMore();
            }
        }
    }

    /**
     * pageIndex is left unchanged, so the reload click or the next scroll repeats the same page. A
     * first-page failure shows animator child 2, and a later-page failure only switches the footer
     * to its failure state.
     */
    public static void showLogsError(CardDownLogActivity activity) {
        if (activity.pageIndex == 1) {
            if (activity.binding.animator != null)
                activity.binding.animator.setDisplayedChild(2);
        } else activity.binding.monitorView.setFailure();
    }

    @Override
    public void beforeSetContent() {
        // Creates the binding that init and both static helpers reach through, and routes clicks
        // from the layout to onClick.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_down_log);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        // When the extra is missing or empty, loadData returns without a request, so nothing
        // loads.
        cardId = getIntent().getStringExtra("ID");
        logs = new ArrayList<>();
        binding.monitorView.setLayoutManager(new LinearLayoutManager(this));
        binding.monitorView.addItemDecoration(new LinearDividerItemDecoration(this, R.drawable.item_divider, false));
        // The adapter is built over logs, the same list that showLogsLoaded clears when page 1
        // arrives.
        FooterAdapter adapter = new CdlAdapter(logs);
        adapter.footerListener = new MultiCallback(this, 9);
        binding.monitorView.setCompatAdapter(adapter);
        // Scrolling to the end calls onScroll, which loads whatever page pageIndex points to.
        binding.monitorView.setLoadMoreListener(this);
        loadData();
    }

    public final void loadData() {
        if (TextUtils.isEmpty(cardId)) {
            return;
        }
        // Numeric card ids use the card article log, all others the account log
        if (StringUtil.matches("^[0-9]*$", cardId)) {
            // The page size here must stay in step with the 20 checked in showLogsLoaded.
            HashMap map = new LinkedHashMap<>();
            map.put("card", cardId);
            map.put("size", String.valueOf(20));
            map.put("page", String.valueOf(pageIndex));
            map.put("username", UserPrefs.getLoginName());
            AppUtils.postJsonWithBody("https://bcd.example/m017/card/article.action", map, new CardDownLogCallback(this));
        } else {
            // For non-numeric ids, all parameters travel as one query-style string under the
            // "parameters" key of the JSON body, next to the cmd value.
            LinkedHashMap map = MapUtil.linkedMapOf("cmd", "get_log_detail");
            StringBuilder builder = StringUtil.newBuilder("userName=");
            builder.append(UserPrefs.getLoginName());
            builder.append("&logType=download&startDate=");
            // The date range ends today and starts at the date AppUtils.shiftDate returns for
            // today with the given offsets.
            builder.append(AppUtils.shiftDate("yyyy-MM-dd", AppUtils.today(), 0, 0, -3285));
            builder.append("&endDate=");
            builder.append(AppUtils.today());
            builder.append("&pageIndex=");
            builder.append(pageIndex);
            builder.append("&pageSize=");
            builder.append(20);
            builder.append("&cardID=");
            builder.append(cardId);
            map.put("parameters", builder.toString());
            AppUtils.postJsonMediaType("V8", "https://bcd.example/m014/api/account/log", JSON.toJSONString(map), new CardDownLogFlatCallback(this));
        }
    }

    @Override
    public void onScroll() {
        // pageIndex has already moved past the last loaded page, so this fetches the next one.
        loadData();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == R.id.down_log_back) {

            ActivityFinisher.finishWithSlideOut(this);

        } else if (i == R.id.down_log_search) {

            Intent intent = new Intent(this, CardDownSearchActivity.class);
            intent.putExtra("ID", cardId);
            startActivity(intent);

        } else if (i == R.id.click_reload_view) {

            // Shows animator child 0 before retrying, so the error view is replaced while the
            // request runs.
            if (binding.animator != null) binding.animator.setDisplayedChild(0);
            loadData();
        }
    }
}
