/*
 * Controls navigation for the web view in DictionarySpecialActivity. URLs with the vimeo scheme go
 * to the app's annotated URI router. URLs that pass the prefix check are opened by an external
 * ACTION_VIEW activity. Both cases consume the load, and any other URL is left to WebViewClient's
 * default handling. When a page finishes offline, the progress view is hidden.
 */
package dictionary.web;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AppUtils;

import com.drarorel.reader.core.dictionary.main.DictionarySpecialActivity;
import com.drarorel.reader.router.UriRouterProxy;

public class SpecialWebViewClient extends WebViewClient {

    public final DictionarySpecialActivity activity;

    public SpecialWebViewClient(DictionarySpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only the offline case hides the progress view here; when online, this method leaves the
        // progress view as it is.
        if (!AppUtils.isNetworkConnected(activity))
            activity.mProgressView.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Uri uri = Uri.parse(url);
        // The scheme test comes first, so a vimeo URL is routed in the app even if it would also
        // pass the prefix check.
        if ("vimeo".equals(uri.getScheme())) {
            AppUtils.routeAnnotated(activity, uri, UriRouterProxy.getInstance(), null);
            return true;
        } else if (url.startsWith("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

}
