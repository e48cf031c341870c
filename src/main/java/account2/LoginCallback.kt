/*
 * Handles the result of a login request from NormalLoginFragment and acts on that fragment. Every
 * path first dismisses the fragment's loading dialog. Success stores the account and finishes the
 * host activity. The two failure callbacks either branch on a numeric code or count wrong
 * passwords.
 */
package account2

import account.AccountApi
import app.avatar.ToastHelper
import app.avatar.UserAvatarLoader
import app.database.AccountDao
import app.dialog2.SwitchResultDialog
import app.launcher.ActivityLauncher
import app.session.UserPrefs
import app.util.AppUtils
import com.drarorel.reader.bean.ACT.ACT0100
import com.lanvarix.utils.library.ToastUtils

internal class LoginCallback(val fragment: NormalLoginFragment): AccountApi.AccountCallback {

    /**
     * Branches on code. 5553 finishes the activity, then opens the account-move screen with the
     * message, amount and code. 5550 or 5559 shows the switch-result dialog. 5554 or 5557 shows an
     * account-type toast. Any other code only dismisses the dialog.
     */
    override fun onError(message: String?, amount: Double, code: Int) {
        fragment.loadingDialog!!.dismiss()
        if (5553 == code) {
            if (null != fragment.activity) {
                fragment.activity?.finish()
            }
            ActivityLauncher.launchAccountMove(fragment.context, message, amount, code)
        } else if (5550 == code || 5559 == code) {
            SwitchResultDialog.Launcher.show(fragment.parentFragmentManager)
        } else if (5554 == code || 5557 == code) {
            ToastUtils.showErrorToast(fragment.context, "您的账号类型有误，请联系客服处理。")
        }
    }

    override fun onError(message: String?) {
        fragment.loadingDialog!!.dismiss()
        if (null != message && message.contains("密码错误")) {
            // The pre-increment raises the fragment's counter before it is persisted, so three
            // wrong passwords store 3. Once the count reaches 10, the fragment requires a
            // verification code.
            UserPrefs.setPasswordErrorCount(++fragment.passwordErrorCount)
            ToastHelper.showToast(fragment.activity, message)
        } else {
            ToastUtils.showErrorToast(fragment.activity,
                    if (AppUtils.isBlank(message)) "登录失败，请重新登录！" else message)
        }
    }

    override fun onSuccess(result: Any) {
        val act = result as ACT0100
        fragment.loadingDialog!!.dismiss()
        UserPrefs.saveLogin(act)
        UserAvatarLoader.loadAvatar()
        AccountDao.getInstance().saveAccount(act)
        AppUtils.notifyAvatarChange()
        AppUtils.notifyLoginSuccess()
        // 重置密码错误次数
        if (fragment.passwordErrorCount > 0)
            UserPrefs.setPasswordErrorCount(0)
        if (fragment.activity != null) {
            fragment.activity?.finish()
        }
    }
}
