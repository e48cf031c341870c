/*
 * Page for literature funded per year. loadData lets AppUtils.withActionNames adjust param, then
 * swaps a FundChartVisualFragment into the holder with param under "VisualParam". onCreate sets
 * the subtitle.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.FundChartVisualFragment;

import app.util.AppUtils;

/**
 * 功    能：基金资助文献
 */
public class VisualChartFundActivity extends VisualChartSubsBaseActivity {
    @Override
    public void loadData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // This runs before param is attached to the fragment's arguments, so the fragment receives
        // whatever action names it sets. No null or keyword check comes first, unlike the course
        // pages.
        AppUtils.withActionNames(param);
        Fragment f = new FundChartVisualFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("VisualParam", param);
        f.setArguments(bundle);
        ft.replace(R.id.activity_trends_holder, f);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != mSubsView) mSubsView.setText("年度基金资助文献");
    }

}
