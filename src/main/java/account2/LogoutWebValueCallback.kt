/*
 * Takes the status returned by the page's getStatus() and moves the hosting LogoutAccountActivity
 * to its second flipper child, set up for that status. The status is stored as activity.mode,
 * which picks the disagree text, whether the right-hand view shows, and which URL the included
 * WebView loads. It also attaches the activity's phone and password watchers and builds a subhead
 * with a clickable agreement span.
 */
package account2

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import app.callback2.AgreementClickListener
import app.util2.HtmlHighlighter
import app.session.UserPrefs
import app.util.AppUtils
import com.drarorel.base.R
import com.drarorel.reader.core.account.main.activity.LogoutAccountActivity
import java.util.UUID

class LogoutWebValueCallback(val fragment: LogoutAccountFragment) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        if (value == null) return
        val activity = fragment.activity as LogoutAccountActivity

        // The result arrives in its JSON form, so an undefined or null page value comes as the
        // text "null" and maps to 0. A value such as "1" becomes 1, and text that is not an
        // integer makes toInt throw.
        val status = if (value == "null") 0 else value.toInt()
        // The box is unticked each time this screen is set up, so agreement has to be given again.
        activity.mBinding.logoutInclude.checkBox.isChecked = false
        activity.mode = status
        activity.mBinding.flipper?.displayedChild = 1
        activity.mBinding.logoutInclude.mDisagree.text = if (activity.mode == 0) "" else "\u6ce8\u9500\u5173\u8054\u7684\u6240\u6709\u5e94\u7528"
        activity.mBinding.logoutInclude.mRight.visibility = if (activity.mode == 0) View.GONE else View.VISIBLE
        activity.mBinding.logoutInclude.mAgree.text = AppUtils.formatLocale("", UserPrefs.getLoginName())
        activity.mBinding.shareTextInclude.phoneEdit.addTextChangedListener(activity.phoneWatcher)
        activity.mBinding.shareTextInclude.passwordEdit.addTextChangedListener(activity.passwordWatcher)

        val spannable = SpannableString("")
        val color = HtmlHighlighter.getColor(activity, R.color.C00B51D)
        // The span covers characters 0 to 12, so the spannable's text must be at least 12
        // characters long.
        spannable.setSpan(AgreementClickListener(activity, color), 0, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        activity.mBinding.logoutInclude.mSubhead.text = "\u6211\u5df2\u770b\u8fc7\u5e76\u540c\u610f"
        activity.mBinding.logoutInclude.mSubhead.append(spannable)
        // The span's onClick only receives taps once LinkMovementMethod is set.
        activity.mBinding.logoutInclude.mSubhead.movementMethod = LinkMovementMethod.getInstance()

        val webSettings: WebSettings = activity.mBinding.logoutInclude.mWebView.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(false)
        webSettings.setDatabaseEnabled(false)
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // Mode 0 takes the first URL and any other mode the second. Each URL gets a fresh hash
        // suffix, so it is never served from cache.
        activity.mBinding.logoutInclude.mWebView.loadUrl(if (activity.mode == 0) {
            StringBuilder().append("").append("").append(AppUtils.md5Hex(UUID.randomUUID().toString() + System.currentTimeMillis())).toString()
        } else {
            StringBuilder().append("").append("").append(AppUtils.md5Hex(UUID.randomUUID().toString() + System.currentTimeMillis())).toString()
        })
    }

}
