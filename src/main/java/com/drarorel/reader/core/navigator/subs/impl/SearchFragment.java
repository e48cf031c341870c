/*
 * Shows the search tab, which holds no data of its own. Its keyword box opens the search screen,
 * each of its seven navigation entries opens one section, and its login callback does nothing.
 */
package com.drarorel.reader.core.navigator.subs.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.main.activity.VisualSearchActivity;

import app.launcher.ActivityLauncher;
import app.ui.list.CommonUtils;
import receiver.LoginOnlyFragment;

@SuppressLint({"NonConstantResourceId"})
public class SearchFragment extends LoginOnlyFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_search;
    }

    @Override
    public void onLoginSuccess() {

    }

    @OnClick(R.id.fragment_search_keyword)
    public void OnClick() {
        // Uses the hosting activity as the Context, while the navigation clicks below use
        // getContext().
        Context context = getActivity();
        ActivityLauncher.launchCutoverSearch(context);
    }

    @OnClick({R.id.search_nav_0, R.id.search_nav_1, R.id.search_nav_2, R.id.search_nav_3, R.id.search_nav_4, R.id.search_nav_5, R.id.search_nav_6})
    public void onRouterClick(View v) {
        // Entries 2 and 3 open the same audio list with different titles, "有声书" (audiobooks) and
        // "课程" (courses). Entry 5 starts VisualSearchActivity only when a Context is attached.
        // Entry 6 opens the RSS center with type 0, the same call that FocusFragment's add makes.
        int viewId = v.getId();
        if (viewId == R.id.search_nav_0) {
            ActivityLauncher.launchJournalHome(getContext());
        } else if (viewId == R.id.search_nav_1) {
            ActivityLauncher.launchZalsaNixHome(getContext());
        } else if (viewId == R.id.search_nav_2) {
            ActivityLauncher.launchAudioBookList(getContext(), "有声书");
        } else if (viewId == R.id.search_nav_3) {
            ActivityLauncher.launchAudioBookList(getContext(), "课程");
        } else if (viewId == R.id.search_nav_4) {
            ActivityLauncher.launchDicHome(getContext());
        } else if (viewId == R.id.search_nav_5) {
            Context context = getContext();
            if (context != null) CommonUtils.startActivityByClass(context, VisualSearchActivity.class);
        } else if (viewId == R.id.search_nav_6) {
            ActivityLauncher.launchRssCenter(getContext(), 0);
        }
    }
}
