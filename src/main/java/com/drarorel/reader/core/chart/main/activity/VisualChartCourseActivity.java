/*
 * Subject-distribution page. loadData sets param's only action name to "cjfdsubject" and reads the
 * year text from the base class. It then replaces the holder's content with a
 * VisualChartCourseFragment that receives both the years string ("YEARS") and param
 * ("VisualParam"). onCreate labels the subtitle.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.VisualChartCourseFragment;

import app.util.AppUtils;

/**
 * 功    能：学科分布
 */
public class VisualChartCourseActivity extends VisualChartSubsBaseActivity {
    @Override
    public void loadData() {
        // If param or its keyword list is missing, nothing below runs: no action name is set and
        // the holder keeps its current content.
        if (null == param || param.getKeyWords() == null)
            return;
        param.setActionNames(AppUtils.listOf("cjfdsubject"));
        String visualTimes = getYearText();
        Fragment fragment = new VisualChartCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("YEARS", visualTimes);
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
        if (null != mSubsView) mSubsView.setText("学科分布");
    }
}
