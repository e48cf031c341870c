/*
 * Handles the HTTP reply for the newspaper date filter. The JSON body is parsed into one
 * NewsPaperDate per year that has months, and each month becomes a "code:year:month" string. The
 * list order is reversed, and the year equal to the activity's current year is selected. The year
 * adapter is then filled, the static NewsCatalogFilterActivity.monthList is refilled, the month
 * fragment is shown and the switcher is flipped to child 1. A network failure, an errorCode other
 * than "E0001", an empty result or a JSON parse error all show child 2 instead.
 */
package com.drarorel.reader.core.catalog.main.activity;

import http.HttpCallback;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.NEW.NewsPaperDate;
import com.drarorel.reader.core.catalog.main.adapter.NewsPaperFilterYearAdapter;

import log.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import okhttp3.Headers;

public class NewsCatalogFilterCallback extends HttpCallback {
    public final NewsCatalogFilterActivity activity;

    public NewsCatalogFilterCallback(NewsCatalogFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exc) {
        // mSwitcher becomes null once the view binding's unbind has run, so a late reply must not
        // dereference it.
        ViewAnimator switcher = this.activity.mSwitcher;
        if (switcher != null) {
            switcher.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        // The response is expected to be the raw body string; JSON parsing happens below.
        String body = (String) response;
        int yearIndex = 0;
        try {
            Logger2.log(body);
            JSONObject json = JSON.parseObject(body);
            // Only this exact errorCode counts as success; any other value, or a missing one,
            // falls through to the child-2 branch after this block.
            if ("E0001".equals(json.getString("errorCode"))) {
                ArrayList dates = new ArrayList();
                JSONArray content = json.getJSONArray("content");
                for (int i = 0; i < content.size(); i++) {
                    JSONObject yearObject = content.getJSONObject(i);
                    String year = yearObject.getString("year");
                    JSONArray months = yearObject.getJSONArray("months");
                    // A year with a null or empty months array is left out entirely, so it never
                    // appears in the year list.
                    if (months != null && months.size() > 0) {
                        ArrayList monthEntries = new ArrayList();
                        for (int j = 0; j < months.size(); j++) {
                            String month = months.getJSONObject(j).getString("month");
                            if (!month.isEmpty()) {
                                // For example, code "A1", year "2020" and month "05" give
                                // "A1:2020:05". The month screen later splits on ':' and reads
                                // index 2 as the month.
                                monthEntries.add(this.activity.code + ":" + year + ":" + month);
                            }
                        }
                        dates.add(new NewsPaperDate(year, monthEntries));
                    }
                }
                // Reverses the response order; for example, years received as [2019, 2020] are
                // listed as [2020, 2019].
                Collections.reverse(dates);
                if (dates.isEmpty()) {
                    ViewAnimator emptySwitcher = this.activity.mSwitcher;
                    if (emptySwitcher != null) {
                        emptySwitcher.setDisplayedChild(2);
                    }
                    return;
                }
                NewsCatalogFilterActivity newsCatalogFilterActivity = this.activity;
                Objects.requireNonNull(newsCatalogFilterActivity);
                // Finds the current year's position by string equality, scanning from the first
                // entry.
                int i = 0;
                while (true) {
                    if (i >= dates.size()) {
                        break;
                    } else if (((NewsPaperDate) dates.get(i)).getYear().equals(newsCatalogFilterActivity.year)) {
                        yearIndex = i;
                        break;
                    } else {
                        i++;
                    }
                }
                // Falls back to the first year when the current one is not listed
                newsCatalogFilterActivity.index = yearIndex;
                // The adapter's data and highlighted row are set before it is attached, so the
                // first layout already shows the selection.
                NewsPaperFilterYearAdapter yearAdapter = newsCatalogFilterActivity.yearAdapter;
                yearAdapter.dates = dates;
                yearAdapter.selectedPosition = newsCatalogFilterActivity.index;
                newsCatalogFilterActivity.mYearView.setAdapter(yearAdapter);
                newsCatalogFilterActivity.mYearView.setOnItemClickListener(newsCatalogFilterActivity.yearClickListener);
                // monthList is static and shared with NewsCatalogMonthFilterActivity, which copies
                // it in its init. It is cleared first so that months from an earlier reply do not
                // remain.
                NewsCatalogFilterActivity.monthList.clear();
                NewsCatalogFilterActivity.monthList.addAll(this.activity.yearAdapter.getDate(this.activity.index).getMonths());
                // Passes the months of the selected year, along with the activity's current year
                // and month, to the month fragment.
                newsCatalogFilterActivity.showMonthFragment(newsCatalogFilterActivity.yearAdapter.getDate(this.activity.index).getMonths(), this.activity.year, this.activity.month, this.activity.year);
                ViewAnimator switcher = this.activity.mSwitcher;
                if (switcher != null) {
                    switcher.setDisplayedChild(1);
                    return;
                }
                return;
            }
            ViewAnimator switcher = this.activity.mSwitcher;
            if (switcher != null) {
                switcher.setDisplayedChild(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ViewAnimator switcher = this.activity.mSwitcher;
            if (switcher != null) {
                switcher.setDisplayedChild(2);
            }
        }
    }
}
