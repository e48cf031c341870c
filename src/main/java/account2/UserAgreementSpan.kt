/*
 * A clickable text span whose tap hands the user agreement URL and a title to
 * ActivityLauncher.launchCommonWebView using the host fragment's context. The span is drawn
 * without an underline.
 */
package account2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import app.launcher.ActivityLauncher

class UserAgreementSpan(val host: Fragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val weburl = "https://wap.service.example/touch/web/appagreement.html"
        ActivityLauncher.launchCommonWebView(host.context,
                "\u793a\u4f8b\u5e73\u53f0\u4f7f\u7528\u534f\u8bae", weburl, false)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = false
    }

}
