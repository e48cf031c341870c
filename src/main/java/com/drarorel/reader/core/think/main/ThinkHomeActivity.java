/*
 * Logs entry to the channel with StatService, applies the theme to this activity and then installs
 * the home fragment, in that order within init. The finish button closes the screen with a
 * slide-out, and the genre button opens the catalog holder.
 */
package com.drarorel.reader.core.think.main;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.home.page.ZalsaNixHomeFragment;


import app.ui.base.BaseActivity;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import shared.kit.theme.core.ThemeUtils;

/**
 * Channel entry screen. The page content is a ZalsaNixHomeFragment placed in think_channel_holder at
 * start. This activity itself only handles the finish and genre buttons.
 */
public class ThinkHomeActivity extends BaseActivity {

    @Override
    public void init() {
        StatService.onEvent(this, "A00200", "进入心可频道");
        ThemeUtils.apply(this);
        FragmentManager fm = getSupportFragmentManager();
        ZalsaNixHomeFragment fragment = new ZalsaNixHomeFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes any fragment already in the holder before adding the new one, so only
        // one home fragment sits there after init.
        transaction.replace(R.id.think_channel_holder, fragment);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_home;
    }

    @OnClick({R.id.think_channel_finish, R.id.think_channel_genre})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.think_channel_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.think_channel_genre:
                // Passes null as the second argument, whereas the genre list passes the chosen
                // TST0001 to launchZalsaNixCatalog.
                ActivityLauncher.launchZalsaNixCatalogHolder(this, null);
                break;
        }
    }
}
