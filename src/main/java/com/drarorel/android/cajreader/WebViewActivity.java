/*
 * Builds its layout in code: a vertical LinearLayout holding a close bar and a WebView below it.
 * The WebView gets a page client and a progress client, and it loads the intent's URL if there is
 * one. The back key walks the WebView's history before it leaves the activity.
 */
package com.drarorel.android.cajreader;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a web page linked from a document: the intent's data URL in a WebView under a bar whose
 * close button ends the activity. Load progress shows in the window's progress bar.
 */
public class WebViewActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this call
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView close = new TextView(this);
        close.setText("关闭");
        close.setTextColor(Color.DKGRAY);
        close.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // Twelve density-independent pixels in real pixels: at density 2 this is 24.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new WebCloseClickListener(this));
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        webView = new WebView(this);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebProgressClient(this, this));
        // A height of 0 with weight 1 lets the WebView fill the height the close bar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        Uri url = getIntent().getData();
        // With no data URL, the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the WebView has no earlier page to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
