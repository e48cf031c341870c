/*
 * Shows a grid of the months published for one journal in one year and lets the user pick one as a
 * catalog filter. onViewCreated unpacks the CatalogWarpBean argument into a base term and a route
 * term. loadMonths then posts the route's code and year, and fills monthTerms from the reply. The
 * switcher moves to the list (child 1) on success, or to child 2 on a server error, a parse error
 * or a transport failure. The binding class reloads from the failure view and turns grid clicks
 * into route updates.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.CatalogWarpBean;
import com.drarorel.reader.core.catalog.bean.TermBean;
import com.drarorel.reader.core.catalog.subs.adapter.CatalogMonthAdapter;

import http.HttpCallback;
import shared.kit.text.util.TextUtil;
import log.Logger2;
import shared.reader.app.core.catalog.filter.BaseCatalogFilterFragment;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JournalFilterMonthFragment extends BaseCatalogFilterFragment {
    public CatalogMonthAdapter monthAdapter;
    /**
     * The binding reads clicked items from monthAdapter.terms, which is this same list once a load
     * succeeds.
     */
    public ArrayList<TermBean> monthTerms;
    /**
     * Position of the base term's month in monthTerms, used to scroll the grid; it stays 0 when
     * the base year differs or no month matches.
     */
    public int selectedIndex = 0;
    public String journalCode;
    public String publishYear;
    public JCU0100 catalogBase;
    public JCU0100 catalogRoute;
    @BindView(R.id.fragment_journal_month_list)
    public GridView mMonthView;
    @BindView(R.id.fragment_journal_month_switcher)
    public ViewAnimator mSwitcher;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_month;
    }

    @Override
    public void onViewCreated(View view, Bundle saved) {
        super.onViewCreated(view, saved);
        CatalogWarpBean warp = getArguments().getParcelable("CatalogWarpBean");
        catalogBase = warp.getBase();
        catalogRoute = warp.getRoute();
        // A null code or year becomes an empty string, so the request body always carries both
        // keys.
        journalCode = catalogRoute.getCode() == null ? "" : catalogRoute.getCode();
        publishYear = catalogRoute.getYear() == null ? "" : catalogRoute.getYear();
        monthTerms = new ArrayList<>();
        monthAdapter = new CatalogMonthAdapter(getActivity());
        loadMonths();
    }

    public final void loadMonths() {
        LinkedHashMap<String, Object> json = new LinkedHashMap<>();
        json.put("code", journalCode);
        json.put("year", publishYear);
        AppUtils.postApi("https://api.journal.example/" + "m002/api/cjfd/journalperiodlist",
                JSON.toJSONString(json), new HttpCallback() {
                    @Override
                    public void onSuccess(int statusCode, Headers headers, Object response) {
                        try {
                            String content = (String) response;
                            Logger2.debug(content);
                            JSONObject result = new JSONObject(content);
                            // The isAdded check covers a reply that arrives after the fragment has
                            // left its activity; that case falls into the else branch and shows
                            // child 2.
                            if (result.getInt("errorcode") == 1 && isAdded()) {
                                JSONArray rows = result.getJSONArray("rows");
                                // Example: rows ["01", "", "02"], with a base term of the same
                                // year and month "02", give terms 01 and 02 (the empty row is
                                // skipped) and selectedIndex 1, so the grid scrolls to the second
                                // cell.
                                for(int i = 0; i < rows.length(); i++) {
                                    String month = rows.getString(i);
                                    if(TextUtil.isEmpty(month)) continue;
                                    monthTerms.add(new TermBean(publishYear, month));
                                    if (catalogBase != null && publishYear.equals(catalogBase.getYear())) {
                                        if (catalogBase.getMonth().equals(month)) {
                                            selectedIndex = monthTerms.size() - 1;
                                        }
                                    }
                                }
                                // The adapter gets the base term, to mark the current month, and
                                // the filled list; setSelection follows setAdapter so the position
                                // exists in the grid.
                                monthAdapter.current = catalogBase;
                                monthAdapter.terms = monthTerms;
                                mMonthView.setAdapter(monthAdapter);
                                mMonthView.setSelection(selectedIndex);
                                if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
                            } else {
                                if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                            }
                        } catch (JSONException ex) {
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                    }
                });
    }

    @Override
    public void onResume() {
        // Page start and page end use the same page name, so each resume is paired with the pause
        // that follows it.
        super.onResume();
        StatService.onPageStart(getActivity(), "JournalCatalogFilterFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "JournalCatalogFilterFragment");
    }

}
