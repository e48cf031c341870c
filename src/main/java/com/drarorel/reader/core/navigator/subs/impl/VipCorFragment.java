/*
 * Shows a VIP page in a WebView inside a pull-to-refresh layout, and reloads it when a login,
 * logout or VIP-opening broadcast arrives. onViewCreated registers a local LoginStateReceiver for
 * those three actions, sets up the swipe layout and the WebView, and loads the page for the
 * current user id. The receiver and the failure button each start a new load whose address ends
 * with a time parameter. onDestroy unregisters the receiver and destroys the WebView.
 */
package com.drarorel.reader.core.navigator.subs.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ServerSetting;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import app.fragment.ButterKnifeFragment;

import app.util.AppUtils;

import app.session.UserPrefs;

import navigator.listener.VipCorCallback;
import navigator.listener.VipWebViewClient;

public class VipCorFragment extends ButterKnifeFragment {
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeLoadLayout;
    @BindView(R.id.switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.swipe_target)
    public WebView mWebView;

    public boolean loaded = false;

    /**
     * Kept so that onDestroy and a later onViewCreated can unregister the same instance that was
     * registered.
     */
    public LoginStateReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_core;
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops a broadcast from reaching reloadPage after the WebView below
        // is destroyed and set to null.
        AppUtils.unregisterLocalReceiver(getContext(), receiver);
        if (null != mWebView) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Android can call onViewCreated again for the same fragment when its view is recreated.
        // The old receiver is removed first, so two receivers never both trigger a reload.
        if (null != receiver) {
            AppUtils.unregisterLocalReceiver(getContext(), receiver);
        }
        receiver = new LoginStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.user.login.success");
        filter.addAction("com.drarorel.reader.user.quit.success");
        filter.addAction("com.drarorel.client.open.vip.success");
        AppUtils.registerLocalReceiver(getContext(), receiver, filter);
        // Only pull-to-refresh is used; load-more is switched off, and the refresh listener is
        // handed this fragment.
        mSwipeLoadLayout.setLoadMoreEnabled(false);
        mSwipeLoadLayout.setOnRefreshListener(new VipCorCallback(this));
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes the WebView fetch the page again instead of serving a cached copy,
        // so each reload asks the server afresh.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new VipWebViewClient(this));
        // The user id is appended straight after the idenId query key. The whole address then
        // passes through ServerSetting.url before loading.
        String url = AppUtils.formatLocale("%s%s", "https://wap.reader.example/vip/index.html?show=false&idenId=", UserPrefs.getUid());
        mWebView.loadUrl(ServerSetting.url(url));
    }

    /**
     * Static and handed the fragment explicitly, so the inner receiver can call it with the outer
     * instance. It starts the refresh spinner when the layout is still bound. It then loads the
     * page with time set to the current milliseconds, so each reload address differs from the one
     * before.
     */
    public static void reloadPage(VipCorFragment fragment) {
        // unbind sets mSwipeLoadLayout to null, so this check skips the spinner for a broadcast
        // that arrives after the view is gone.
        if (fragment.mSwipeLoadLayout != null) {
            fragment.mSwipeLoadLayout.setRefreshing(true);
        }
        String address = AppUtils.formatLocale("%s%s&time=%s", "https://wap.reader.example/vip/index.html?show=false&idenId=", UserPrefs.getUid(), System.currentTimeMillis());
        fragment.mWebView.loadUrl(ServerSetting.url(address));
    }

    @OnClick(R.id.activity_failure_reload)
    public void onClick(View v) {
        // 点加载失败
        if (v.getId() == R.id.activity_failure_reload) {
            if (mSwitcher != null) {
                // Switches the animator back to its first child before the new load starts.
                mSwitcher.setDisplayedChild(0);
            }
            String address = AppUtils.formatLocale("%s%s&time=%s", "https://wap.reader.example/vip/index.html?show=false&idenId=", UserPrefs.getUid(), System.currentTimeMillis());
            mWebView.loadUrl(ServerSetting.url(address));
        }
    }

    public class LoginStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared again, so only the three registered actions lead to a reload
            // and any other intent is ignored.
            if ("com.drarorel.reader.user.login.success".equals(intent.getAction())
                    || "com.drarorel.reader.user.quit.success".equals(intent.getAction())
                    || "com.drarorel.client.open.vip.success".equals(intent.getAction())) {
                VipCorFragment.reloadPage(VipCorFragment.this);
            }
        }
    }
}
