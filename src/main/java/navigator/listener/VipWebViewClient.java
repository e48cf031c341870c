package navigator.listener;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarorel.reader.core.navigator.subs.impl.VipCorFragment;

/**
 * The membership page: once it is loaded the page shows (switcher child 1) and refreshing stops;
 * when the page itself fails to load, the failure view (child 2) shows instead.
 */
public final class VipWebViewClient extends WebViewClient {

    public final VipCorFragment fragment;
    public boolean failed;

    public VipWebViewClient(VipCorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        failed = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) failed = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (fragment.mSwipeLoadLayout != null) fragment.mSwipeLoadLayout.setRefreshing(false);
        if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(failed ? 2 : 1);
        fragment.loaded = !failed;
    }
}
