/*
 * Screen for the related-scholars chart. onCreate sets a subtitle, and loadData, given a param
 * with keywords, sets its action names to AppUtils.authorList(). It then puts a
 * WordRelatedScholarsFragment into activity_trends_holder with the year text and the param as
 * arguments.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.WordRelatedScholarsFragment;

import app.util.AppUtils;

public class WordRelatedScholarsActivity extends VisualChartSubsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSubsView may be null, so the subtitle is set only when it exists.
        if (mSubsView != null) {
            mSubsView.setText("相关学者分布");
        }
    }

    @Override
    public void loadData() {
        // Without a param or its keywords nothing is loaded, and the holder keeps what it already
        // shows.
        if (param == null || param.getKeyWords() == null) return;
        // Action names are written onto param before it goes into the arguments.
        param.setActionNames(AppUtils.authorList());
        String years = getYearText();

        WordRelatedScholarsFragment scholarsFragment = new WordRelatedScholarsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("YEARS", years);
        arguments.putSerializable("VisualParam", param);
        scholarsFragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_trends_holder, scholarsFragment);
        transaction.commit();
    }
}
