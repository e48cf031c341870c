/*
 * Landscape trend page. onCreate hides the main view and turns off the status bar. loadData passes
 * param as "VisualParam" to the landscape two-line fragment when param has two terms, and to the
 * landscape one-line fragment when it has one. Unlike the portrait page, it does not implement the
 * add-word callback.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualLandscapeOneLineFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualLandscapeTwoLineFragment;

/**
 * 功    能：词视图 横屏
 */

public class VisualChartWordLandscapeActivity extends VisualChartSubsBaseActivity {

    @Override
    public void loadData() {
        // If param or its keyword list is missing, the holder is left unchanged.
        if (null == param || param.getKeyWords() == null)
            return;
        // The switch counts terms, not words. Two terms, as the portrait page builds after a
        // contrast word is added, select the two-line chart. Any count other than 1 or 2 shows
        // nothing.
        switch (param.getKeyWords().size()) {
            case 2: //双线
                Fragment twoF = new WordVisualLandscapeTwoLineFragment();
                Bundle towBundle = new Bundle();
                towBundle.putSerializable("VisualParam", param);
                twoF.setArguments(towBundle);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.activity_trends_holder, twoF);
                ft.commit();
                break;
            case 1://单线
                Fragment oneF = new WordVisualLandscapeOneLineFragment();
                Bundle oneBundle = new Bundle();
                oneBundle.putSerializable("VisualParam", param);
                oneF.setArguments(oneBundle);
                FragmentManager of = getSupportFragmentManager();
                FragmentTransaction fft = of.beginTransaction();
                fft.replace(R.id.activity_trends_holder, oneF);
                fft.commit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMainView();
        setStatusBarEnabled(false);
    }
}
