package shared.reader.common.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarorel.reader.core.tramp.TbsWebViewActivity;

/**
 * Web links stay in the page screen; other schemes (mail, phone, market, apps) go to the app that
 * handles them.
 */
public class TbsWebViewClient extends WebViewClient {

    public final TbsWebViewActivity activity;

    public TbsWebViewClient(TbsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // nothing handles it: the link does nothing
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.mProgressView != null) activity.mProgressView.setVisibility(View.GONE);
    }
}
