/*
 * Full-screen variant of the related-scholars screen. It hides the main view and turns off the
 * status bar. Given a param with keywords, it sets the action names to AppUtils.authorList() and
 * loads a WordRelatedScholarsLandscapeFragment into activity_trends_holder, passing only the
 * param.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.WordRelatedScholarsLandscapeFragment;

import app.util.AppUtils;

public class WordRelatedScholarsLandscapeActivity extends VisualChartSubsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both run after super.onCreate; unlike the other screens, no subtitle is set here.
        hideMainView();
        setStatusBarEnabled(false);
    }

    @Override
    public void loadData() {
        // Same guard as the portrait screen: a missing param or missing keywords means nothing is
        // loaded.
        if (param == null || param.getKeyWords() == null) return;
        param.setActionNames(AppUtils.authorList());

        WordRelatedScholarsLandscapeFragment scholarsFragment = new WordRelatedScholarsLandscapeFragment();
        Bundle arguments = new Bundle();
        // No YEARS argument is passed, unlike WordRelatedScholarsActivity.
        arguments.putSerializable("VisualParam", param);
        scholarsFragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_trends_holder, scholarsFragment);
        transaction.commit();
    }
}
