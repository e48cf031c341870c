/*
 * Full-screen variant of the related-keywords screen. onCreate sets the subtitle when the view
 * exists, hides the main view and turns off the status bar. loadData puts a
 * WordVisualKeywordsLandscapeFragment into activity_trends_holder with the param as its only
 * argument.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualKeywordsLandscapeFragment;

public class WordVisualKeywordsLandscapeActivity extends VisualChartSubsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mSubsView != null) {
            mSubsView.setText("相关关键词分布");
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

        // Action names are not changed and no year text is read, so the fragment gets the param
        // exactly as it stands.
        WordVisualKeywordsLandscapeFragment keywordsFragment = new WordVisualKeywordsLandscapeFragment();
        Bundle arguments = new Bundle();
        // param is used with no null check, so it must be set before loadData runs.
        arguments.putSerializable("VisualParam", param);
        keywordsFragment.setArguments(arguments);
        transaction.replace(R.id.activity_trends_holder, keywordsFragment);
        transaction.commit();
    }
}
