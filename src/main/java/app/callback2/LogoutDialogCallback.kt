/*
 * Acts both as the confirm listener of the logout confirmation dialog and as the result listener
 * of the account cancel dialog. onConfirm reads the phone, code and note from the form and shows
 * an AccountCancelFragment wired to a new instance of this class. That instance then receives
 * onSuccess or onError for the cancel request.
 */
package app.callback2

import account.AccountApi
import android.view.Gravity
import app.avatar.ToastHelper
import app.dialog2.AccountCancelFragment
import app.dialog2.LogoutConfirmFragment
import app.launcher.ActivityFinisher
import app.session.UserPrefs
import app.util.AppUtils
import com.drarorel.reader.core.account.main.activity.LogoutAccountActivity

class LogoutDialogCallback(
    private val activity: LogoutAccountActivity
) : AccountCancelFragment.ResultListener, LogoutConfirmFragment.ConfirmListener {

    override fun onError(result: String) {
        activity.run {
            // Child index 3 of the flipper shows the error text. When the flipper is null, no
            // child switch happens, but the text is still set and the inputs cleared.
            mBinding.flipper?.displayedChild = 3
            mBinding.shareIconInclude.textView.text = result
            clearInputs()
        }
    }

    override fun onSuccess() {
        activity.run {
            // On success the session is logged out and the user prefs are reset before the toast
            // and quit notice, then the activity slides out.
            AccountApi.logout(null)
            UserPrefs.initUser()
            ToastHelper.showToast(this, "")
            AppUtils.notifyQuitSuccess()
            ActivityFinisher.finishWithSlideOut(activity)
        }
    }

    override fun onConfirm() {
        activity.run {
            val phone = mBinding.shareTextInclude.phoneEdit.text.toString().trim()
            val code = mBinding.shareTextInclude.codeEdit.text.toString().trim()
            val note = mBinding.shareTextInclude.passwordEdit.text.toString().trim()
            AccountCancelFragment(mode, phone, code, note).apply {
                listener = LogoutDialogCallback(this@LogoutDialogCallback.activity)
                // The dialog is centred, has animation 0 and cannot be cancelled by the user.
                setGravity(Gravity.CENTER).setAnimation(0).setCancelAble(false).show(supportFragmentManager)
            }
        }
    }
}
