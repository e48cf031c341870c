package com.drarorel.reader.core.think.main;

import android.view.View;

import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.home.page.ZalsaNixHomeFragment;

import e.m.a.a0;
import e.m.a.q;

import shared.app.reader.ui.base.activity.BaseActivity;
import shared.app.reader.util.activity.ActivityUtils;
import shared.app.reader.helper.navigation.Navigator;
import shared.kit.theme.core.ThemeUtils;

/**
 * Channel entry screen. The page content is a ZalsaNixHomeFragment placed in think_channel_holder at
 * start. This activity itself only handles the finish and genre buttons.
 */
public class ThinkHomeActivity extends BaseActivity {

    @Override
    public void initView() {
        StatService.onEvent(this, "A00200", "进入心可频道");
        ThemeUtils.apply(this);
        q fm = getSupportFragmentManager();
        ZalsaNixHomeFragment fragment = new ZalsaNixHomeFragment();
        a0 transaction = new e.m.a.a(fm);
        transaction.j(R.id.think_channel_holder, fragment);
        transaction.c();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_home;
    }

    @OnClick({R.id.think_channel_finish, R.id.think_channel_genre})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.think_channel_finish:
                ActivityUtils.finish(this);
                break;
            case R.id.think_channel_genre:
                // The genre list is opened with null as its name.
                Navigator.toGenreList(this, null);
                break;
        }
    }
}
