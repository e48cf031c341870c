package app.vip.fragment;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarorel.reader.router.UriRouterProxy;

import app.util.AppUtils;

/**
 * The web client of a VIP interests page: links in the app's own scheme (anything but http and
 * https) open the matching screen through the router; web links load in the page.
 */
public class InterestWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme != null && !"http".equals(scheme) && !"https".equals(scheme)) {
            AppUtils.routeAnnotated(view.getContext(), uri, UriRouterProxy.getInstance(), null);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
