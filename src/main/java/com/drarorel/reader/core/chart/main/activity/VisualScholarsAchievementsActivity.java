/*
 * Page analysing a scholar's research output. onCreate sets the subtitle. When param and its
 * keyword list exist, loadData swaps a VisualScholarsAchievementsFragment into the holder with
 * param as its "VisualParam" argument. No action names or year text are set here, so the fragment
 * receives param unchanged.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.VisualScholarsAchievementsFragment;

/**
 * 功    能：学者成果分析
 */
public class VisualScholarsAchievementsActivity extends VisualChartSubsBaseActivity {
    @Override
    public void loadData() {
        // If either is missing, the holder keeps its current content.
        if (null == param || param.getKeyWords() == null)
            return;
        Fragment fragment = new VisualScholarsAchievementsFragment();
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
        if (null != mSubsView) mSubsView.setText("研究成果分析");
    }
}
