/*
 * Drives the home tab: a grid of HMI0000 items built by AppUtils.buildHomeItems, an app bar with
 * scanner and account buttons, and a ViewAnimator. Child 0 of the ViewAnimator is shown while
 * retrying from the failure view, child 1 for content and child 2 after a failed load.
 * loadNetworkData registers this fragment as LoadStateHolder.refresher, clears
 * LoadStateHolder.loadedFlags and starts up to three requests. refresh, the ListRefreshTarget
 * method, acts only once LoadStateHolder.isLoadComplete() is true, and then shows either rebuilt
 * content or the failure view depending on AppUtils.canUseService(). The avatar is reloaded on
 * login, on avatar change, and on a local quit broadcast caught by QuitReceiver, which lives from
 * onViewCreated to onDestroy.
 */
package com.drarorel.reader.core.navigator.subs.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI0000;
import com.drarorel.reader.subs.scanner.QRCodeScannerActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.swipe.library.SwipeToLoadLayout;
import com.lanvarix.utils.library.ToastUtils;

import avatar.AvatarCache;
import app.hmi.HmiAdapter;
import util.StringUtil;
import app.launcher.ActivityLauncher;
import task.DelayedReloadTask;
import task.DelayedRunnable;
import app.loader.callback.LoadStateHolder;
import app.loader.callback.OneIndexLoadCallback;
import app.loader.callback.TwoIndexLoadCallback;
import app.loader.callback.ZeroIndexLoadCallback;
import app.session.UserPrefs;
import app.ui.list.CommonUtils;
import app.util.AppUtils;
import app.widget.overlay.CancelableOverlayListener;
import navigator.listener.DialogClickListener;
import navigator.listener.HomeOffsetListener;
import navigator.listener.HomeScrollListener;
import pay.loader.ListRefreshTarget;
import receiver.AccountEventsFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;

@SuppressLint({"NonConstantResourceId"})
public class HomeFragment extends AccountEventsFragment implements CancelableOverlayListener, ListRefreshTarget {

    @BindView(R.id.app_bar)
    public AppBarLayout mAppBar;

    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout mToolBar;

    @BindView(R.id.home_scanner)
    public AppCompatImageView mScanner;

    @BindView(R.id.home_account)
    public ShapeableImageView mAccount;

    @BindView(R.id.home_switcher)
    public ViewAnimator mAnimator;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipe;

    @BindView(R.id.swipe_target)
    public MonitorView<HMI0000, HmiAdapter> mMonitor;

    public HmiAdapter adapter;

    // Registered in onViewCreated, replaced there if one is already set, and unregistered in
    // onDestroy.
    public QuitReceiver quitReceiver;

    public static String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_home;
    }

    @OnClick({R.id.home_scanner, R.id.home_account, R.id.home_search, R.id.home_failure})
    public void onClick(View view) {
        // One handler serves four views, told apart by id. The scanner opens only when a Context
        // is attached. The account button opens the account screen when logged in and the login
        // screen otherwise. The failure view switches back to child 0 and reloads from the
        // network.
        int viewId = view.getId();
        if (viewId == R.id.home_search) {
            ActivityLauncher.launchCutoverSearch(view.getContext());
        } else if (viewId == R.id.home_scanner) {
            Context context = getContext();
            if (context != null) CommonUtils.startActivityByClass(context, QRCodeScannerActivity.class);
        } else if (viewId == R.id.home_account) {
            if (UserPrefs.isLoggedIn()) {
                ActivityLauncher.launchAccount(getContext());
            } else {
                ActivityLauncher.launchLogin(getContext());
            }
        } else if (viewId == R.id.home_failure) {
            if (mAnimator != null) mAnimator.setDisplayedChild(0);
            loadNetworkData();
        }
    }

    // PermissionGen calls this by reflection when request code 200 is denied, so @Keep stops
    // shrinking from removing or renaming the private method. The dialog cannot be dismissed by
    // back or outside taps, its positive button hands off to DialogClickListener, and its negative
    // button just closes it.
    @PermissionFail(requestCode = 200)
    @Keep
    private void onPermissionFail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-书苑-权限中开启相机，以正常使用书苑功能");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("设置", new DialogClickListener(this, 0));
        builder.show();
    }

    @Override
    public void onRefresh() {
        // Both branches post DelayedRunnable 1000 ms later; when online, the network loads are
        // started first.
        if (AppUtils.isNetworkConnected(getContext())) {
            loadNetworkData();
            if (mSwipe != null) mSwipe.postDelayed(new DelayedRunnable(this, 6), 1000);
        } else {
            if (mSwipe != null) mSwipe.postDelayed(new DelayedRunnable(this, 6), 1000);
        }
    }

    @Override
    public void onAvatarChanged() {
        loadAvatar();
    }

    @Override
    public void onLoginSuccess() {
        // A new login changes which avatar path loadAvatar resolves; mSwipe is null once the views
        // are unbound, hence the check.
        loadAvatar();
        if (mSwipe != null) {
            mSwipe.setRefreshing(true);
        }
    }

    @Override
    public void onQuitSuccess() {
        getContext();
        // Rebuilds the grid from AppUtils.buildHomeItems without any network load.
        ArrayList<HMI0000> beans = AppUtils.buildHomeItems();
        adapter.items = beans;
        adapter.notifyDataSetChanged();
    }

    public final void loadAvatar() {
        // The cached path is used only when the user is logged in, the path is non-empty, the file
        // exists and a Context is attached; otherwise the default user icon is shown. Both loads
        // skip Glide's memory and disk caches, so a new image written to the same path is read
        // fresh instead of served from a cached copy.
        String avatar = AvatarCache.getAvatarPath(getContext(), UserPrefs.getLoginName());
        if (UserPrefs.isLoggedIn() && !TextUtils.isEmpty(avatar) && CommonUtils.fileExists(avatar) && getContext() != null) {
            Glide.with(mAccount).load(avatar).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(mAccount);
        } else {
            Glide.with(mAccount).load(R.drawable.icon_action_bar_user).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(mAccount);
        }
    }

    public final void loadNetworkData() {
        // Returns before touching LoadStateHolder when detached. Otherwise this fragment becomes
        // the shared refresher, and loadedFlags is cleared so flags from an earlier round do not
        // count toward this one.
        Context context = getContext();
        ListRefreshTarget previousTarget = LoadStateHolder.refresher;
        if (context == null) return;
        LoadStateHolder.refresher = this;
        LoadStateHolder.loadedFlags.clear();
        // load data
        for (int input = 0; input < 3; input++) {
            switch (input) {
                case 0:
                    AppUtils.get("", "https://api.reader.example/bcd/index.htm", new ZeroIndexLoadCallback());
                    break;
                case 1:
                    if (UserPrefs.isLoggedIn()) {
                        // LinkedHashMap keeps insertion order, so the JSON body lists openid, page
                        // "1" and rows "30" in that order.
                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("openid", UserPrefs.getOpenid());
                        params.put("page", "1");
                        params.put("rows", "30");
                        String postModel = JSON.toJSONString(params);
                        AppUtils.postJsonSimple("https://api.reader.example/m002/api/ccnd/moreccndnews", postModel, new OneIndexLoadCallback());
                    }
                    break;
                case 2:
                    if (UserPrefs.isLoggedIn()) {
                        Map<String, String> params = new LinkedHashMap<>();
                        // This endpoint takes capitalised keys and asks for 10 rows of page 1.
                        params.put("OpenId", UserPrefs.getOpenid());
                        params.put("Page", "1");
                        params.put("Rows", "10");
                        String postModel = JSON.toJSONString(params);
                        AppUtils.postJsonMediaType("V5", "https://api.reader.example/m002/api/cjfd/indexmaga", postModel, new TwoIndexLoadCallback());
                    }
                    break;
            }
        }
    }

    @Override
    public void refresh() {
        // Nothing happens until LoadStateHolder reports completion. With a Context and
        // AppUtils.canUseService() true, the spinner stops, the grid is rebuilt and child 1 is
        // shown; otherwise an error toast appears and child 2 is shown.
        if (getContext() != null && AppUtils.canUseService()) {
            if (LoadStateHolder.isLoadComplete()) {
                mSwipe.setRefreshing(false);
                getContext();
                ArrayList<HMI0000> beans = AppUtils.buildHomeItems();
                adapter.items = beans;
                adapter.notifyDataSetChanged();
                if (mAnimator != null) mAnimator.setDisplayedChild(1);
            }
        } else {
            if (LoadStateHolder.isLoadComplete()) {
                ToastUtils.showErrorToast(getContext(), "加载失败");
                if (mAnimator != null) mAnimator.setDisplayedChild(2);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置刷新监听
        mSwipe.setSwipeStyle(0);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setLoadMoreEnabled(false);

        // 加载头像
        loadAvatar();

        // 设置首页数据
        adapter = new HmiAdapter();
        ArrayList<HMI0000> initialItems = new ArrayList<>();

        // 构建 LayoutManager
        GridLayoutManager headLayoutManager = new GridLayoutManager(getContext(), 12);

        // 配置 RecyclerView
        mMonitor.setLayoutManager(headLayoutManager);
        // HmiItemDecoration is an inner class, so it is created through this adapter instance.
        mMonitor.addItemDecoration(adapter.new HmiItemDecoration(getContext()));
        // The scroll and offset listeners each receive this fragment.
        mMonitor.addOnScrollListener(new HomeScrollListener(this));
        mAppBar.addOnOffsetChangedListener(new HomeOffsetListener(this));

        // 构建数据源
        if (getContext() != null && AppUtils.canUseService()) {
            getContext();
            ArrayList<HMI0000> beans = AppUtils.buildHomeItems();
            adapter.items = beans;
            mMonitor.setCompatAdapter(adapter);
            if (mAnimator != null) mAnimator.setDisplayedChild(1);
        } else {
            mMonitor.setCompatAdapter(adapter);
            loadNetworkData();
        }

        // 退出登录广播监听
        if (quitReceiver != null) AppUtils.unregisterLocalReceiver(getContext(), quitReceiver);
        quitReceiver = new QuitReceiver();
        IntentFilter intentFilter = StringUtil.newIntentFilter("com.drarorel.reader.user.quit.success");
        AppUtils.registerLocalReceiver(getContext(), quitReceiver, intentFilter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Logged-in users with AppUtils.canUseService() true get a DelayedReloadTask posted on the
        // swipe layout 1300 ms later.
        if (UserPrefs.isLoggedIn() && AppUtils.canUseService()) {
            mSwipe.postDelayed(new DelayedReloadTask(this, 6), 1300);
        }
    }

    public class QuitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the quit action reloads the avatar, which then shows the default icon when
            // UserPrefs reports no login; a null action is ignored.
            if (intent.getAction() != null && "com.drarorel.reader.user.quit.success".equals(intent.getAction())) {
                loadAvatar();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while getContext() still returns the attached
        // Context.
        AppUtils.unregisterLocalReceiver(getContext(), quitReceiver);
        super.onDestroy();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onReset() {

    }
}
