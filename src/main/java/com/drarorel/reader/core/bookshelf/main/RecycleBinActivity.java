/*
 * Shows deleted items in a two-tab pager. init requests organisation info, which
 * RecycleBinOrgInfoCallback handles, observes an IntegerStateViewModel with UiCallback, and
 * attaches a HomePagerAdapter through a mediator configured by RECYCLE_BIN_TAB. The delete and
 * cancel buttons swap the header child and push 0 or 1 into the view model, so the observer can
 * switch between browsing and deleting.
 */
package com.drarorel.reader.core.bookshelf.main;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0002;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.base2.ConditionalStatusBarActivity;

import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import app.bookshelf.callbacks.RecycleBinOrgInfoCallback;
import app.callback2.MultiActionCallback;
import app.callback2.UiCallback;
import app.databinding.MainTabBinding;
import app.tabs2.HomePagerAdapter;
import viewmodel2.IntegerStateViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class RecycleBinActivity extends ConditionalStatusBarActivity implements View.OnClickListener {
    public MainTabBinding binding;
    public static final String[] tabTitles = {"图书", "期刊"};
    public IntegerStateViewModel viewModel;
    public RLA0002 orgInfo;

    /**
     * Answers false so the base class's status-bar tint condition does not apply on this screen.
     */
    @Override
    public boolean isStatusBarTintEnabled() {
        return false;
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycle_bin);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        String orgId = AppUtils.bindOrgId(this);
        String ticket = AppUtils.bindTicket(this);
        LinkedHashMap authMap = AppUtils.buildAuthParams(orgId, ticket);
        HashMap<String, String> params = new HashMap<>();
        params.put("orgid", AppUtils.bindOrgId(this));
        AppUtils.getApiWithQuery("https://library.example/orglibapi/magazine/getorginfo", authMap, params, new RecycleBinOrgInfoCallback(this));
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(IntegerStateViewModel.class);
        viewModel.valueData.observe(this, new UiCallback(this, 8));
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0, false);
        // The mediator is attached once and not kept, because this screen has no path that
        // rebuilds its pager.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, MultiActionCallback.RECYCLE_BIN_TAB).attach();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.recycle_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.recycle_manager_delete) {
            // The view animator field is null-checked because data binding leaves it null when the
            // layout lacks it. Child 1 with value 0 enters delete mode, and cancel restores child
            // 0 with value 1.
            if (binding.viewAnimator != null) binding.viewAnimator.setDisplayedChild(1);
            viewModel.setValue(0);
        } else if (id == R.id.recycle_manager_cancle) {
            if (binding.viewAnimator != null) binding.viewAnimator.setDisplayedChild(0);
            viewModel.setValue(1);
        }
    }
}
