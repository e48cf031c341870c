/*
 * Runs an account-deletion screen whose steps are pages of a view flipper, switched by setting
 * displayedChild. init injects dependencies, shows the password row only outside the NO_PASS login
 * mode, puts LogoutAccountFragment into the selection container and asks for the balance. The
 * next-step button needs the agreement checkbox. In mode 1 it also needs valid phone, code and
 * password before a confirmation dialog shows the warning. The code button checks the phone,
 * starts a 60-second countdown that keeps the button disabled, and posts an SMS request. Both the
 * hardware back key and the back button go through back().
 */
package com.drarorel.reader.core.account.main.activity

import android.os.CountDownTimer
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.drarorel.reader.R
import com.drarorel.reader.bean.ACT.ACT0100
import com.lanvarix.utils.library.ToastUtils
import account.AccountApi
import account2.LogoutAccountFragment
import app.callback2.AgreementCheckCallback
import app.callback2.BalanceQueryCallback
import app.callback2.LogoutDialogCallback
import app.callback2.LogoutRequestCallback
import app.util.AppUtils
import app.databinding.PanelBaseBinding
import app.dialog2.DispatchClickListener
import app.dialog2.LogoutConfirmFragment
import app.launcher.ActivityFinisher
import app.session.UserPrefs
import app.ui.base2.ConditionalStatusBarActivity
import app.util2.DensityUtils
import watcher.TextChangeWatcher
import logout.LogoutAgreementDialog
import inject.ActivityInjector

/**
 * Clicks reach onClick through the click handler bound in beforeSetContent, which also creates
 * mBinding; every other member relies on that binding being set first.
 */
class LogoutAccountActivity : ConditionalStatusBarActivity(), View.OnClickListener {
    lateinit var mBinding: PanelBaseBinding
    /**
     * Flipped by the eye icon in onClick and used there to choose between the visible and hidden
     * password input types.
     */
    var passwordVisible = false
    /**
     * nameText and accountText start empty, so unless they are assigned, the non-default-mode
     * message equals warningText alone.
     */
    var nameText = ""
    var accountText = ""
    /**
     * Decides whether next-step validates the inputs and which page back() goes to from page 3; it
     * starts as DEFAULT_MODE (0).
     */
    var mode = DEFAULT_MODE
    var warningText = "如继续注销，将视为您自动放弃权益且注销后将无法恢复，请您谅解，您确认要注销吗？"
    /**
     * Counts 60000 ms in 1000 ms ticks; onTick divides with Long integer division, so 30000 ms
     * left shows 29.
     */
    var countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mBinding.shareTextInclude.sendCodeButton.text =
                AppUtils.formatLocale("%ds后重发", millisUntilFinished / 1001)
        }

        // Undoes the disabling done in the get_code branch, so the button can be used again once
        // the countdown ends.
        override fun onFinish() {
            mBinding.shareTextInclude.sendCodeButton.isEnabled = true
            mBinding.shareTextInclude.sendCodeButton.text = "获取验证码"
        }
    }

    override fun beforeSetContent() {
        // The binding must exist before init and onClick run, because the lateinit mBinding would
        // throw if it were read first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_logout_account)
        mBinding.setClickHandler(DispatchClickListener(this, 1))
    }

    /**
     * Cancelling the timer stops later onTick calls from overwriting the restored label and stops
     * onFinish from firing afterwards.
     */
    fun clearInputs() {
        mBinding.shareTextInclude.codeEdit.setText("")
        mBinding.shareTextInclude.phoneEdit.setText("")
        mBinding.shareTextInclude.passwordEdit.setText("")
        mBinding.shareTextInclude.sendCodeButton.isEnabled = true
        mBinding.shareTextInclude.sendCodeButton.text = "获取验证码"
        countDownTimer.cancel()
    }


    /**
     * Checks password, then phone, then code on trimmed text, and returns false at the first
     * failure. A toast appears only when showError is true. The password is skipped in NO_PASS
     * mode, which matches the hidden row set in init.
     */
    fun validateInput(showError: Boolean): Boolean {

        val pass = mBinding.shareTextInclude.passwordEdit.text.toString().trim()
        if (ACT0100.Mode.NO_PASS.getValue() != UserPrefs.getLoginMode() &&
            AppUtils.isBlank(pass) && AppUtils.isBlank(pass)
        ) {
            if (showError) ToastUtils.showErrorToast(this, "密码为空")
            return false
        }


        val phone = mBinding.shareTextInclude.phoneEdit.text.toString().trim()
        if (!DensityUtils.isMobile(phone)) {
            if (showError) ToastUtils.showErrorToast(this, "手机号不合法")
            return false
        }

        val code = mBinding.shareTextInclude.codeEdit.text.toString().trim()
        if (AppUtils.isBlank(code)) {
            if (showError) ToastUtils.showErrorToast(this, "验证码为空")
            return false
        }
        return true
    }

    // Steps back one page of the flipper; on the first page the screen is closed.
    fun back() {
        // The flipper is nullable, so if it is null no branch matches and nothing happens; from
        // page 3 the default mode returns to page 1, and other modes return to page 2.
        when (mBinding.flipper?.displayedChild) {
            0 -> {
                ActivityFinisher.finishWithSlideOut(this)
            }
            1 -> {
                mBinding.flipper?.displayedChild = 0
            }
            2 -> {
                mBinding.flipper?.displayedChild = 1
            }
            3 -> {
                if (mode == DEFAULT_MODE) {
                    mBinding.flipper?.displayedChild = 1
                } else {
                    mBinding.flipper?.displayedChild = 2
                }
            }
        }
    }

    override fun init() {
        // Runs first so that injected members are ready before the rest of setup.
        ActivityInjector.inject(this)
        // The password field is shown only when the login mode is not NO_PASS.
        mBinding.shareTextInclude.passwordParent.visibility =
            if (ACT0100.Mode.NO_PASS.getValue() != UserPrefs.getLoginMode()) View.VISIBLE else View.GONE

        // replace removes any fragment already in logout_select before adding the new one.
        val fragment = LogoutAccountFragment()
        val supportFragment = supportFragmentManager.beginTransaction()
        supportFragment.replace(R.id.logout_select, fragment)
        supportFragment.commit()
        // The result is handled by BalanceQueryCallback, which holds a reference to this activity.
        AccountApi.fetchBalance(BalanceQueryCallback(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.logout_account_back -> back()
            R.id.logout_next_step_btn -> {

                // If the agreement box is unchecked, the agreement dialog opens instead of the
                // confirmation.
                if (mBinding.logoutInclude.checkBox.isChecked) {
                    // Validation here is silent; on failure it sends the user to page 2 to fill in
                    // the fields, without a toast.
                    if (mode == 1) {
                        if (!validateInput(false)) {
                            mBinding.flipper?.displayedChild = 2
                            return
                        }
                    }

                    // In a non-default mode, accountText "A" and nameText "B" give "AB" followed
                    // by warningText.
                    val message =
                        if (mode == DEFAULT_MODE) warningText else accountText + nameText + warningText

                    LogoutConfirmFragment()
                        .apply { this.message = message }
                        .setGravity(Gravity.CENTER)
                        .setCancelAble(false)
                        .setAnimation(0)
                        .apply { listener = LogoutDialogCallback(this@LogoutAccountActivity) }
                        .show(supportFragmentManager)
                } else {
                    LogoutAgreementDialog()
                        .setGravity(Gravity.CENTER)
                        .setCancelAble(false)
                        .setAnimation(0)
                        .apply { listener = AgreementCheckCallback(this@LogoutAccountActivity) }
                        .show(supportFragmentManager)
                }
            }
            // Returns to page 1, clears all entered values and stops any running countdown.
            R.id.logout_cancel -> {
                mBinding.flipper?.displayedChild = 1
                clearInputs()
            }
            R.id.logout_sure -> {
                // Shows toasts on bad input; only valid input hides the keyboard and returns to
                // page 1, and the values stay in place for the later mode-1 check.
                if (validateInput(true)) {
                    DensityUtils.hideKeyboard(this)
                    mBinding.flipper?.displayedChild = 1
                }
            }
            R.id.get_code -> {
                val phone = mBinding.shareTextInclude.phoneEdit.text.toString()
                // Checking the phone before starting the timer means an invalid number leaves the
                // button enabled and sends no request.
                if (!DensityUtils.isMobile(phone)) {
                    ToastUtils.showErrorToast(this, "手机号不合法")
                    return
                }

                countDownTimer.start()
                mBinding.shareTextInclude.codeEdit.requestFocus()
                mBinding.shareTextInclude.sendCodeButton.isEnabled = false
                AppUtils.postApi(
                    "V5",
                    "https://api.service.example/m014/api/sms/securitycode/$phone",
                    LogoutRequestCallback(this)
                )
            }
            R.id.icon_phone_delete -> {
                mBinding.shareTextInclude.phoneEdit.setText("")
            }
            R.id.icon_password_delete -> {
                mBinding.shareTextInclude.passwordEdit.setText("")
            }
            R.id.iv_look_pwd -> {
                passwordVisible = !passwordVisible
                // The caret position is saved before the inputType change and restored after it,
                // so switching visibility keeps the cursor where it was.
                val pos = mBinding.shareTextInclude.passwordEdit.selectionStart
                mBinding.shareTextInclude.passwordEdit.inputType =
                    if (passwordVisible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT else InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                mBinding.shareTextInclude.passwordEdit.setSelection(pos)
            }
            else -> Unit
        }
    }


    /**
     * Both watchers read the field's current length, not s, and show the clear icon only while the
     * field has text.
     */
    var passwordWatcher: TextChangeWatcher = object : TextChangeWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = mBinding.shareTextInclude.passwordEdit.text?.length!!
            mBinding.shareTextInclude.clearCodeIcon.visibility = if (length > 0) View.VISIBLE else View.GONE
        }
    }

    var phoneWatcher: TextChangeWatcher = object : TextChangeWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = mBinding.shareTextInclude.phoneEdit.text?.length!!
            mBinding.shareTextInclude.clearPhoneIcon.visibility = if (length > 0) View.VISIBLE else View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The web view is destroyed here, and the timer is cancelled so that later ticks do not
        // reach views of a destroyed activity.
        mBinding.logoutInclude.mWebView.destroy()
        countDownTimer.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled by back() without calling super, so page changes replace the default
        // back handling; the screen closes only from page 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
