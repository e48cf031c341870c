/*
 * WebView client for the register success page. It routes URLs with the matching scheme through
 * the app's URI router, opening the VIP screen first when the URL contains btnid=22, and it hands
 * prefix-matching URLs to an external ACTION_VIEW intent.
 */
package app.callback2

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.launcher.ActivityLauncher
import app.util.AppUtils
import com.drarorel.reader.core.account.main.activity.RegisterSuccessActivity
import com.drarorel.reader.router.UriRouterProxy

class RegisterUrlInterceptClient(
    private val activity: RegisterSuccessActivity
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        val uri = Uri.parse(url)
        // Returning true marks the URL as handled, so the WebView does not load it. All other URLs
        // fall back to the default WebViewClient behaviour.
        return when {
            "" == uri.scheme -> {
                if (url!!.contains("btnid=22")) {
                    ActivityLauncher.launchOpenVipDefault(activity)
                }
                AppUtils.routeAnnotated(activity, uri, UriRouterProxy.getInstance(), null)
                true
            }
            url!!.startsWith("") -> {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }
            else -> super.shouldOverrideUrlLoading(webView, url)
        }
    }
}
