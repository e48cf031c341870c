/*
 * Landscape page for the organisation–subject distribution. onCreate hides the base class's main
 * view and turns off the status bar. loadData places a UnitSubjectVisualLandscapeFragment in the
 * holder, passing param under "VisualParam". Unlike the portrait page it sets no action names, so
 * the fragment gets param exactly as it already stands.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.UnitSubjectVisualLandscapeFragment;

/**
 * 功    能：机构学科分布横屏
 */

public class UnitSubjectVisualLandscapeActivity extends VisualChartSubsBaseActivity {
    @Override
    public void loadData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment f = new UnitSubjectVisualLandscapeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("VisualParam", param);
        f.setArguments(bundle);
        ft.replace(R.id.activity_trends_holder, f);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMainView();
        setStatusBarEnabled(false);
    }

}
