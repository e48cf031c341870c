/*
 * Full-screen variant of the related-units screen. onCreate sets the subtitle when the view
 * exists, hides the main view and turns off the status bar. loadData puts a
 * WordVisualUnitsLandscapeFragment into activity_trends_holder with the param as its only
 * argument.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualUnitsLandscapeFragment;

public class WordVisualUnitsLandscapeActivity extends VisualChartSubsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mSubsView != null) {
            mSubsView.setText("相关机构分析");
        }
        // Both run after the subtitle is set.
        hideMainView();
        setStatusBarEnabled(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void loadData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Unlike WordVisualUnitsActivity, action names are not changed and no year text is read or
        // passed.
        WordVisualUnitsLandscapeFragment fragment = new WordVisualUnitsLandscapeFragment();
        Bundle arguments = new Bundle();
        // param must be set before loadData runs; it goes into the arguments unchecked.
        arguments.putSerializable("VisualParam", param);
        fragment.setArguments(arguments);
        transaction.replace(R.id.activity_trends_holder, fragment);
        transaction.commit();
    }
}
