/*
 * Handles page events for the card activity's WebView. When a page finishes loading offline, the
 * progress bar is hidden. It intercepts navigation to the payment url, which closes the activity
 * with a slide-out animation. It also intercepts cnki-scheme links, routed inside the app, and tel
 * and mailto links, handed to other apps.
 */
package app.voucher.web;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarorel.reader.core.voucher.main.activity.BookCnkiCardActivity;
import com.drarorel.reader.router.UriRouterProxy;

import app.launcher.ActivityFinisher;
import app.util.AppUtils;

public class CardActivityWebViewClient extends WebViewClient {

    public final BookCnkiCardActivity activity;

    public CardActivityWebViewClient(BookCnkiCardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Online, the bar is left as the chrome client set it.
        if (!AppUtils.isNetworkConnected(activity)) {
            activity.mProgressView.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // paymentUrl must be non-null because equals is called on it; only an exact string match
        // closes the activity.
        if (activity.paymentUrl.equals(url)) {
            ActivityFinisher.finishWithSlideOut(activity);
            return true;
        }
        Uri uri = Uri.parse(url);
        // The scheme check is case-sensitive, so "CNKI:" links fall through to the later checks.
        if ("cnki".equals(uri.getScheme())) {
            AppUtils.routeAnnotated(activity, uri, UriRouterProxy.getInstance(), null);
            return true;
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        } else if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }
        // Any other url goes to the default handling.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
