/*
 * Loads the customer service chat page in a web view with JavaScript and DOM storage on, plus a
 * progress bar that hides at 100. When the page asks for a full-screen custom view, such as a
 * video, that view goes into the video container and the page container is hidden.
 * onHideCustomView reverses both steps. The back key and the back icon step through page history
 * before closing the screen.
 */
package com.drarorel.reader.core.tramp;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ServerSetting;

import app.databinding.ServiceLayoutBinding;
import app.launcher.ActivityFinisher;
import app.ui.base2.ConditionalStatusBarActivity;

/**
 * The customer service chat, a web page. A video the page plays full screen is shown in the video
 * container over the page until it ends. The back icon walks back through the page history before
 * closing the screen.
 */
public class CustomerServiceActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    /**
     * The chat address is fixed and passes through ServerSetting.url when loaded.
     */
    public static final String SERVICE_URL = "https://help.service.example/Live800_2_mobilechat.aspx?GroupID=300&PageID=101006&Name=&CookieName=TTKN_OnLine_800";

    public ServiceLayoutBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The custom view is added rather than replacing anything, so removeAllViews in
                // onHideCustomView is what clears it.
                binding.videoContainer.addView(view);
                binding.videoContainer.setVisibility(View.VISIBLE);
                // Hiding the page container while the video container shows gives the video the
                // whole screen area.
                binding.container.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                // Removing every child drops the video view, so the page container can show again.
                binding.videoContainer.removeAllViews();
                binding.videoContainer.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(ServerSetting.url(SERVICE_URL));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.image) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                ActivityFinisher.finishWithSlideOut(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            // Returning true consumes the key, so the activity stays open while page history
            // remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the base teardown, so it does not outlive the screen.
        binding.webView.destroy();
        super.onDestroy();
    }
}
