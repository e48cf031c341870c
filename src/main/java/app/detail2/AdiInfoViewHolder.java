/*
 * Sets up a WebView once, in the constructor, from the adapter's category HTML, so bind leaves the
 * page untouched.
 */
package app.detail2;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0100;

import adapter.FooterAdapter;
import app.adapter3.AudioDetailIntroAdapter;
import app.bridge.ImageBridge;
import app.util.AppUtils;
import model.ListItem;
import holder.BaseViewHolder;

public class AdiInfoViewHolder extends BaseViewHolder {

  @SuppressLint("SetJavaScriptEnabled")
  public AdiInfoViewHolder(View itemView, AudioDetailIntroAdapter adapter) {
    super(itemView);
    WebView webView = (WebView) findView(R.id.adi_0100_info);
    WebSettings mWebSettings = webView.getSettings();
    mWebSettings.setSupportZoom(false);
    mWebSettings.setAppCacheEnabled(false);
    mWebSettings.setAppCacheEnabled(false);
    mWebSettings.setJavaScriptEnabled(true);
    mWebSettings.setBuiltInZoomControls(false);
    mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    // Adds an inline style to every img tag, so <img src=a> becomes <img
    // style="display:;max-width:100%;" src=a> and images shrink to the view's width.
    String html = adapter.category.replace("<img", "<img style=\"display:;max-width:100%;\"");
    // URLs are extracted from the rewritten HTML, and the bridge is exposed under the name OPEN,
    // which must match the name used at onPageFinished.
    webView.addJavascriptInterface(new ImageBridge(itemView.getContext(), AppUtils.extractImageUrls(html)), "OPEN");
    webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs only after the page has loaded, so the injected script can reach the images already
        // in the page.
        AppUtils.injectImageClickJs(view, "OPEN");
      }
    });
    // Relative URLs in the HTML resolve against this base; no history URL is recorded.
    webView.loadDataWithBaseURL("https://vipcard.example/", html, "text/html", "utf-8", null);
  }

  @Override public void bind(ListItem item, int position, FooterAdapter adapter) {
    // Both casts throw ClassCastException if the item or the adapter is of another type.
    ADI0100 data = (ADI0100) item;
    AudioDetailIntroAdapter aa = (AudioDetailIntroAdapter) adapter;
  }
}
