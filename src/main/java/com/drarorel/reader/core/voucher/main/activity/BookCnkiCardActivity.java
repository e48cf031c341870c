/*
 * Shows a card-recharge web page in a WebView: init sets text zoom, wide viewport, JavaScript, DOM
 * storage and no caching, installs chrome and web clients built with this activity, then loads
 * cardUrl. The back key first steps back through the page history, and onDestroy destroys the
 * WebView before the activity is torn down.
 */
package com.drarorel.reader.core.voucher.main.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.drarorel.reader.R;

import app.ui.base.BaseActivity;

import app.voucher.web.CardActivityChromeClient;
import app.voucher.web.CardActivityWebViewClient;

/**
 * 充值卡充值界面
 */

public class BookCnkiCardActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_cnki_card;
    }

    @BindView(R.id.card_webview)
    public WebView mWebView;

    @BindView(R.id.card_progress)
    public ProgressBar mProgressView;

    /**
     * The start page loaded by init.
     */
    public final String cardUrl = "https://card.example/mobile/home.html?sourceid=6";
    public String paymentUrl = "https://read.example/touch/payment/Recharge/CardPay";

    @Override
    public void init() {
        mProgressView.setVisibility(View.VISIBLE);
        // A fixed zoom of 100 keeps the system font size from scaling the page text.
        mWebView.getSettings().setTextZoom(100);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load come from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        // On an HTTPS page, any HTTP subresource is blocked.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mWebView.setWebChromeClient(new CardActivityChromeClient(this));
        mWebView.setWebViewClient(new CardActivityWebViewClient(this));
        mWebView.loadUrl(cardUrl);
    }

    @Override
    public void onDestroy() {
        // The null check and reset keep a repeated destroy from touching a destroyed WebView.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when the WebView has history; otherwise the default back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
