/*
 * Shows the help web page in a WebView behind a view switcher: child 0 while loading, 1 once
 * loaded, 2 on error. loadHelpPage resets the error flag, configures the WebView and loads the
 * page. It also installs a client that sends tel, mailto and customer-service links out of the
 * page. The reload view calls loadHelpPage again. hasError carries state from the error callbacks
 * to onPageFinished, which picks the final child. Back presses walk the WebView history before
 * leaving the screen.
 */
package com.drarorel.reader.core.tramp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ServerSetting;

import app.ui.base2.ConditionalStatusBarActivity;
import app.databinding.WebViewBaseBinding;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

public class HelpActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    /**
     * Set by error callbacks during one load, read in onPageFinished and cleared at the start of
     * each load.
     */
    public boolean hasError = false;
    public WebViewBaseBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        binding.setClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadHelpPage() {
        hasError = false;
        if (binding.switcher != null)
            binding.switcher.setDisplayedChild(0);

        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // No cache, so each load, including a reload after an error, goes to the network.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Final child for this load: 2 if an error was flagged, otherwise 1.
                if (binding.switcher != null)
                    binding.switcher.setDisplayedChild(hasError ? 2 : 1);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 在安卓6.0以下执行
                hasError = true;
                // This callback flags every error it receives, whatever the resource.
                if (binding.switcher != null)
                    binding.switcher.setDisplayedChild(2);
            }

            /**
             * 6.0以上执行
             * 通知主机应用程序发生web资源加载错误时，即网络请求发生错误
             */
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // 在安卓6.0以上执行
                if (webResourceRequest.isForMainFrame())
                    hasError = true;
                // Only main-frame failures set hasError, but any failing resource shows child 2 at
                // once; a later onPageFinished can switch back to 1 if only a sub-resource failed.
                if (binding.switcher != null)
                    binding.switcher.setDisplayedChild(2);
            }

            /**
             * 通知主机应用程序WebView接收到HTTP错误时的回调，但有可能是错误页面。
             * @param webResourceRequest 请求资源对象
             * @param webResourceResponse HTTP响应对象，包含状态码和错误/结果信息
             */
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                // HTTP error responses show child 2 but leave hasError unset, so a later
                // onPageFinished shows child 1 unless another callback flagged an error.
                if (binding.switcher != null)
                    binding.switcher.setDisplayedChild(2);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Links are matched by prefix. Phone links go out through ACTION_VIEW, mailto
                // through ACTION_SENDTO, the customer-service address opens the in-app customer
                // service screen, and anything else loads in this WebView. Returning true in every
                // case keeps the WebView from handling navigation itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("https://www.portal.example/customer/service")) {
                    ActivityLauncher.launchCustomerService(HelpActivity.this);
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }
        });

        // The address passes through ServerSetting.url before it is loaded.
        binding.webView.loadUrl(ServerSetting.url("https://read.portal.example/client-app.html"));
    }

    @Override
    public void init() {
        loadHelpPage();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Finish, open customer service for feedback, or reload from the error view.
        if (id == R.id.help_finish) ActivityFinisher.finishWithSlideOut(this);
        else if (id == R.id.help_feedback) ActivityLauncher.launchCustomerService(this);
        else if (id == R.id.click_reload_view) loadHelpPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent keyEvent) {
        // Back steps through the WebView history while it has any; only then does the key reach
        // the activity.
        if (keyCoder == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCoder, keyEvent);
    }
}
