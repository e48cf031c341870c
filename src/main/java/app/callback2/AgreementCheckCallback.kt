/*
 * Ticks the logout agreement checkbox on the logout activity when the agreement dialog reports its
 * logout event.
 */
package app.callback2

import logout.LogoutAgreementDialog
import com.drarorel.reader.core.account.main.activity.LogoutAccountActivity

class AgreementCheckCallback(
    private val activity: LogoutAccountActivity
) : LogoutAgreementDialog.LogoutListener {
    override fun onLogout() {
        activity.mBinding.logoutInclude.checkBox.setChecked(true)
    }
}
