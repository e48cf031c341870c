package shared.reader.common.ui.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drarorel.reader.core.tramp.TbsWebViewActivity;

/**
 * The web page screen's progress bar follows the page's loading and hides once it is done; a
 * screen opened without a title takes the page's.
 */
public class TbsWebChromeClient extends WebChromeClient {

    public final TbsWebViewActivity activity;

    public TbsWebChromeClient(TbsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity.mProgressView == null) return;
        activity.mProgressView.setProgress(newProgress);
        activity.mProgressView.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (TextUtils.isEmpty(activity.title) && activity.mTitleView != null) activity.mTitleView.setText(title);
    }
}
