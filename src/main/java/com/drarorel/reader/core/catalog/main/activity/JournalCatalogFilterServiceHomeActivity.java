/*
 * Shows a journal's past issues. init reads the journal unit from the launching intent and posts
 * its code to a period-list endpoint. The reply fills a year list, with a net-first label placed
 * first when the reply sets its NetFirst flag. The chosen entry decides which fragment goes into
 * the month container: the net-first label gets JournalFilterNetFirstFragment, and any other value
 * gets JournalFilterMonthFragment. The switcher shows child 0 while a retry reloads, child 1 after
 * a successful load, and child 2 on any failure. The view binding class fills the view fields and
 * routes year taps to showFilterFragment and button taps to onClick.
 */
package com.drarorel.reader.core.catalog.main.activity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;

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


import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.ui.base.BaseActivity;
import support.app.common.ui.catalog.filter.view.JournalFilterView;
import app.launcher.ActivityFinisher;
import http.HttpCallback;
import log.Logger2;
import util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class JournalCatalogFilterServiceHomeActivity extends BaseActivity implements JournalFilterView {
    @BindView(R.id.catalog_filter_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.journal_catalog_filter_title)
    public TextView mTitleView;
    @BindView(R.id.catalog_filter_year)
    public ListView mYearView;
    /**
     * Replaced on every successful load; it receives terms only when the reply's NetFirst flag is
     * true.
     */
    public NetFirstYearBean netFirstYears;
    public JCU0100 journal;
    public String journalCode;
    public JournalCatalogYearAdapter yearAdapter;
    /**
     * This same list object becomes the adapter's years, so clearing and refilling it on reload
     * changes what the adapter shows.
     */
    public ArrayList<String> yearList;
    public boolean hNF = false;
    public String journalName;
    /**
     * Position in yearList of the entry equal to the journal's year; it starts at 0 and keeps its
     * previous value when no entry matches.
     */
    public int selectedYearIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_catalog_filter;
    }

    @Override
    public void init() {
        StatService.onEvent(this, "A00081", "进入期刊往期");
        // The launching intent must carry the journal unit under this key, because toString is
        // called on it at once.
        JCU0100 j = getIntent().getParcelableExtra("JCU0100");
        journal = j;
        Logger2.debug(j.toString());
        // A null name or code becomes an empty string, so the title and the request parameter are
        // never null.
        journalName = journal.getName() == null ? "" : journal.getName();
        journalCode = journal.getCode() != null ? journal.getCode() : "";
        mTitleView.setText(journalName);
        yearList = new ArrayList<>();
        yearAdapter = new JournalCatalogYearAdapter(this);
        // Called last because the reply handler uses yearList and yearAdapter, which are created
        // above.
        loadPeriodList();
    }

    /**
     * Targets a row past the chosen one so that rows after it also come into view; with first 5,
     * last 12 and position 8, it scrolls toward row 8+12-5-2 = 13.
     */
    public void scrollYearToPosition(int position) {
        // 平滑滚动，使选中的年份保持在可见范围内
        int first = mYearView.getFirstVisiblePosition();
        int last = mYearView.getLastVisiblePosition();
        mYearView.smoothScrollToPosition(position + last - first - 2);
    }

    public final void loadPeriodList() {
        // 查询指定期刊的往年目录
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("code", journalCode);
        String params_ = JSON.toJSONString(params);
        AppUtils.postJsonSimple(StringUtil.concat("https://api.example/", "m002/api/cjfd/journalperiodlist"), params_, new HttpCallback() {
            @Override
            public void onSuccess(int i, Headers headers, Object response) {
                String res = (String) response;
                try {
                    Logger2.debug(res);
                    JSONObject resObj = JSON.parseObject(res);
                    //解析字符串，得到期刊的主要信息
                    if (resObj != null && resObj.getInteger("errorcode") == 1) {
                        // Only a reply with errorcode 1 gets here; the list is cleared first so
                        // that a retry does not append to the years from an earlier load.
                        yearList.clear();
                        // If NetFirst is missing, the null Boolean throws when unboxed, and the
                        // catch below then shows the failure child.
                        hNF = resObj.getBoolean("NetFirst");
                        //包含网络首发
                        netFirstYears = new NetFirstYearBean();
                        if (hNF) {
                            // Added before any year so the net-first label always sits at position
                            // 0.
                            yearList.add("网络首发");
                            ArrayList<TermBean> terms = new ArrayList<>();
                            JSONArray netfirstyear = resObj.getJSONArray("NetFirstYears");
                            if (netfirstyear != null && netfirstyear.size() > 0) {
                                for (int m = 0; m < netfirstyear.size(); m++) {
                                    // Each NetFirstYears entry becomes a term paired with the
                                    // net-first label; a missing or empty array leaves the term
                                    // list empty.
                                    terms.add(new TermBean("网络首发", netfirstyear.getString(m)));
                                }
                            }

                            netFirstYears.setTerms(terms);
                        }

                        //rows为年份
                        JSONArray years = resObj.getJSONArray("rows");
                        // A missing rows array throws here and shows the failure child. Blank
                        // entries are skipped, so with rows ["2020", " ", "2019"] and net-first
                        // on, yearList becomes [label, "2020", "2019"].
                        for (int i1 = 0; i1 < years.size(); i1++) {
                            String year = years.getString(i1);
                            if (year != null && year.trim().length() > 0) {
                                yearList.add(year);
                                if (year.equals(journal.getYear())) {
                                    // The index is the entry's position in yearList, so it
                                    // includes the net-first entry at position 0 when present.
                                    selectedYearIndex = yearList.size() - 1;
                                }
                            }
                        }
                        // The adapter shares the list instead of copying it, and its selection
                        // starts on the journal's own year.
                        yearAdapter.years = yearList;
                        yearAdapter.selectedPosition = selectedYearIndex;
                        mYearView.setAdapter(yearAdapter);
                        // The list jumps straight to the selected row only for indices above 10;
                        // smaller indices leave the list at its top.
                        if (selectedYearIndex > 10) {
                            mYearView.setSelection(selectedYearIndex);
                        }
                        // The first fragment uses the journal as it was launched, so the journal's
                        // own year picks the fragment type.
                        showFilterFragment(journal);
                        if (mSwitcher != null) {
                            mSwitcher.setDisplayedChild(1);
                        }
                    } else {
                        if (mSwitcher != null) {
                            mSwitcher.setDisplayedChild(2);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or filling the list shows the failure child
                    // instead of a partial list.
                    if (mSwitcher != null) {
                        mSwitcher.setDisplayedChild(2);
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                // A failed request also shows the failure child, where tapping the failure view
                // retries.
                if (mSwitcher != null) {
                    mSwitcher.setDisplayedChild(2);
                }
            }
        });

    }

    public final void showFilterFragment(JCU0100 jcu0100) {
        // Only the exact net-first label selects the net-first fragment; every other year string
        // takes the month path.
        if ("网络首发".equals(jcu0100.getYear())) {
            // No fragment is committed once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            List<TermBean> TermList = netFirstYears.getTerms();
            CatalogWarpBean warpBean = new CatalogWarpBean(null, jcu0100, TermList);
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = new JournalFilterNetFirstFragment();
            Bundle args = new Bundle();
            args.putParcelable("CatalogWarpBean", warpBean);
            fragment.setArguments(args);
            FragmentTransaction tran = manager.beginTransaction();
            // Replace keeps just one filter fragment in the month container, swapping it on every
            // year change.
            tran.replace(R.id.catalog_filter_month, fragment);
            // Unlike commit, this does not throw if the activity's state has already been saved;
            // the change may then be lost on restore.
            tran.commitAllowingStateLoss();
        } else {
            if (isFinishing()) {
                return;
            }
            List<TermBean> TermList = netFirstYears.getTerms();
            CatalogWarpBean warpBean = new CatalogWarpBean(null, jcu0100, TermList);
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = new JournalFilterMonthFragment();
            Bundle args = new Bundle();
            args.putParcelable("CatalogWarpBean", warpBean);
            fragment.setArguments(args);
            FragmentTransaction tran = manager.beginTransaction();
            tran.replace(R.id.catalog_filter_month, fragment);
            tran.commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.catalog_filter_back, R.id.catalog_filter_failure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.catalog_filter_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.catalog_filter_failure:
                // Shows child 0 again before the request restarts, so the failure child is hidden
                // during the retry.
                if (mSwitcher != null) {
                    mSwitcher.setDisplayedChild(0);
                }
                loadPeriodList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onJournalSelected(JCU0100 jcu0100) {
        ActivityLauncher.launchJournalDetailHome(this, jcu0100);
        // The activity finishes after opening the detail screen, so going back does not return to
        // this filter.
        finish();
    }
}
