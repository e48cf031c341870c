/*
 * Shows a web page in a WebView under a title bar. The URL is taken from the JCU0100 code and the
 * title from its name. loadPage resets the progress bar, starts the load, enables JavaScript and
 * installs PageClient and ProgressClient. PageClient keeps followed links inside this WebView, and
 * ProgressClient drives the bar and hides it at 100. Refresh calls loadPage again, back finishes
 * the screen, and the hardware back key walks the WebView history before leaving.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;

public class SystemMessageHolderActivity extends StatusBarActivity implements View.OnClickListener {
    public JCU0100 bean;
    public LinearLayout backView;
    public LinearLayout refreshView;
    public TextView titleView;
    public WebView webView;

    public ProgressBar progressBar;
    public String title;
    public String url;

    public class PageClient extends WebViewClient {
        public PageClient() {
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            SystemMessageHolderActivity.this.progressBar.setVisibility(View.VISIBLE);
            SystemMessageHolderActivity.this.progressBar.setProgress(0);
            webView.loadUrl(url);
            return true;
        }
    }

    public class ProgressClient extends WebChromeClient {
        public ProgressClient() {
        }

        @Override // android.webkit.WebChromeClient
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            SystemMessageHolderActivity.this.progressBar.setProgress(newProgress);
            // The bar is hidden only at exactly 100; below that it stays visible and keeps
            // updating.
            if (newProgress == 100) {
                SystemMessageHolderActivity.this.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used both for the first load and for refresh, so each call reinstalls both clients.
     */
    public final void loadPage() {
        // Progress is reset before the bar is shown, so a refresh never briefly displays the last
        // page's final value.
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.VISIBLE);
        this.webView.loadUrl(this.url);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new PageClient());
        this.webView.setWebChromeClient(new ProgressClient());
    }

    @Override
    public void init() {
        JCU0100 catalogNode = (JCU0100) getIntent().getParcelableExtra("JCU0100");
        this.bean = catalogNode;
        // If the extra is missing, title and url stay null.
        if (catalogNode != null) {
            this.title = catalogNode.getName();
            this.url = this.bean.getCode();
        }
        this.webView = (WebView) findViewById(R.id.system_message_holder_webview);
        this.titleView = (TextView) findViewById(R.id.system_message_holder_title);
        this.backView = (LinearLayout) findViewById(R.id.system_message_holder_back);
        this.refreshView = (LinearLayout) findViewById(R.id.system_message_holder_refresh);
        this.progressBar = (ProgressBar) findViewById(R.id.system_message_holder_progress);
        // These views are looked up by findViewById and wired here, since this screen has no view
        // binding.
        this.refreshView.setOnClickListener(this);
        this.backView.setOnClickListener(this);
        this.titleView.setText(this.title);
        loadPage();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.system_message_holder_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.system_message_holder_refresh) {
            loadPage();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources once the activity is being torn down.
        this.webView.destroy();
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // If the WebView has no history, or the key is not back, default key handling applies;
        // otherwise the key is consumed to go back one page.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_system_message_holder;
    }
}
