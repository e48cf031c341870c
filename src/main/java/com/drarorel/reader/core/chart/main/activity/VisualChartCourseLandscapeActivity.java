/*
 * Landscape subject-distribution page. onCreate hides the main view and turns off the status bar.
 * loadData sets the "cjfdsubject" action name on param and shows a
 * VisualChartCourseLandscapeFragment with param as its "VisualParam" argument. Unlike the portrait
 * page, it passes no "YEARS" string.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.VisualChartCourseLandscapeFragment;

import app.util.AppUtils;

/**
 * 功    能：学科分布
 */
public class VisualChartCourseLandscapeActivity extends VisualChartSubsBaseActivity {
    @Override
    public void loadData() {
        // If param or its keyword list is missing, loading is skipped entirely, so the action name
        // is not set and the holder stays as it was.
        if (null == param || param.getKeyWords() == null)
            return;
        param.setActionNames(AppUtils.listOf("cjfdsubject"));
        Fragment fragment = new VisualChartCourseLandscapeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("VisualParam", param);
        fragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.activity_trends_holder, fragment);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMainView();
        setStatusBarEnabled(false);
    }
}
