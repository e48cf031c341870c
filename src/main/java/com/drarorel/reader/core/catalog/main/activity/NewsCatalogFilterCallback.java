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

/**
 * Fills the year list and the shared month list from the server reply. On success it shows
 * switcher child 1; on failure or any other error code it shows child 2.
 */
public class NewsCatalogFilterCallback extends HttpCallback {
    public final NewsCatalogFilterActivity activity;

    public NewsCatalogFilterCallback(NewsCatalogFilterActivity newsCatalogFilterActivity) {
        this.activity = newsCatalogFilterActivity;
    }

    @Override
    public void onFailure(Exception exc) {
        ViewAnimator viewAnimator = this.activity.mSwitcher;
        if (viewAnimator != null) {
            viewAnimator.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int i2, Headers headers, Object o) {
        String str = (String) o;
        int yearIndex = 0;
        try {
            Logger2.log(str);
            JSONObject parseObject = JSON.parseObject(str);
            // Only "E0001" counts as success. Any other code shows child 2.
            if ("E0001".equals(parseObject.getString("errorCode"))) {
                ArrayList arrayList = new ArrayList();
                JSONArray jSONArray = parseObject.getJSONArray("content");
                for (int i3 = 0; i3 < jSONArray.size(); i3++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i3);
                    String string = jSONObject.getString("year");
                    JSONArray jSONArray2 = jSONObject.getJSONArray("months");
                    // Years with no months are dropped entirely.
                    if (jSONArray2 != null && jSONArray2.size() > 0) {
                        ArrayList arrayList2 = new ArrayList();
                        for (int i4 = 0; i4 < jSONArray2.size(); i4++) {
                            String string2 = jSONArray2.getJSONObject(i4).getString("month");
                            // Empty months are skipped. Each kept entry is "code:year:month", so
                            // code C, year 2020 and month 5 give "C:2020:5". The month screen
                            // splits this on ":".
                            if (!string2.isEmpty()) {
                                arrayList2.add(this.activity.code + ":" + string + ":" + string2);
                            }
                        }
                        arrayList.add(new NewsPaperDate(string, arrayList2));
                    }
                }
                // The year order from the server is reversed before the current year is looked up.
                Collections.reverse(arrayList);
                if (arrayList.isEmpty()) {
                    ViewAnimator emptySwitcher = this.activity.mSwitcher;
                    if (emptySwitcher != null) {
                        emptySwitcher.setDisplayedChild(2);
                    }
                    return;
                }
                NewsCatalogFilterActivity newsCatalogFilterActivity = this.activity;
                Objects.requireNonNull(newsCatalogFilterActivity);
                int i5 = 0;
                while (true) {
                    if (i5 >= arrayList.size()) {
                        break;
                    } else if (((NewsPaperDate) arrayList.get(i5)).getYear().equals(newsCatalogFilterActivity.year)) {
                        yearIndex = i5;
                        break;
                    } else {
                        i5++;
                    }
                }
                // Falls back to the first year when the current one is not listed
                newsCatalogFilterActivity.index = yearIndex;
                NewsCatalogFilterActivity newsCatalogFilterActivity2 = this.activity;
                NewsPaperFilterYearAdapter newsPaperFilterYearAdapter = newsCatalogFilterActivity2.yearAdapter;
                newsPaperFilterYearAdapter.dates = arrayList;
                newsPaperFilterYearAdapter.selectedPosition = newsCatalogFilterActivity2.index;
                newsCatalogFilterActivity2.mYearView.setAdapter(newsPaperFilterYearAdapter);
                NewsCatalogFilterActivity newsCatalogFilterActivity3 = this.activity;
                newsCatalogFilterActivity3.mYearView.setOnItemClickListener(newsCatalogFilterActivity3.yearClickListener);
                // monthList is static and shared with NewsCatalogMonthFilterActivity. It is
                // replaced here with the months of the selected year.
                NewsCatalogFilterActivity.monthList.clear();
                NewsCatalogFilterActivity.monthList.addAll(this.activity.yearAdapter.getDate(this.activity.index).getMonths());
                NewsCatalogFilterActivity newsCatalogFilterActivity4 = this.activity;
                // The activity's year is passed as both the third and fourth argument.
                newsCatalogFilterActivity4.showMonthFragment(newsCatalogFilterActivity4.yearAdapter.getDate(this.activity.index).getMonths(), this.activity.year, this.activity.month, this.activity.year);
                ViewAnimator viewAnimator = this.activity.mSwitcher;
                if (viewAnimator != null) {
                    viewAnimator.setDisplayedChild(1);
                    return;
                }
                return;
            }
            ViewAnimator viewAnimator2 = this.activity.mSwitcher;
            if (viewAnimator2 != null) {
                viewAnimator2.setDisplayedChild(2);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            ViewAnimator viewAnimator3 = this.activity.mSwitcher;
            if (viewAnimator3 != null) {
                viewAnimator3.setDisplayedChild(2);
            }
        }
    }
}
