/*
 * Shows a web page whose address, title and book title come from the starting intent, and switches
 * a ViewAnimator between its children to reflect the load. init reads the extras, sets the title
 * and calls loadPage. loadPage starts the WebView load and installs a client whose callbacks set
 * mainFrameFailed, httpStatusCode and pageLoaded. onPageFinished reads these to choose child 1
 * (content), 2 (failure) or 3 (main page 404). Tapping the failure view shows child 0 and calls
 * loadPage again, which resets the two error fields but not pageLoaded.
 */
package com.drarorel.reader.core.dictionary.turn.detail.main;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;

import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import app.share.ShareUtils;
import app.ui.base2.StatusBarActivity;
import inject.ActivityInjector;

/**
 * 词典文本页面
 */
public class DictionaryTextDetailActivity extends StatusBarActivity {

    /**
     * 标题
     */
    @BindView(R.id.dictionary_text_title)
    public TextView mTitleView;
    /**
     * 动画转换器
     */
    @BindView(R.id.dictionary_text_switcher)
    public ViewAnimator mSwitcherView;
    /**
     * 网页承载器
     */
    @BindView(R.id.dictionary_text_webview)
    public WebView mWebView;

    /* Fetch data from Caller */
    public String title, url;
    /**
     * Used only in the share message.
     */
    public String bookTitle;
    /**
     * Set true only when a page finishes without a recorded 404 or a failed main page load. Once
     * true, later errors no longer replace the shown content.
     */
    public boolean pageLoaded = false;
    /**
     * Holds the status of the last HTTP error reported for the main page request.
     */
    public int httpStatusCode;
    /**
     * Set when the main page request fails before a response is received.
     */
    private boolean mainFrameFailed;

    /**
     * Static and given the activity so every WebViewClient callback can share it. The null check
     * covers calls made after unbind has cleared the switcher.
     */
    public static void showFailureIfNotLoaded(DictionaryTextDetailActivity context) {
        if (!context.pageLoaded && context.mSwitcherView != null)
            context.mSwitcherView.setDisplayedChild(2);
    }

    @SuppressWarnings("all")
    public final void loadPage() {
        // A blank URL or no network shows the failure view at once and leaves the WebView
        // untouched, so the error fields keep their old values.
        if (AppUtils.isBlank(url) || !AppUtils.isNetworkConnected(this)) {
            if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
            return;
        }

        // Reset before each load so an earlier attempt cannot decide this one. For example, a
        // retry after a 404 would otherwise show child 3 again even if the page now loads.
        httpStatusCode = 0;
        mainFrameFailed = false;
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollBarEnabled(true); //垂直滚动条可用
        mWebView.setInitialScale(1);

        WebSettings setting = mWebView.getSettings();
        // Scales text to 350 percent, on top of the wide viewport and overview mode that fit the
        // page to the screen width.
        setting.setTextZoom(350);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setBuiltInZoomControls(true);                               //是否支持缩放
        setting.setDisplayZoomControls(false);                            //是否显示缩放工具
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);       //单列布局

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A 404 recorded by onReceivedHttpError shows child 3 instead of the content, and
                // pageLoaded stays false. A failed main page load keeps the failure view.
                if (mainFrameFailed) {
                    showFailureIfNotLoaded(DictionaryTextDetailActivity.this);
                } else if (httpStatusCode == 404) {
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(3);
                } else {
                    pageLoaded = true;
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main page failures set the flag. Any failure, including one for an image or
                // script, shows the failure view while pageLoaded is false.
                if (request.isForMainFrame()) mainFrameFailed = true;
                showFailureIfNotLoaded(DictionaryTextDetailActivity.this);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                //如果请求的页面出现404视为不存在
                int status = errorResponse.getStatusCode();
                if (request.isForMainFrame()) httpStatusCode = status;
                // A 404 does not switch the view here; it waits for onPageFinished to show child
                // 3. Other statuses, for any request, show the failure view if nothing has loaded
                // yet. Example: the main page answers 500, so httpStatusCode becomes 500 and child
                // 2 shows. onPageFinished then finds no 404 and no main page failure, and shows
                // child 1.
                if (status != 404 && !pageLoaded && mSwitcherView != null) {
                    mSwitcherView.setDisplayedChild(2);
                }
            }

            // 已弃用的回调
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback sets the flag without testing for the main page, so every
                // error it reports counts as a main page failure.
                mainFrameFailed = true;
                showFailureIfNotLoaded(DictionaryTextDetailActivity.this);
            }
        });
    }

    @OnClick({R.id.dictionary_text_finish, R.id.dictionary_text_failure, R.id.dictionary_text_share})
    public void OnClick(View source) {
        switch (source.getId()) {

            case R.id.dictionary_text_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;

            case R.id.dictionary_text_share:
                ShareUtils.showShareBox(this, title, AppUtils.formatLocale("我正在看《%s》,分享给你。", bookTitle), url);
                break;

            case R.id.dictionary_text_failure:
                // Child 0 shows first. loadPage can switch straight back to child 2 if the URL is
                // blank or the network is down.
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(0);
                loadPage();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_text_detail;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        // Fetch data from the caller
        final Intent intent = getIntent();
        // Without an intent, the three strings stay null.
        if (intent != null) {
            url = intent.getStringExtra("URL");
            title = intent.getStringExtra("TITLE");
            bookTitle = intent.getStringExtra("BOOK_TITLE");
        }

        mTitleView.setText(title);
        loadPage();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Destroyed and nulled before super.onDestroy, so no later code reaches a destroyed
            // WebView through this field.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
