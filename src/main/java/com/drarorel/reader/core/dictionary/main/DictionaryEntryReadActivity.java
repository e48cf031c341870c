/*
 * Shows one dictionary entry page in a WebView, where the user can step back through its history,
 * share it, or pick another entry from a list. init builds the page address from the ID extra, and
 * setupWebView loads it. setupWebView also wires up a progress bar, a link handler and the
 * ShareBridge object, which the page's script fills with the title and content after each load.
 * onClick reads those two fields when sharing. onActivityResult reloads the WebView with a new
 * address when a picked entry comes back, so url, title and content are the state these paths
 * share.
 */
package com.drarorel.reader.core.dictionary.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.base.views.StateWebView;
import com.drarorel.reader.R;
import com.drarorel.reader.router.UriRouterProxy;

import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import app.share.ShareBox;
import inject.ActivityInjector;
import common.ImageUtils;
import task.DelayedReloadTask;
import app.ui.base2.StatusBarActivity;
import dictionary.web.EntryReadBridge;

public class DictionaryEntryReadActivity extends StatusBarActivity {

    @BindView(R.id.dict_entry_read_back)
    public ImageView mBackView;
    @BindView(R.id.dict_entry_read_progress)
    public ProgressBar mProgressBar;
    @BindView(R.id.dict_entry_read_web)
    public StateWebView mWebView;
    @BindView(R.id.dict_entry_read_top_bar)
    public ConstraintLayout mTopBar;

    /**
     * Full page address, empty when no ID extra was given; sharing does nothing while it is blank.
     */
    public String url;
    /**
     * Entry text reported by the page through ShareBridge; stays null until a page finishes
     * loading and its script runs.
     */
    public String content;
    public String title;

    /**
     * Back walks the WebView history before leaving, so the activity only finishes with the
     * slide-out animation once there is no earlier page.
     */
    @OnClick({R.id.dict_entry_read_back, R.id.dict_entry_read_share, R.id.dict_entry_read_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dict_entry_read_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    ActivityFinisher.finishWithSlideOut(this);
                }
                break;
            case R.id.dict_entry_read_share:
                if (AppUtils.isBlank(url)) return;
                // When either value from the page is blank, the share uses a fixed title and only
                // the link, so no null text reaches ShareBox.
                if (AppUtils.anyBlank(title, content)) {
                    ShareBox create = ShareBox.create(this);
                    create.title = "词条品读";
                    // Swaps the query marker so the shared link carries sm=wap instead of sm=app;
                    // the replace only matches the exact "?sm=app" form that init builds.
                    create.url = url.replace("?sm=app", "?sm=wap");
                    create.prepare();
                    create.show();
                } else {
                    // Caps the shared text at 100 characters: a 250-character entry is cut to its
                    // first 100, while a 60-character one is sent whole.
                    String substring = content.length() > 100 ? content.substring(0, 100) : content;
                    ShareBox create = ShareBox.create(this);
                    create.title = title;
                    create.text = substring;
                    create.url = url.replace("?sm=app", "?sm=wap");
                    create.prepare();
                    create.show();
                }
                break;
            case R.id.dict_entry_read_more:
                // The list is opened for a result with MARK set to 1; onActivityResult does not
                // check the request code and reacts to any successful reply carrying an ID.
                Intent more = new Intent(this, DictionaryEntryListActivity.class);
                more.putExtra("MARK", 1);
                startActivityForResult(more, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dict_webview;
    }

    @Override
    public int getBackgroundResId() {
        return R.color.CFFFFFF;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        // The extra is only the entry's identifier; the next line wraps it with the fixed page
        // prefix and the ".html?sm=app" suffix through ImageUtils.buildImageUrl.
        url = getIntent().getStringExtra("ID");
        url = url == null ? "" : ImageUtils.buildImageUrl("https://library.example/node/dict/read/", url, ".html?sm=app");
        mWebView.setOnScrollChangeListener(new EntryReadBridge(this));
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        mWebView.loadUrl(url);
        mProgressBar.setVisibility(View.VISIBLE);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setInitialScale(1);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        // The name "local_obj" must match the window.local_obj calls injected in onPageFinished;
        // renaming only one side stops title and content from arriving.
        mWebView.addJavascriptInterface(new ShareBridge(), "local_obj");
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Made visible again on every progress event, since onPageFinished may have hidden
                // it.
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
                // At 100 percent, a DelayedReloadTask built with this activity and 2 is posted on
                // the progress bar to run 100 ms later.
                if (newProgress == 100) {
                    mProgressBar.postDelayed(new DelayedReloadTask(DictionaryEntryReadActivity.this, 2), 100);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is only hidden here when there is no network; with a connection it stays
                // as the progress handler left it.
                if (!AppUtils.isNetworkConnected(DictionaryEntryReadActivity.this)) {
                    mProgressBar.setVisibility(View.GONE);
                }
                // Pass the entry title and text from the page to ShareBridge.
                view.loadUrl("javascript:window.local_obj.getShareTitle(document.getElementById('entrytitle').innerText);" +
                        "window.local_obj.getShareContent(document.getElementById('entrycontent_0').innerText);");
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Links with this custom scheme go to the app's router instead of loading, and
                // returning true stops the WebView from navigating.
                if ("vimeo".equals(uri.getScheme())) {
                    AppUtils.routeAnnotated(DictionaryEntryReadActivity.this, uri, UriRouterProxy.getInstance(), null);
                    return true;
                }
                // Open tel: links in an external app.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Every other link gets the default handling and loads inside the WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    // Receives the share title and text from the page's JavaScript.
    public final class ShareBridge {
        @JavascriptInterface
        public void getShareContent(String html) {
            content = html;
        }

        @JavascriptInterface
        public void getShareTitle(String html) {
            title = html;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply with a non-empty ID replaces the page; a cancelled return or an
        // empty ID keeps the current entry.
        if (resultCode == RESULT_OK && data != null) {
            String id = data.getStringExtra("ID");
            if (!TextUtils.isEmpty(id)) {
                url = id;
                url = url == null ? "" : ImageUtils.buildImageUrl("https://library.example/node/dict/read/", url, ".html?sm=app");
                // Loads the new entry, but title and content keep the previous entry's values
                // until the new page reports its own.
                setupWebView();
            }
        }
    }

}
