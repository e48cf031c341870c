/*
 * Shows the account-move web page in a WebView inside a three-child flipper: child 1 while
 * loading, child 2 once the page has finished, and child 0 after a load error. The page address
 * carries the extras as query parameters, so the page itself shows the account's details.
 * beforeSetContent must run before init, because init and loadPage use the binding it creates.
 */
package com.drarorel.reader.core.account.main.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;

import app.databinding.AccountMoveBinding;
import app.launcher.ActivityFinisher;
import app.ui.base2.ConditionalStatusBarActivity;

/**
 * The account-move page: sign-in answered 5553, the account has been moved. The page is loaded
 * for the account's name, balance and code (extras NAME, BALANCE, ERRORCODE). The title closes
 * the screen; the reload layout loads the page again.
 */
public class AccountMoveActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public static final String PAGE_URL = "https://wap.service.example/touch/web/accountmove.html";

    public AccountMoveBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_move);
        // The title's click listener and the reload layout's handler both point at this activity,
        // so onClick tells them apart by the clicked view.
        binding.setClickListener(this);
        binding.commonReloadLayout.setClickHandler(this);
    }

    @Override
    public void init() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.contentFlipper.setDisplayedChild(2);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                binding.contentFlipper.setDisplayedChild(0);
            }
        });
        loadPage();
    }

    public final void loadPage() {
        // Each load, including a reload, goes back to the loading child before the request starts.
        binding.contentFlipper.setDisplayedChild(1);
        // A missing BALANCE becomes "0.0" and a missing ERRORCODE becomes "0". For example,
        // balance 12.5 and code 5553 add balance=12.5&code=5553, and Uri.Builder encodes each
        // value.
        String url = Uri.parse(PAGE_URL).buildUpon()
                .appendQueryParameter("name", getIntent().getStringExtra("NAME"))
                .appendQueryParameter("balance", String.valueOf(getIntent().getDoubleExtra("BALANCE", 0)))
                .appendQueryParameter("code", String.valueOf(getIntent().getIntExtra("ERRORCODE", 0)))
                .build().toString();
        binding.webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.titleText) {
            ActivityFinisher.finishWithSlideOut(this);
        } else {
            loadPage();
        }
    }
}
