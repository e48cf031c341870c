/*
 * Shows the first step of account logout. When the view is created it fills in the login name,
 * loads a page in the WebView with caching off, and asks AccountApi for the balance, which
 * LogoutPairCallback writes into the view. The next-step button runs getStatus() in that page, and
 * LogoutWebValueCallback carries the result to the hosting activity's next screen.
 */
package account2

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import account.AccountApi
import app.dialog2.ClickHandler
import app.databinding.LogoutAccountBindingBase
import app.fragment.BaseFragment
import app.session.UserPrefs
import app.util.AppUtils
import com.drarorel.reader.R
import java.util.UUID

class LogoutAccountFragment : BaseFragment(), View.OnClickListener {

    lateinit var mBinding: LogoutAccountBindingBase

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_logout_account, group, false)
        mBinding.setClickHandler(ClickHandler(this, 1))
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed here rather than in onDestroyView, so mBinding must still hold
        // the binding that onCreateView set.
        mBinding.mWebView.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        mBinding.mLogoutAccount.text = AppUtils.formatLocale("", UserPrefs.getLoginName())

        val setting: WebSettings = mBinding.mWebView.settings
        setting.javaScriptEnabled = true
        setting.setAppCacheEnabled(false)
        setting.setDatabaseEnabled(false)
        setting.domStorageEnabled = true
        setting.loadWithOverviewMode = true
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // A hash of a random UUID plus the current time is appended, so every load asks for a URL
        // that differs from the last one.
        mBinding.mWebView.loadUrl(StringBuilder().append("").append("").append(AppUtils.md5Hex(UUID.randomUUID().toString() + System.currentTimeMillis())).toString())

        // The balance arrives asynchronously through LogoutPairCallback, which writes into
        // mBinding.
        AccountApi.fetchBalance(LogoutPairCallback(this))
    }

    override fun onClick(v: View?) {
        // Only the next-step button is handled. evaluateJavascript returns at once, and the page's
        // answer comes later on the callback.
        if (v?.id == R.id.logout_next_step_btn) {
            /* 下一步：从网页读取状态 */
            mBinding.mWebView.evaluateJavascript("getStatus()", LogoutWebValueCallback(this))
        }
    }

    companion object {

        const val defaultStatus: Int = 0
    }

}
