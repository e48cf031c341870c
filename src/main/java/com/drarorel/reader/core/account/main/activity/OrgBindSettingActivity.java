/*
 * Hosts the organization-binding settings. beforeSetContent inflates the layout and routes clicks
 * here; init runs the injector and then places an OrgAccountFragment in the summary holder. The
 * back view closes the screen with a slide-out, and the question view opens a web page titled with
 * an explanation of organization linking.
 */
package com.drarorel.reader.core.account.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;

import app.ui.base2.ConditionalStatusBarActivity;

import inject.ActivityInjector;

import account2.OrgAccountFragment;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import app.databinding.OrganizBinding;

public class OrgBindSettingActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    @Override
    public void beforeSetContent() {
        OrganizBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_org_zalvito_setting);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        // Injection runs before the fragment is added, so whatever it sets on this activity is in
        // place when the fragment is created.
        ActivityInjector.inject(this);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.organiz_summary_holder, new OrgAccountFragment());
        // Allowing state loss stops the commit from throwing if state was already saved, at the
        // cost that the transaction may not be restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.organiz_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.organiz_question) {
            ActivityLauncher.launchCommonWebView(this, "机构关联说明", "", false);
        }
    }
}
