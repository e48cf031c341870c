/*
 * Shows a web page given by the URL extra, and both the finish button and the device back key walk
 * the page history before leaving. init loads and configures the WebView only when the URL is not
 * blank. Progress and link handling are delegated to SpecialWebChromeClient and
 * SpecialWebViewClient. onDestroy destroys the WebView and clears its field.
 */
package com.drarorel.reader.core.dictionary.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import inject.ActivityInjector;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import dictionary.web.SpecialWebChromeClient;
import dictionary.web.SpecialWebViewClient;

public class DictionarySpecialActivity extends StatusBarActivity {

    @BindView(R.id.dictionary_special_title)
    public TextView mTitleView;
    @BindView(R.id.dictionary_special_progress)
    public ProgressBar mProgressView;
    @BindView(R.id.dictionary_special_webview)
    public WebView mWebView;

    /**
     * Page address from the URL extra; when it is blank, init leaves the WebView unloaded and
     * unconfigured.
     */
    public String url;
    /**
     * Read from the TITLE extra and kept here; init does not put it in mTitleView.
     */
    public String title;

    @OnClick({R.id.dictionary_special_finish, R.id.dictionary_special_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.dictionary_special_finish:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    ActivityFinisher.finishWithSlideOut(this);
                }
                break;
            case R.id.dictionary_special_search:
                ActivityLauncher.launchDictionarySearch(this);
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_special;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        Intent intent = getIntent();
        // A null intent leaves url null, which the blank check below treats like a missing
        // address.
        if (intent != null) {
            url = intent.getStringExtra("URL");
            title = intent.getStringExtra("TITLE");
        }
        if (!AppUtils.isBlank(url)) {
            //加载url
            mWebView.loadUrl(url);
            mProgressView.setVisibility(View.VISIBLE);
            mWebView.setVerticalScrollBarEnabled(true);
            mWebView.setInitialScale(1);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setDisplayZoomControls(false);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // Pages loaded over HTTPS may not pull in plain HTTP resources.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            mWebView.setWebChromeClient(new SpecialWebChromeClient(this));
            mWebView.setWebViewClient(new SpecialWebViewClient(this));
        }
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeat call a no-op, and the WebView is destroyed before
        // super.onDestroy runs.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when no earlier page exists does the
        // default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
