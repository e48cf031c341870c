/*
 * Hosts the student identification web page in a dialog with JavaScript on, caching off, and link
 * handling delegated to IdentifyWebViewClient. The WebView is kept in a field so that onDestroy
 * can destroy it and drop the reference when the dialog goes away.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import com.drarorel.reader.R
import com.lanvarix.cube.library.CubeDialog

class StudentIdentifyFragment : CubeDialog<StudentIdentifyFragment>() {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    private var webView: WebView? = null

    override fun initContentView(): Int {
        return R.layout.cube_student_identify
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
        webView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = findViewById<WebView>(R.id.student_identify_content)
        // The smallest initial scale, combined with the wide viewport below, makes the page open
        // zoomed out to its full width.
        webView?.setInitialScale(1)
        webView?.isVerticalScrollBarEnabled = true
        webView?.settings?.useWideViewPort = true
        webView?.settings?.javaScriptEnabled = true
        // LOAD_NO_CACHE makes every visit fetch the page from the network again.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.webViewClient = IdentifyWebViewClient(this)
        webView?.loadUrl("")

        findViewById<AppCompatImageView>(R.id.student_identify_back).setOnClickListener(DispatchClickListener(this, DEFAULT_FLAG))
    }
}
