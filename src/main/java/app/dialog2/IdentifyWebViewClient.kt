/*
 * Intercepts navigation inside the StudentIdentifyFragment web page and decides per URL whether
 * the app handles it or the WebView loads it. The branches are tested in order, so a URL matched
 * by an earlier branch never reaches the customer-service check.
 */
package app.dialog2

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.launcher.ActivityLauncher
import app.util.AppUtils
import com.drarorel.reader.router.UriRouterProxy

class IdentifyWebViewClient(val fragment: StudentIdentifyFragment) : WebViewClient() {
    // Routes app links in-app, hands matching links to the system and opens customer service natively
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri: Uri = request.url
        val url: String = uri.toString()
        // Returning true tells the WebView that the app handled the link and the WebView must not
        // load it. The final fallback leaves the decision to the default WebViewClient behaviour.
        val proceed: Boolean
        if ("" == uri.scheme) {
            AppUtils.routeAnnotated(view.context, uri, UriRouterProxy.getInstance(), null)
            proceed = true
        } else if (uri.toString().startsWith("")) {
            // This is launched through the fragment, so the fragment must still be attached when
            // the link is tapped.
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            proceed = true
        } else if ("https://help.service.example/Live800_2_mobilechat.aspx?GroupID=300&PageID=101006&Name=&CookieName=TTKN_OnLine_800" == url || url.startsWith("https://www.service.example/customer/service")) {
            ActivityLauncher.launchCustomerService(view.context)
            proceed = true
        } else {
            proceed = super.shouldOverrideUrlLoading(view, request)
        }
        return proceed
    }
}
