/*
 * WebView client for the register success page that shows the web root only after a page loads
 * without a main-frame error. The activity's adFlag is the error marker shared between the
 * callbacks: onReceivedError sets it during a failed load, and onPageFinished reads it and then
 * clears it. URL routing works like the intercept client's, without the btnid check.
 */
package app.callback2

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.AppUtils
import com.drarorel.reader.core.account.main.activity.RegisterSuccessActivity
import com.drarorel.reader.router.UriRouterProxy

class RegisterWebViewClient(private val activity: RegisterSuccessActivity) :
    WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The page is only revealed when no loading error of the page itself was reported
        if (!activity.adFlag) activity.mBinding.webRoot.visibility = View.VISIBLE
        // The flag is reset after each finished load, so one failed page does not hide the next
        // one.
        activity.adFlag = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Errors for sub-resources such as images are ignored. Only main-frame failures hide the
        // page and set the flag that onPageFinished reads.
        if (request?.isForMainFrame != true) return
        activity.adFlag = true
        activity.mBinding.webRoot.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(mWebView: WebView?, url: String?): Boolean {
        val uri = Uri.parse(url)
        // In both routed cases, returning true stops the WebView from loading the URL itself.
        return when {
            "" == uri.scheme -> {
                AppUtils.routeAnnotated(activity, uri, UriRouterProxy.getInstance(), null)
                true
            }

            url!!.startsWith("") -> {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }

            else -> super.shouldOverrideUrlLoading(mWebView, url)
        }
    }
}
