/*
 * Shows a topic list page built from the CODE and NAME extras, with a title bar, a share button
 * and back-key navigation through the page history. init builds the address with both values
 * URL-encoded and sets the title. It loads the page only when code and address are present.
 * SpecialListWebChromeClient and SpecialListWebViewClient handle progress and links. Sharing sends
 * the page currently shown, which may differ from the first one, and onDestroy destroys the
 * WebView.
 */
package com.drarorel.reader.core.dictionary.main;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;

import dictionary.web.SpecialListWebChromeClient;
import dictionary.web.SpecialListWebViewClient;

import app.launcher.ActivityFinisher;
import app.share.ShareBox;
import inject.ActivityInjector;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;

public class DictionarySpecialListActivity extends StatusBarActivity {

    @BindView(R.id.dictionary_special_list_title)
    public TextView mTitleView;
    @BindView(R.id.dictionary_special_list_webview)
    public WebView mWebView;
    @BindView(R.id.dictionary_special_list_progress)
    public ProgressBar mProgressView;

    public String code;
    public String name;
    /**
     * Address of the first page, kept as the share fallback when the WebView reports no address.
     */
    public String url;

    @OnClick({R.id.dictionary_special_list_finish, R.id.dictionary_special_list_share})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.dictionary_special_list_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.dictionary_special_list_share:
                // The WebView's current address is preferred, so after following links the share
                // points at the page on screen.
                String address = AppUtils.defaultIfBlank(mWebView.getUrl(), url);
                ShareBox create = ShareBox.create(this);
                create.title = name;
                // The marker is swapped only in its "&sm=app" form: an address ending "&sm=app" is
                // shared ending "&sm=wap", while one without it is shared unchanged.
                create.url = address.contains("&sm=app") ? address.replace("&sm=app", "&sm=wap") : address;
                create.prepare();
                create.show();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_special_list;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getStringExtra("CODE");
            name = intent.getStringExtra("NAME");
            // Uri.encode escapes spaces, ampersands and non-ASCII text, so a name such as "a&b"
            // becomes "a%26b" and cannot split the query.
            url = AppUtils.formatLocale("https://library.example/node/dict/topic/list?code=%s&name=%s&sm=app", Uri.encode(code), Uri.encode(name));
        }
        mTitleView.setText(name);
        // The title is set before this check, so the name still shows even when nothing loads;
        // without an intent, code stays null and the page is skipped.
        if (!AppUtils.anyBlank(code, url)) {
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
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            mWebView.setWebChromeClient(new SpecialListWebChromeClient(this));
            mWebView.setWebViewClient(new SpecialListWebViewClient(this));
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView releases it before the activity goes away, and the null check
        // keeps a repeat call harmless.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and only closes the screen when no earlier
        // page exists.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
