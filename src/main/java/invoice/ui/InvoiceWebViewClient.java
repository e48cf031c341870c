/*
 * Hooks into the invoice WebView of GetInvoiceActivity. After each page loads, it replaces the
 * page's history.back with navigation to a GoBackAction link. shouldOverrideUrlLoading catches
 * that link and closes the activity. vimeo-scheme links go through the app's URI router, and other
 * URLs are handed to outside activities by intent.
 */
package invoice.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarorel.reader.core.invoice.main.activity.GetInvoiceActivity;
import com.drarorel.reader.router.UriRouterProxy;

import app.launcher.ActivityFinisher;
import app.util.AppUtils;

public class InvoiceWebViewClient extends WebViewClient {
    public final GetInvoiceActivity activity;

    public InvoiceWebViewClient(GetInvoiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        //将网页的 history.back 改为跳转到 GoBackAction 链接，以便在 shouldOverrideUrlLoading 中拦截
        view.loadUrl("javascript:(function(){" +
                "window.history.back = function(index){" +
                "window.location.href='GoBackAction'+index;" +
                "}" +
                "})()");
        // With no network the bar is hidden here, because the chrome client hides it only once
        // progress reaches 100.
        if (!AppUtils.isNetworkConnected(activity))
            activity.binding.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This is checked before parsing, so the injected back navigation (GoBackAction followed
        // by the index) closes the activity with a slide-out; returning true keeps the WebView
        // from loading that URL.
        if (url.contains("GoBackAction")) {
            ActivityFinisher.finishWithSlideOut(activity);
            return true;
        }
        Uri uri = Uri.parse(url);
        if ("vimeo".equals(uri.getScheme())) {
            // vimeo-scheme links are routed inside the app and never loaded by the WebView.
            AppUtils.routeAnnotated(activity, uri, UriRouterProxy.getInstance(), null);
            return true;
        } else if (url.startsWith("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        } else if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
