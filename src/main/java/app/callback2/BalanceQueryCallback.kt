/*
 * Handles the balance query result for the logout screen. It fills the activity's account text and
 * headline from a pair of two numeric amounts, then starts the card history request, whose
 * callback continues building the text. The history request is sent whether or not a pair arrived,
 * so the account text may still be empty when it runs.
 */
package app.callback2

import account.AccountApi
import android.util.Pair
import app.session.UserPrefs
import app.util.AppUtils
import com.drarorel.reader.core.account.main.activity.LogoutAccountActivity
import util.StringUtil

class BalanceQueryCallback(
    private val activity: LogoutAccountActivity
) : AccountApi.AccountCallback {
    override fun onSuccess(data: Any?) {
        val result = data as Pair<*, *>?
        if (result != null) {
            // accountText is set when either amount is positive. Both branches build the same
            // string, so (0, 5.0) and (3.0, 0) give the same form. Both values must be Numbers or
            // the casts throw.
            if ((result.first as Number).toDouble() > 0.0) {
                activity.accountText = StringUtil.newBuilder("您的账户存在余额（<font color='#FE3021'>")
                    .append(result.first).append("")
                    .append(result.second).append("")
                    .toString()
            } else if ((result.second as Number).toDouble() > 0.0) {
                activity.accountText = StringUtil.newBuilder("您的账户存在余额（<font color='#FE3021'>")
                    .append(result.first).append("")
                    .append(result.second).append("")
                    .toString()
            }
            activity.mBinding.logoutInclude.mHeadline.text =
                AppUtils.formatLocale("", result.first, result.second)
        }
        activity.apply {
            val url = "https://service.example/m017/card/history.action"
            val params = mapOf("uid" to UserPrefs.getUid(), "expired" to "2")
            AppUtils.getApiWithParamsOnly(url, params, CardHistoryCallback(this))
        }
    }

    /**
     * Both error overloads do nothing, so after a failed balance query the card history request is
     * never started.
     */
    override fun onError(message: String?, value: Double, type: Int) {}
    override fun onError(message: String?) {}
}
