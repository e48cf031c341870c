/*
 * Intercepts links in the voucher result WebView. cnki-scheme links are handled in the app and
 * return true so the page does not load them. tel links open the dialer. Everything else loads
 * normally.
 */
package app.voucher.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarorel.reader.core.voucher.main.activity.VoucherResultActivity;
import com.drarorel.reader.router.UriRouterProxy;

import app.launcher.ActivityLauncher;
import app.util.AppUtils;

public class VoucherResultWebViewClient extends WebViewClient {

    public final VoucherResultActivity activity;

    public VoucherResultWebViewClient(VoucherResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("cnki".equals(scheme)) {
            // A substring match over the whole url, so "btnid=22" anywhere, including the query,
            // opens the VIP screen instead of the router.
            if (url.contains("btnid=22")) {
                ActivityLauncher.launchOpenVipDefault(activity);
            } else {
                AppUtils.routeAnnotated(activity, uri, UriRouterProxy.getInstance(), null);
            }
            return true;
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }
        // mailto and other urls are not intercepted here.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
