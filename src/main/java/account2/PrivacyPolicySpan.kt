/*
 * A clickable text span whose tap hands the privacy page URL to
 * ActivityLauncher.launchCommonWebView using the host fragment's context. The span is drawn
 * without an underline.
 */
package account2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import app.launcher.ActivityLauncher

class PrivacyPolicySpan(val host: Fragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val url: String = "https://read.service.example/web/appPrivacy.html"
        ActivityLauncher.launchCommonWebView(host.context,
                "", url, false)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = false
    }

}
