/*
 * Screen for the related-units chart. onCreate sets a subtitle when the view exists. loadData sets
 * the param's action names to the single entry "unit", reads the year text, and puts a
 * WordVisualUnitsFragment into activity_trends_holder with both as arguments.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualUnitsFragment;

import app.util.AppUtils;

public class WordVisualUnitsActivity extends VisualChartSubsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSubsView may be null, so the subtitle is set only when it exists.
        if (mSubsView != null) {
            mSubsView.setText("相关机构分析");
        }
    }

    @Override
    public void loadData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // param must already be set here, because it is used with no null check.
        param.setActionNames(AppUtils.listOf("unit"));
        String years = getYearText();

        WordVisualUnitsFragment fragment = new WordVisualUnitsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("VisualParam", param);
        // The year text goes under YEARS, next to the param under VisualParam.
        arguments.putString("YEARS", years);
        fragment.setArguments(arguments);
        transaction.replace(R.id.activity_trends_holder, fragment);
        transaction.commit();
    }
}
