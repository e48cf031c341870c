/*
 * Reads a title, an address and a menu flag from the launching intent, then loads the address in a
 * web view. A progress bar tracks loading and hides once progress reaches 100. The back key and
 * the back icon both step through the web view's history and close the screen only when none is
 * left. The share icon passes the title and the page now shown. The web view is destroyed with the
 * activity.
 */
package com.drarorel.reader.core.tramp;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ServerSetting;

import app.databinding.WebBinding;
import app.launcher.ActivityFinisher;
import app.share.ShareUtils;
import app.ui.base2.ConditionalStatusBarActivity;
import util.StringUtil;

/**
 * Shows a web page under a title: the "TITLE", "URL" and "MENU" extras name the title, the page
 * and whether the share menu is hidden. The back icon walks back through the page history before
 * closing the screen; the share icon shares the page shown.
 */
public class CommonWebViewActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public WebBinding binding;
    public String title;
    public String url;
    /**
     * True hides the share icon. It stays false when the extra, or all extras, are absent.
     */
    public boolean hideMenu;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_webview);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("TITLE");
            url = extras.getString("URL");
            hideMenu = extras.getBoolean("MENU", false);
        }
        binding.titleText.setText(title);
        // INVISIBLE keeps the icon's space in the layout while hiding it.
        binding.closeButton.setVisibility(hideMenu ? View.INVISIBLE : View.VISIBLE);

        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide view port with overview mode lets pages laid out for wider screens fit the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(ServerSetting.url(url));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.iconView) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                ActivityFinisher.finishWithSlideOut(this);
            }
        } else if (v == binding.closeButton) {
            // The shared address is the web view's current page, with the launch address given as
            // the default.
            String shareUrl = StringUtil.orDefault(binding.webView.getUrl(), url);
            ShareUtils.showShareBox(this, title, StringUtil.orDefault(title, ""), shareUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back icon. It is consumed while
        // history remains; otherwise the default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the base teardown, so its resources are released along
        // with the screen.
        binding.webView.destroy();
        super.onDestroy();
    }
}
