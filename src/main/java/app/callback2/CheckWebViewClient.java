/*
 * Drives the student-check pages inside CheckStudentActivity. After each page load it hides the
 * activity's bottom bars and shows the one that matches the loaded URL, opening a non-cancelable
 * dialog for the first two pages. It also injects a script that makes the page's history.back()
 * navigate to a marker URL. shouldOverrideUrlLoading catches that marker and either steps the
 * WebView back or closes the activity, so the two overrides only work together.
 */
package app.callback2;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.core.account.main.activity.CheckStudentActivity;

import app.dialog2.CheckStudentFirstDialog;
import app.dialog2.CheckStudentSecondDialog;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import log.Logger2;

@SuppressWarnings("unused")
public class CheckWebViewClient extends WebViewClient {

    public final CheckStudentActivity activity;

    public CheckWebViewClient(CheckStudentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        // The bars are cleared first, so at most one of mBottom01 to mBottom03 ends up visible; a
        // URL that matches none of the checks leaves all three hidden.
        activity.hideBottomLayouts();
        // The first two pages must match exactly, so the same page with a query string or fragment
        // falls through; the detail page only has to contain xjDetailUrl.
        if (activity.archiveIndexUrl.equals(s)) {
            activity.mBottom01.setVisibility(View.VISIBLE);
            FragmentManager manager = activity.getSupportFragmentManager();
            CheckStudentFirstDialog dialogFirst = new CheckStudentFirstDialog();
            dialogFirst.setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0).show(manager);
        } else if (activity.gdjyIndexUrl.equals(s)) {
            activity.mBottom02.setVisibility(View.VISIBLE);
            FragmentManager manager = activity.getSupportFragmentManager();
            CheckStudentSecondDialog dialogSecond = new CheckStudentSecondDialog();
            dialogSecond.setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0).show(manager);
        } else if (s.contains(activity.xjDetailUrl)) {
            activity.mBottom03.setVisibility(View.VISIBLE);
        }
        // Route history.back() to a URL that shouldOverrideUrlLoading intercepts
        webView.loadUrl("javascript:(function(){" + "window.history.back = function(index){" + "window.location.href='CheckGoBackAction'+index;" + "}" + "})()");

        // The progress view is hidden here only when offline; otherwise ProgressWebChromeClient
        // hides it 100 ms after progress reaches 100.
        if (!AppUtils.isNetworkConnected(activity))
            activity.mProgressView.setVisibility(View.GONE);
        super.onPageFinished(webView, s);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger2.debug("加载的url:" + url);
        // The marker comes from the script injected in onPageFinished with the back() argument
        // appended, e.g. a bare history.back() yields CheckGoBackActionundefined, so only
        // containment is tested.
        if (url.contains("CheckGoBackAction")) {
            if (webView.canGoBack()) {
                activity.hideBottomLayouts();
                webView.goBack();
            } else {
                ActivityFinisher.finishWithSlideOut(activity);
            }
            // Returning true keeps the WebView from actually loading the marker URL.
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

}
