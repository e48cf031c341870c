/*
 * Screen for the related-keywords chart. onCreate sets a subtitle when the view exists. loadData
 * sets the param's action names to the single entry "keyword", reads the year text, and puts a
 * WordVisualKeywordsFragment into activity_trends_holder with both as arguments.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualKeywordsFragment;

import app.util.AppUtils;

public class WordVisualKeywordsActivity extends VisualChartSubsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSubsView may be null, so the subtitle is set only when it exists.
        if (mSubsView != null) {
            mSubsView.setText("相关关键词分布");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void loadData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction is opened first, but nothing reaches the holder until commit at the end.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // param must already be set when loadData runs, because it is used here with no null
        // check.
        param.setActionNames(AppUtils.listOf("keyword"));
        String years = getYearText();

        WordVisualKeywordsFragment keywordsFragment = new WordVisualKeywordsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("VisualParam", param);
        // The fragment receives the param with its action names already replaced and the year text
        // under YEARS.
        arguments.putString("YEARS", years);
        keywordsFragment.setArguments(arguments);
        transaction.replace(R.id.activity_trends_holder, keywordsFragment);
        transaction.commit();
    }
}
