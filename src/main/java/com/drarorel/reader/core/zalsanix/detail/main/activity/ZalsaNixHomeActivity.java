/*
 * Entry screen for the home channel. init() calls ActivityInjector.inject and then commits a new
 * ZalsaNixHomeFragment into the think_channel_holder container. The genre button opens the catalog
 * holder without a catalog code.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.home.page.ZalsaNixHomeFragment;

import app.ui.base2.StatusBarActivity;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

/**
 * Hosts ZalsaNixHomeFragment in the channel holder and handles the finish and category buttons.
 */
public class ZalsaNixHomeActivity extends StatusBarActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zalsanix_home;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        FragmentManager fm = getSupportFragmentManager();
        ZalsaNixHomeFragment fragment = new ZalsaNixHomeFragment();
        FragmentTransaction ft = fm.beginTransaction();
        // replace() removes any fragment currently in the container before adding this one.
        ft.replace(R.id.think_channel_holder, fragment);
        // Unlike the commitAllowingStateLoss used in other screens, commit() throws
        // IllegalStateException if it runs after the activity has saved its state.
        ft.commit();
    }

    @OnClick({R.id.think_channel_finish, R.id.think_channel_genre})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.think_channel_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.think_channel_genre: // 分类
                ActivityLauncher.launchZalsaNixCatalogHolder(this, null);
                break;
        }
    }
}
