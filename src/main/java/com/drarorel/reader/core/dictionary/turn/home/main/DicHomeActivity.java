/*
 * Hosts the dictionary home grid and loads its sections over the network. onCreate registers a
 * local receiver for the login-success action, and onDestroy unregisters it. init fills the
 * adapter either from the local home cache or by calling refresh. refresh posts two or three JSON
 * requests and stores this activity in the static HomeLoadTracker.view for the callbacks.
 * Pull-to-refresh, a tap on the failure view and a login broadcast all lead back to refresh. The
 * app bar offset listener, attached only between onResume and onPause, swaps the title bar for the
 * search bar.
 */
package com.drarorel.reader.core.dictionary.turn.home.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0000;
import com.google.android.material.appbar.AppBarLayout;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base2.StatusBarActivity;

import task.DelayedRunnable;

import dictionary.home.DictionaryHomeAdapter;

import home.HomeView;

import inject.ActivityInjector;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import home.data.CarouselCallback;
import home.data.CdbListCallback;
import home.data.HomeLoadTracker;
import home.data.RecommendCallback;

import log.Logger2;

import app.widget.overlay.CancelableOverlayListener;

import payload.PushPayloads;

import app.session.UserPrefs;

import util.StringUtil;

import app.audio.callbacks.UiTask;

import app.util.AppUtils;

/**
 * 词典首页
 */
public class DicHomeActivity extends StatusBarActivity
        implements CancelableOverlayListener, AppBarLayout.OnOffsetChangedListener, HomeView {

    /**
     * The view fields are assigned by DicHomeActivity_ViewBinding and nulled by its unbind, which
     * is why the callbacks below check them for null.
     */
    @BindView(R.id.dict_home_switcher)
    public ViewAnimator mAnimator;
    @BindView(R.id.dict_home_top_name)
    public ConstraintLayout mNameView;  // 标题
    @BindView(R.id.dict_home_top_hunt)
    public ConstraintLayout mHuntView;  // 搜索
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipe;    // 下拉部件
    @BindView(R.id.dict_home_appBar)
    public AppBarLayout mAppBar;        // AppBar
    @BindView(R.id.tangram)
    public MonitorView<DHI0000, DictionaryHomeAdapter> mMonitor;

    /**
     * Created in onCreate and unregistered in onDestroy with this same instance.
     */
    public LoginReceiver loginReceiver;
    /**
     * Created in init and shared with the grid and with its spacing decoration.
     */
    public DictionaryHomeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginReceiver = new LoginReceiver();
        // The filter admits only the login-success action; LoginReceiver checks the action again
        // before acting.
        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(this, loginReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(this, loginReceiver);
        // HomeLoadTracker.view is static, so it is cleared only while it still points at this
        // instance. If another home activity has called refresh since, it keeps its reference.
        if (HomeLoadTracker.view == this) {
            HomeLoadTracker.view = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_home;
    }

    @Override
    public int getBackgroundResId() {
        return R.color.cffffff;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);

        // Pull-to-refresh calls onRefresh on this activity; load-more is switched off.
        mSwipe.setSwipeStyle(0);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setLoadMoreEnabled(false);

        // Asks the grid's parent not to intercept touch events, so the gestures go to the grid.
        mMonitor.getParent().requestDisallowInterceptTouchEvent(true);
        // A 12-span grid; 12 divides evenly by 2, 3, 4 and 6, so item span sizes can split a row
        // into that many equal cells.
        mMonitor.setLayoutManager(new GridLayoutManager(this, 12));
        adapter = new DictionaryHomeAdapter(this);
        // SpacingDecoration is an inner class of the adapter, so it is created through this
        // adapter instance.
        mMonitor.addItemDecoration(adapter.new SpacingDecoration());

        // With a cached home the adapter is filled from locally built items, child 1 shows and no
        // request goes out. Otherwise an empty adapter is attached, refresh runs and child 0 shows.
        if (AppUtils.hasHomeCache()) {
            ArrayList<DHI0000> list = AppUtils.buildDiscoverItems();
            adapter.items = list;
            mMonitor.setCompatAdapter(adapter);
            if (mAnimator != null) mAnimator.setDisplayedChild(1);
        } else {
            mMonitor.setCompatAdapter(adapter);
            refresh();
            if (mAnimator != null) mAnimator.setDisplayedChild(0);
        }

        // Runs 1300 ms after init, and only when the user is logged in and the home is cached.
        if (UserPrefs.isLoggedIn() && AppUtils.hasHomeCache())
            mSwipe.postDelayed(new DelayedRunnable(this, 2), 1300);
    }

    /**
     * dict_home_search has no break and falls through to dict_home_hunt, so both open the search
     * screen. The method name OnCLick is called by name from the binding class, so a rename must
     * change both.
     */
    @OnClick({R.id.dict_home_top_back, R.id.dict_home_top_more, R.id.dict_home_search, R.id.dict_home_hunt})
    public void OnCLick(View view) {
        switch (view.getId()) {
            case R.id.dict_home_top_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.dict_home_search:

            case R.id.dict_home_hunt:
                ActivityLauncher.launchDictionarySearch(this);
                break;

            case R.id.dict_home_top_more:
                ActivityLauncher.launchDictionaryClassify(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onReset() {

    }

    /**
     * With or without a network, a UiTask with code 6 is posted to mSwipe after one second. Only
     * the refresh call depends on connectivity.
     */
    @Override
    public void onRefresh() {
        if (AppUtils.isNetworkConnected(this)) {
            refresh();
            if (mSwipe != null) {
                mSwipe.postDelayed(new UiTask(this, 6), 1000);
            }
        } else {
            if (mSwipe != null) {
                mSwipe.postDelayed(new UiTask(this, 6), 1000);
            }
        }
    }

    /**
     * An offset of 0 means the app bar is fully expanded: pull-to-refresh is allowed and the title
     * bar shows. Any other offset turns off pull-to-refresh and shows the search bar instead.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (mSwipe != null && mNameView != null) {
            if (offset == 0) {
                mSwipe.setRefreshEnabled(true);
                if (mHuntView != null) mHuntView.setVisibility(View.GONE);
                if (mNameView != null) mNameView.setVisibility(View.VISIBLE);
            } else {
                mSwipe.setRefreshEnabled(false);
                if (mNameView != null) mNameView.setVisibility(View.GONE);
                if (mHuntView != null) mHuntView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Paired with onResume, so offset callbacks arrive only while the activity is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        mAppBar.removeOnOffsetChangedListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        mAppBar.addOnOffsetChangedListener(this);
    }


    /**
     * Bound to the failure view. It shows child 0 and then reloads, the same order as in
     * LoginReceiver.
     */
    @OnClick(R.id.dict_home_failure)
    public void reLoad() {
        if (mAnimator != null) mAnimator.setDisplayedChild(0);
        refresh();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * An inner class, so it can reach the enclosing activity's mAnimator and refresh.
     */
    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.drarorel.reader.user.login.success".equals(intent.getAction())) {
                if (mAnimator != null) mAnimator.setDisplayedChild(0);
                refresh();
            }
        }
    }

    /**
     * 依次请求首页各模块：轮播图、词典分类、推荐（仅登录后）
     */
    public final void refresh() {
        // Set before any request so the callbacks can reach this activity. loadedFlags is emptied
        // so each round starts with no flags.
        HomeLoadTracker.view = this;
        HomeLoadTracker.loadedFlags.clear();
        // The loop runs cases 0, 1 and 2 once each, in that order. Case 2 sends nothing when
        // logged out, so three requests go out when logged in and two when logged out.
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    // 轮播图
                    String cat = PushPayloads.build(5);
                    // The payload from PushPayloads.build(5) is logged before it is posted.
                    Logger2.log(cat);
                    AppUtils.postJsonMediaType("V5", "https://dict.example/m009/api/manualpush/imagelist.html", cat, new CarouselCallback());
                    break;
                case 1:
                    // A LinkedHashMap keeps insertion order, so the serialized JSON lists types
                    // before username.
                    Map<String, Object> bey00 = new LinkedHashMap<>();
                    bey00.put("types", new ArrayList<>());
                    bey00.put("username", "");
                    AppUtils.postJsonMediaType("V5", "https://dict.example/m003/refer/index.action", JSON.toJSONString(bey00), new CdbListCallback());
                    break;
                case 2:
                    // Posts to the same endpoint as case 1, with the single type CNXH, the
                    // logged-in name and a separate callback.
                    if (UserPrefs.isLoggedIn()) {
                        Map<String, Object> bey01 = new LinkedHashMap<>();
                        bey01.put("types", Collections.singletonList("CNXH"));
                        bey01.put("username", UserPrefs.getLoginName());
                        AppUtils.postJsonMediaType("V5", "https://dict.example/m003/refer/index.action", JSON.toJSONString(bey01), new RecommendCallback());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
