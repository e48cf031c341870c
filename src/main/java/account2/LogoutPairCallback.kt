/*
 * Takes the balance pair from AccountApi.fetchBalance and writes both numbers into the fragment's
 * balance text. Both error callbacks do nothing.
 */
package account2

import android.util.Pair
import android.view.View
import account.AccountApi
import app.util.AppUtils

class LogoutPairCallback(val fragment: LogoutAccountFragment) : AccountApi.AccountCallback {
    override fun onSuccess(pair: Any?) {
        val desc: Pair<Number, Number> = pair as Pair<Number, Number>? ?: return
        // The view shows only if either number is above zero: for example, (0, 2.5) shows it and
        // (0, 0) hides it.
        fragment.mBinding.mLogoutAccountBalance.visibility = if (desc.first.toDouble() > 0.0 || desc.second.toDouble() > 0.0) View.VISIBLE else View.GONE
        fragment.mBinding.mLogoutAccountBalance.text = AppUtils.formatLocale("", desc.first, desc.second)
    }

    override fun onError(title: String?, progress: Double, total: Int) {}

    override fun onError(message: String?) {}

}
