/*
 * Shows a journal's issue years beside a fragment of the selected year's terms, but a chosen unit
 * opens the journal detail screen instead of being returned to the caller. init reads the JCU0100
 * extra and calls loadYears, whose reply fills years and netFirstYears, sets the adapter and opens
 * the fragment for the journal's own year. A year tap copies the journal with that year and swaps
 * the fragment. onFilterItemClick launches the detail screen for the unit it receives and
 * finishes. mSwitcher shows child 1 after a good load and child 2 on any failure.
 */
package com.drarorel.reader.core.journal.terms.main;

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
import app.launcher.ActivityLauncher;
import log.Logger2;
import app.util.AppUtils;
import journal.catalog.YearScrollRunnable;

public class JournalCatalogFilterServiceHomeActivity extends StatusBarActivity implements FilterDialogFragment.OnFilterItemClickListener{
    @BindView(R.id.catalog_filter_year)
    public ListView mYearView;
    @BindView(R.id.journal_catalog_filter_title)
    public TextView mTitleView;
    @BindView(R.id.catalog_filter_switcher)
    public ViewAnimator mSwitcher;

    /**
     * NetFirst flag of the last good reply; when true, years begins with the "网络首发" entry.
     */
    public boolean netFirst;
    /**
     * Unit from the "JCU0100" intent extra; year taps work on copies, so it keeps its original
     * year.
     */
    public JCU0100 journal;
    public String journalName, journalCode;

    /**
     * Rows of the year list, shared by reference with yearAdapter after a load.
     */
    public ArrayList<String> years;
    /**
     * Index in years of the journal's own year, or 0 when that year is not listed.
     */
    public int selectedPosition = 0;
    /**
     * Replaced on every good reply and read by showFilterFragment, so a load must succeed before
     * any fragment opens.
     */
    public NetFirstYearBean netFirstYears;
    public JournalCatalogYearAdapter yearAdapter;

    /**
     * Posts {"code": journalCode} as JSON; only the callback changes state, so on return the
     * fields still hold the previous load. Both init and retry call it.
     */
    public final void loadYears() {
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("code", journalCode);
        AppUtils.postJsonSimple("https://api.example/m002/api/cjfd/journalperiodlist", JSON.toJSONString(paramMap), new HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                // A network failure shows child 2; the null check covers a reply that comes after
                // unbind has cleared the field.
                if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object result) {
                String response = (String) result;
                try {
                    Logger2.debug(response);
                    JSONObject jsonObject = JSON.parseObject(response);
                    // Only errorcode 1 counts as success; another code shows child 2, and an
                    // exception from parsing or from a missing field is caught below with the same
                    // result.
                    if (null != jsonObject && jsonObject.getInteger("errorcode") == 1) {
                        // Cleared first so a retry replaces the rows instead of appending to them.
                        years.clear();
                        netFirst = jsonObject.getBoolean("NetFirst");
                        netFirstYears = new NetFirstYearBean();
                        selectedPosition = 0;
                        if (netFirst) {
                            years.add("网络首发");
                            ArrayList<TermBean> netFirstTermList = new ArrayList<>();
                            // This local shadows the field, so the write below names the outer
                            // instance; each entry becomes one TermBean tagged "网络首发".
                            JSONArray netFirstYears = jsonObject.getJSONArray("NetFirstYears");
                            if (null != netFirstYears && netFirstYears.size() > 0) {
                                for (int i = 0; i < netFirstYears.size(); i++) {
                                    netFirstTermList.add(new TermBean("网络首发", netFirstYears.getString(i)));
                                }
                            }
                            JournalCatalogFilterServiceHomeActivity.this.netFirstYears.setTerms(netFirstTermList);
                        }

                        // Worked example: with NetFirst true, rows ["2021", "2020"] and year
                        // "2020", selectedPosition is 2.
                        JSONArray jsonYears = jsonObject.getJSONArray("rows");
                        for (int i = 0; i < jsonYears.size(); i++) {
                            String year = jsonYears.getString(i);
                            // Null and blank rows are skipped and take no position.
                            if (year != null && year.trim().length() > 0) {
                                years.add(year);
                                // the "网络首发" entry takes the first row when present
                                if (year.equals(journal.getYear())) selectedPosition = years.size() - 1;
                            }
                        }

                        yearAdapter.years = years;
                        yearAdapter.selectedPosition = selectedPosition;
                        mYearView.setAdapter(yearAdapter);
                        // Jumps only for an index above 10: index 11 scrolls to that row, index 3
                        // leaves the list at its top.
                        if(selectedPosition>10){
                            mYearView.setSelection(selectedPosition);
                        }
                        // The first fragment opened uses the journal's own year.
                        showFilterFragment(journal);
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
     * Opens JournalFilterNetFirstFragment when cloneJIU's year is "网络首发", otherwise
     * JournalFilterMonthFragment, replacing what the catalog_filter_month container held. The
     * bean's first unit is null in both branches, so the fragment receives only the selected unit
     * and the net-first terms.
     */
    public final void showFilterFragment( JCU0100 cloneJIU) {
        if ("网络首发".equals(cloneJIU.getYear())) {
            // Skipped while the activity is finishing, because the load callback can arrive after
            // the user has left.
            if (!isFinishing()) {
                List<TermBean> netFirstTerms = netFirstYears.getTerms();
                CatalogWarpBean bean = new CatalogWarpBean(null, cloneJIU, netFirstTerms);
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
            if (!isFinishing()) {
                List<TermBean> netFirstTerms = netFirstYears.getTerms();
                CatalogWarpBean bean = new CatalogWarpBean(null, cloneJIU, netFirstTerms);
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
        // The intent must carry a JCU0100 extra; it is logged and read at once, and a null name or
        // code becomes an empty string.
        journal = getIntent().getParcelableExtra("JCU0100");
        Logger2.debug(journal.toString());
        journalName = journal.getName() == null ? "" : journal.getName();
        journalCode = journal.getCode() == null ? "" : journal.getCode();
        mTitleView.setText(journalName);
        years = new ArrayList<>();
        yearAdapter = new JournalCatalogYearAdapter(this);
        // Loading starts only after years and yearAdapter exist, because the callback writes to
        // both.
        loadYears();
    }

    @OnClick({R.id.catalog_filter_back, R.id.catalog_filter_failure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.catalog_filter_back:
                //返回
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.catalog_filter_failure:
                // Retry shows child 0, then the reply switches to child 1 or child 2.
                if (null != mSwitcher) mSwitcher.setDisplayedChild(0);
                loadYears();
                break;
        }
    }

    /**
     * Highlights the tapped row, posts a YearScrollRunnable for it, and opens the fragment for a
     * copy of the journal set to the tapped row's year. The adapter exists only after a good load,
     * so netFirstYears is set by the time a tap arrives.
     */
    @OnItemClick
    public void onItemClick(int position) {
        yearAdapter.selectedPosition = position;
        yearAdapter.notifyDataSetChanged();
        mYearView.post(new YearScrollRunnable(this, position));

        JCU0100 cloneJIU = AppUtils.copyJournalUnit(journal);
        cloneJIU.setYear(yearAdapter.years.get(position));
        Logger2.debug(yearAdapter.years.get(position));
        cloneJIU.setYear(yearAdapter.years.get(position));

        showFilterFragment(cloneJIU);
    }

    /**
     * Opens the detail screen for the chosen unit and closes this picker, so back from the detail
     * does not return here.
     */
    @Override
    public void onFilterItemClick(JCU0100 unit) {
        ActivityLauncher.launchJournalDetail(this, unit);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_catalog_filter;
    }
}
