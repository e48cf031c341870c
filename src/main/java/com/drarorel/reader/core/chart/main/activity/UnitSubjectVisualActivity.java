/*
 * Shows the subject view for one organisation. onCreate reads the OrgBean extra and writes the
 * organisation name joined with the subject name into the title view. loadData sets param's action
 * names to AppUtils.totalYearKeys(). It then swaps a UnitSubjectVisualFragment into the holder,
 * passing the shared param as its "VisualParam" argument.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ORG.OrgBean;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.subs.fragment.UnitSubjectVisualFragment;

import java.util.Locale;

import app.storage.LocalDictDao;
import app.util.AppUtils;

/**
 * 功    能：机构->学科 视图
 */

public class UnitSubjectVisualActivity extends VisualChartSubsBaseActivity {
    @Override
    public void loadData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The action names are set on param before it goes into the bundle, so the fragment
        // receives them along with the rest of param.
        param.setActionNames(AppUtils.totalYearKeys());
        Fragment fragment = new UnitSubjectVisualFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("VisualParam", param);
        fragment.setArguments(bundle);
        ft.replace(R.id.activity_trends_holder, fragment);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String name = "";
        OrgBean bean = (OrgBean) intent.getSerializableExtra("OrgBean");
        // Without an OrgBean, name stays empty, and setText("") clears the title instead of
        // leaving the layout's text.
        if (null != bean) {
            String unit = bean.getJgmc();
            String subName = LocalDictDao.getNameByCode(bean.getSubCode());
            // The two parts are joined with no separator, so unit X and subject Y give "XY". A
            // null part would appear as "null".
            name = String.format(Locale.CHINA, "%s%s", unit, subName);
        }
        if (null != mNameView) mNameView.setText(name);
        if (null != mSubsView) mSubsView.setText("研究成果分析");
    }
}
