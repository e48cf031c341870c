/*
 * Shows a web page in a WebView with JavaScript on and caching off; the page's address is kept in
 * the fragment arguments. The view is set up and the page loaded in onViewCreated, and the WebView
 * is destroyed in onDestroy.
 */
package app.vip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import app.fragment.BaseFragment
import com.drarorel.reader.R

class VipInterestFragment() : BaseFragment() {
    /**
     * Storing the address in the arguments lets the no-argument constructor, which the system uses
     * when it recreates the fragment, still find it.
     */
    internal constructor(url: String) : this() {
        arguments = Bundle().apply { putString("url", url) }
    }

    /**
     * Read on each access; throws if the arguments or the url key are missing.
     */
    private val url: String get() = requireArguments().getString("url")!!
    private lateinit var webView: WebView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vip_interest, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = findViewById(R.id.web_view) as WebView
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webViewClient = InterestWebViewClient()
        webView.loadUrl(url)
    }
}
