/*
 * Shows the invoice web page for the signed-in user inside a WebView. beforeSetContent creates the
 * binding, and init depends on it: init configures the WebView and loads the page. The back key
 * steps through the page history before it leaves the screen.
 */
package com.drarorel.reader.core.invoice.main.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.drarorel.reader.R;

import androidx.databinding.DataBindingUtil;

import app.ui.base2.ConditionalStatusBarActivity;
import app.databinding.WebProgressBaseBinding;
import inject.ActivityInjector;
import app.session.UserPrefs;
import app.util.AppUtils;

import invoice.ui.InvoiceWebChromeClient;
import invoice.ui.InvoiceWebViewClient;

public class GetInvoiceActivity extends ConditionalStatusBarActivity {

    public String url = "https://wap.reader.example";
    public WebProgressBaseBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_invoice);
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        // The user id fills the query placeholder and replaces the default address before anything
        // loads.
        url = AppUtils.formatLocale("https://card.reader.example/fapiao/wap/home.html?source=4&lid=%s", UserPrefs.getUid());
        binding.progressBar.setVisibility(View.VISIBLE);
        // A fixed text zoom stops the system font size from rescaling the page.
        binding.webView.getSettings().setTextZoom(100);
        binding.webView.setVerticalScrollBarEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // With no cache, every visit fetches the content from the network.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setDisplayZoomControls(false);
        // An https page will not load http resources.
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        binding.webView.setWebChromeClient(new InvoiceWebChromeClient(this));
        binding.webView.setWebViewClient(new InvoiceWebViewClient(this));

        binding.webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class tears the activity down.
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while one exists; only on the first page does the default
        // handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
