/*
 * Shows a journal's issue years in a list, with a fragment beside it that holds the terms of the
 * selected year, and returns a journal unit to the caller. init reads the JCU0100 extra and calls
 * loadYears, which posts the journal code and waits for the reply. The reply rebuilds years and
 * netFirstYears, fills the adapter and opens the fragment for the journal's own year. Tapping a
 * year copies the journal with that year and swaps the fragment through showFilterFragment.
 * onFilterItemClick ends the activity with the unit it receives, and back ends it with the
 * unchanged journal.
 */
package com.drarorel.reader.core.journal.terms.main;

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
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.CatalogWarpBean;
import com.drarorel.reader.bean.TEM.NetFirstYearBean;
import com.drarorel.reader.core.catalog.bean.TermBean;
import com.drarorel.reader.core.catalog.main.adapter.JournalCatalogYearAdapter;
import com.drarorel.reader.core.journal.terms.frgm.JournalFilterMonthFragment;
import com.drarorel.reader.core.journal.terms.frgm.JournalFilterNetFirstFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import app.ui.base2.StatusBarActivity;
import app.filter2.FilterDialogFragment;
import http.HttpCallback;
import app.launcher.ActivityFinisher;
import log.Logger2;
import scroll.ScrollToYear;
import app.util.AppUtils;

public class JournalCatalogFilterActivity extends StatusBarActivity implements FilterDialogFragment.OnFilterItemClickListener {
    @BindView(R.id.catalog_filter_year)
    public ListView mYearView;
    @BindView(R.id.journal_catalog_filter_title)
    public TextView mTitleView;
    @BindView(R.id.catalog_filter_switcher)
    public ViewAnimator mSwitcher;

    /**
     * Net-first terms from the last successful load, replaced on each success; showFilterFragment
     * reads it, so a load must have succeeded before that method runs.
     */
    public NetFirstYearBean netFirstYears;
    public JournalCatalogYearAdapter yearAdapter;

    /**
     * Unit from the "JCU0100" intent extra; it is never changed here, only copied for each year
     * tap and sent back as it is on back.
     */
    public JCU0100 journal;
    public String journalName, journalCode;

    /**
     * Rows of the year list; after a load the adapter holds this same list object, so positions in
     * both match.
     */
    public ArrayList<String> years;
    /**
     * Index in years of the journal's own year, or 0 when that year is not listed.
     */
    public int selectedPosition = 0;
    /**
     * NetFirst flag of the last good reply; when true, years starts with the "网络首发" entry.
     */
    public boolean netFirst;

    /**
     * Posts {"code": journalCode} as JSON; all state is changed by the callback, so when this
     * returns the fields still hold the previous load. Both init and the retry button call it.
     */
    public final void loadYears() {
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("code", journalCode);
        AppUtils.postJsonSimple("https://api.example/m002/api/cjfd/journalperiodlist", JSON.toJSONString(paramMap), new HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                // A network failure shows child 2; the null check covers a callback that arrives
                // after unbind has cleared the field.
                if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object result) {
                String response = (String) result;
                try {
                    Logger2.debug(response);
                    JSONObject jsonObject = JSON.parseObject(response);
                    // Only errorcode 1 counts as success and any other code shows child 2; an
                    // exception from parsing or from a missing field is caught below with the same
                    // result.
                    if (null != jsonObject && jsonObject.getInteger("errorcode") == 1) {
                        // Cleared before refilling so a retry does not append to the rows of an
                        // earlier load.
                        years.clear();
                        selectedPosition = 0;
                        netFirstYears = new NetFirstYearBean();
                        netFirst = jsonObject.getBoolean("NetFirst");
                        if (netFirst) {
                            years.add("网络首发");
                            if ("网络首发".equals(journal.getYear())) {
                                selectedPosition = 0;
                            }
                            ArrayList<TermBean> netFirstTermList = new ArrayList<>();
                            // This local array shadows the field of the same name, which is why
                            // the write below names the outer instance; each entry becomes one
                            // TermBean tagged "网络首发".
                            JSONArray netFirstYears = jsonObject.getJSONArray("NetFirstYears");
                            if (null != netFirstYears && netFirstYears.size() > 0) {
                                for (int i = 0; i < netFirstYears.size(); i++) {
                                    netFirstTermList.add(new TermBean("网络首发", netFirstYears.getString(i)));
                                }
                            }
                            JournalCatalogFilterActivity.this.netFirstYears.setTerms(netFirstTermList);
                        }

                        // Worked example: with NetFirst true, rows ["2021", "2020"] and a journal
                        // year of "2020", the list reads "网络首发", "2021", "2020" and
                        // selectedPosition is 2.
                        JSONArray jsonYears = jsonObject.getJSONArray("rows");
                        for (int i = 0; i < jsonYears.size(); i++) {
                            String year = jsonYears.getString(i);
                            // Null and blank rows are skipped, so they take no position and cannot
                            // be selected.
                            if (year != null && year.trim().length() > 0) {
                                years.add(year);
                                // the "网络首发" entry takes the first row when present
                                if (year.equals(journal.getYear())) selectedPosition = years.size() - 1;
                            }
                        }
                        yearAdapter.years = years;
                        yearAdapter.selectedPosition = selectedPosition;
                        mYearView.setAdapter(yearAdapter);
                        // The list jumps only when the selected row is past index 10: index 12
                        // scrolls to that row, while index 5 leaves the list at its top.
                        if (selectedPosition > 10) {
                            mYearView.setSelection(selectedPosition);
                        }
                        // Opens the fragment for the journal's own year, with the journal passed
                        // as both units.
                        showFilterFragment(journal, journal);
                        // Child 1 is shown only once the list and the fragment are in place.
                        if (null != mSwitcher) mSwitcher.setDisplayedChild(1);
                    } else {
                        if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }

    /**
     * Picks the fragment by selectUnit's year: "网络首发" gives JournalFilterNetFirstFragment and any
     * other year gives JournalFilterMonthFragment. Each one gets a CatalogWarpBean holding both
     * units and the net-first terms under the "CatalogWarpBean" key, and it replaces whatever the
     * catalog_filter_month container held.
     */
    public final void showFilterFragment(JCU0100 paramUnit, JCU0100 selectUnit) {
        if ("网络首发".equals(selectUnit.getYear())) {
            // The transaction is skipped once the activity is finishing, because the load callback
            // can arrive after the user has left.
            if (!isFinishing()) {
                List<TermBean> netFirstTerms = netFirstYears.getTerms();
                CatalogWarpBean bean = new CatalogWarpBean(paramUnit, selectUnit, netFirstTerms);
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = new JournalFilterNetFirstFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("CatalogWarpBean", bean);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.catalog_filter_month, fragment);
                transaction.commit();
            }
        } else {
            // In this branch the first unit is always the activity's journal, whatever the caller
            // passed.
            paramUnit = journal;
            if (!isFinishing()) {
                List<TermBean> netFirstTerms = netFirstYears.getTerms();
                CatalogWarpBean bean = new CatalogWarpBean(paramUnit, selectUnit, netFirstTerms);
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = new JournalFilterMonthFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("CatalogWarpBean", bean);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.catalog_filter_month, fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void init() {
        // The intent must carry a JCU0100 extra; its name and code are read at once, and a null in
        // either becomes an empty string.
        journal = getIntent().getParcelableExtra("JCU0100");
        journalName = journal.getName() == null ? "" : journal.getName();
        journalCode = journal.getCode() == null ? "" : journal.getCode();
        mTitleView.setText(journalName);
        years = new ArrayList<>();
        yearAdapter = new JournalCatalogYearAdapter(this);
        // Loading starts only after years and yearAdapter exist, because the callback writes to
        // both.
        loadYears();
    }

    /**
     * Sends back the unchanged journal with result code 0, the value of RESULT_CANCELED, as the
     * back button in onClick does.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("JCU0100", journal);
        setResult(0, data);
        ActivityFinisher.finishWithSlideOut(this);
    }

    @OnClick({R.id.catalog_filter_back, R.id.catalog_filter_failure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.catalog_filter_back:
                Intent data = new Intent();
                data.putExtra("JCU0100", journal);
                setResult(0, data);
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.catalog_filter_failure:
                // Retry shows child 0 while loading; the reply then switches to child 1 or child
                // 2.
                if (null != mSwitcher) mSwitcher.setDisplayedChild(0);
                loadYears();
                break;
            default:
                break;
        }
    }

    /**
     * Marks the tapped row, posts a scroll to it, and opens the fragment for a copy of the journal
     * whose year is the tapped row's text. journal itself is not changed, so back still returns
     * the original year. This handler is reachable only after a load has set the adapter, so
     * netFirstYears is set by then.
     */
    @OnItemClick
    public void onItemClick(int position) {
        yearAdapter.selectedPosition = position;
        yearAdapter.notifyDataSetChanged();
        // Posted to the list's queue, so it runs after this handler returns.
        mYearView.post(new ScrollToYear(this, position,1));

        JCU0100 cloneJIU = AppUtils.copyJournalUnit(journal);
        cloneJIU.setYear(yearAdapter.years.get(position));
        Logger2.debug(yearAdapter.years.get(position));
        cloneJIU.setYear(yearAdapter.years.get(position));

        showFilterFragment(journal, cloneJIU);
    }

    /**
     * Sends back the unit chosen in the filter with result code 0, then finishes without the
     * slide-out that back uses.
     */
    @Override
    public void onFilterItemClick(JCU0100 unit) {
        Intent data = new Intent();
        data.putExtra("JCU0100", unit);
        setResult(0, data);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_catalog_filter;
    }
}
