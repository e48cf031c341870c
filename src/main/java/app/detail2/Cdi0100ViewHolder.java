/*
 * Shows a course introduction, given as HTML in the adapter's category field, inside a WebView
 * that is set up and loaded once in the constructor. bind reads nothing from the item. Taps on
 * images in the page reach ImageBridge through a JavaScript interface and a click script injected
 * after loading.
 */
package app.detail2;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDI.CDI0100;

import adapter.FooterAdapter;
import app.bridge.ImageBridge;
import app.util.AppUtils;
import holder.BaseViewHolder;
import app.adapter3.CourseDetailIntroAdapter;
import model.ListItem;

public class Cdi0100ViewHolder extends BaseViewHolder {
    @SuppressLint("SetJavaScriptEnabled")
    public Cdi0100ViewHolder(View itemView, CourseDetailIntroAdapter adapter) {
        super(itemView);
        WebView cdi0100Info = (WebView) findView(R.id.cdi_0100_info);
        WebSettings settings = cdi0100Info.getSettings();
        settings.setSupportZoom(false);
        settings.setAppCacheEnabled(false);
        settings.setAppCacheEnabled(false);
        // JavaScript must be enabled for the click script injected in onPageFinished to run.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Each img tag gets a max-width of 100%, so pictures shrink to the WebView's width instead
        // of overflowing it.
        String data = adapter.category.replace("<img", "<img style=\"display:;max-width:100%;\"");
        cdi0100Info.addJavascriptInterface(new
                ImageBridge(itemView.getContext(), AppUtils.extractImageUrls(data)), "OPEN");
        cdi0100Info.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppUtils.injectImageClickJs(view, "OPEN");
            }
        });
        // The base URL lets relative links and image paths in the HTML resolve against that host.
        cdi0100Info.loadDataWithBaseURL("https://vipcard.publisher.example/", data, "text/html", "utf-8", null);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter results$ItemAdapter) {
        CDI0100 data = (CDI0100) item;
        CourseDetailIntroAdapter adapter = (CourseDetailIntroAdapter) results$ItemAdapter;
    }
}
