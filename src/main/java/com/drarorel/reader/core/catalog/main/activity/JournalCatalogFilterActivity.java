/*
 * Shows past issues of one journal so the user can pick an issue for the catalog screen. init
 * reads the "JCU0100" journal and calls loadYearList. loadYearList posts the journal code, then
 * fills the year list from the reply, with a "网络首发" entry first when the reply flags net-first. It
 * highlights the journal's own year and shows the month or net-first fragment for that year.
 * mSwitcher shows child 1 on success, child 2 on any error, and child 0 while a retry reloads.
 * Picking an issue, pressing back, and the back button all return a "JCU0100" bean with
 * RESULT_CANCELED: the chosen one on a pick, the original one otherwise.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.CatalogWarpBean;
import com.drarorel.reader.bean.TEM.NetFirstYearBean;
import com.drarorel.reader.core.catalog.bean.TermBean;
import com.drarorel.reader.core.catalog.main.adapter.JournalCatalogYearAdapter;
import com.drarorel.reader.core.catalog.subs.fragment.JournalFilterMonthFragment;
import com.drarorel.reader.core.catalog.subs.fragment.JournalFilterNetFirstFragment;

import app.launcher.ActivityFinisher;
import app.ui.base.BaseActivity;
import lib.app.reader.core.catalog.filter.contract.CatalogFilterView;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class JournalCatalogFilterActivity extends BaseActivity implements CatalogFilterView {
    @BindView(R.id.catalog_filter_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.journal_catalog_filter_title)
    public TextView mTitleView;
    @BindView(R.id.catalog_filter_year)
    public ListView mYearView;

    /**
     * This is set from the reply's "NetFirst" flag. When it is true, "网络首发" takes index 0, which
     * shifts every real year by one.
     */
    public boolean netFirst;
    /**
     * This is the position in years of the incoming journal's year. The adapter highlights it.
     */
    public int selectedIndex = 0;
    public String title, code;

    public JournalCatalogYearAdapter yearAdapter;
    public JCU0100 journal;
    public ArrayList<String> years;
    /**
     * This is replaced on each successful load. showFilterFragment reads its terms, so that method
     * must not run before a load succeeds.
     */
    public NetFirstYearBean netFirstYear;

    @Override
    public void init() {
        StatService.onEvent(this, "A00081", "进入期刊往期");
        journal = getIntent().getParcelableExtra("JCU0100");
        // A null name or code becomes "", so the title view and the request body never receive
        // null.
        title = journal.getName() == null ? "" : journal.getName();
        code = journal.getCode() != null ? journal.getCode() : "";
        mTitleView.setText(title);

        years = new ArrayList<>();
        yearAdapter = new JournalCatalogYearAdapter(this);
        loadYearList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_catalog_filter;
    }

    /**
     * The target position is last - first + index - 2; for example, with first 3, last 9 and index
     * 5, it scrolls to 9.
     */
    public void scrollYearTo(int index) {
        int first = mYearView.getFirstVisiblePosition();
        int last = mYearView.getLastVisiblePosition();
        mYearView.smoothScrollToPosition(last - first + index - 2);
    }

    /**
     * 向服务器请求往期信息
     */
    public final void loadYearList() {
        // The request body is the JSON object {"code": code}, built from the field, never null
        // after init.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("code", code);
        String json = JSON.toJSONString(map);
        String url = "https://bcd.example/" + "m002/api/cjfd/journalperiodlist";
        AppUtils.postApi(url, json, new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String result = (String) body;
                try {
                    Logger2.log(result);
                    JSONObject object = JSON.parseObject(result);
                    // Success is errorcode 1. Any other value shows the error child. A reply with
                    // no errorcode throws on unboxing and reaches the catch, which also shows the
                    // error child.
                    if (object != null && object.getInteger("errorcode") == 1) {
                        // Clearing first means a retry after an earlier success does not duplicate
                        // years.
                        years.clear();
                        selectedIndex = 0;
                        netFirstYear = new NetFirstYearBean();
                        netFirst = object.getBoolean("NetFirst");
                        if (netFirst) {
                            years.add("网络首发");
                            // Each net-first period becomes a TermBean under the "网络首发" year, and
                            // showFilterFragment passes these terms to both fragment types.
                            if ("网络首发".equals(journal.getYear())) selectedIndex = 0;
                            ArrayList<TermBean> terms = new ArrayList<>();
                            JSONArray array = object.getJSONArray("NetFirstYears");
                            if (array != null && array.size() > 0)
                                for (int i = 0; i < array.size(); i++) {
                                    terms.add(new TermBean("网络首发", array.getString(i)));
                                }
                            netFirstYear.setTerms(terms);
                        }
                        JSONArray array = object.getJSONArray("rows");
                        int size = array.size();
                        // Blank or null rows are skipped. A match sets selectedIndex to the row
                        // index, plus one when net-first occupies index 0; for example, rows
                        // ["2021","2020"] and year "2020" with net-first give 2.
                        for (int i = 0; i < size; i++) {
                            String year = array.getString(i);
                            if (year != null && year.trim().length() > 0) {
                                years.add(year);
                                if (journal.getYear().equals(year)) {
                                    selectedIndex = netFirst ? i + 1 : i;
                                }
                            }
                        }
                        yearAdapter.items = years;
                        yearAdapter.selected = selectedIndex;
                        mYearView.setAdapter(yearAdapter);
                        // The list jumps straight to the selected row only when it lies past index
                        // 10.
                        if (selectedIndex > 10) mYearView.setSelection(selectedIndex);
                        // The first fragment shows the incoming journal's own year, so it is
                        // passed as both beans.
                        showFilterFragment(journal, journal);
                        if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
                    } else if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                } catch (Exception ex) {
                    if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
            }
        });
    }

    public final void showFilterFragment(JCU0100 left, JCU0100 right) {
        // The second bean's year alone picks the fragment. The net-first branch wraps left, while
        // the month branch wraps the activity's journal field in that position. isFinishing stops
        // fragment commits on an activity that is closing.
        if ("网络首发".equals(right.getYear())) {
            if (!isFinishing()) {
                List<TermBean> beans = netFirstYear.getTerms();
                CatalogWarpBean wrapBean = new CatalogWarpBean(left, right, beans);
                FragmentManager manager = getSupportFragmentManager();
                Fragment fragment = new JournalFilterNetFirstFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("CatalogWarpBean", wrapBean);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.catalog_filter_month, fragment);
                transaction.commitAllowingStateLoss();
            }
        } else {
            if (!isFinishing()) {
                List<TermBean> beans = netFirstYear.getTerms();
                CatalogWarpBean wrapBean = new CatalogWarpBean(journal, right, beans);
                FragmentManager manager = getSupportFragmentManager();
                Fragment fragment = new JournalFilterMonthFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("CatalogWarpBean", wrapBean);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.catalog_filter_month, fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onJournalSelected(JCU0100 bean) {
        Intent intent = new Intent();
        intent.putExtra("JCU0100", bean);
        // RESULT_CANCELED still carries the picked bean; the catalog screen checks only request
        // code 0 and reads the extra.
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Returning the unchanged journal lets the catalog screen see an equal bean and keep its
        // current fragment.
        Intent intent = new Intent();
        intent.putExtra("JCU0100", journal);
        setResult(Activity.RESULT_CANCELED, intent);
        ActivityFinisher.finishWithSlideOut(this);
    }

    @OnClick({R.id.catalog_filter_back, R.id.catalog_filter_failure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.catalog_filter_back:
                Intent intent = new Intent();
                intent.putExtra("JCU0100", journal);
                setResult(Activity.RESULT_CANCELED, intent);
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.catalog_filter_failure:
                // The retry shows child 0 and then reloads, which ends on child 1 or child 2.
                if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
                loadYearList();
                break;
        }
    }
}
