/*
 * Presents the account-and-password login form, hands logins to AccountApi with a LoginCallback
 * and offers social login, registration and password recovery. Nothing proceeds until the
 * agreement box is ticked, and the agreement text carries tappable spans. onViewCreated must run
 * before any login, because it creates the loading dialog, restores the wrong-password count and
 * registers a receiver that closes the activity. After ten or more wrong passwords, the login
 * button first starts CheckCodeActivity. onActivityResult then completes the login with the
 * credentials saved at the click.
 */
package account2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.avatar.ToastHelper
import androidx.databinding.DataBindingUtil
import app.databinding.MuxListBinding
import app.dialog2.FindPwdDialog
import app.dialog2.LoadingDialog2
import app.dialog2.RegisterDialog
import app.fragment.BaseFragment
import app.launcher.ActivityLauncher
import app.session.UserPrefs
import app.social.SocialLogin
import prefs.BindStore
import app.util.AppUtils
import app.util2.DensityUtils
import app.util2.HtmlHighlighter
import account.AccountApi
import com.drarorel.reader.R
import com.drarorel.reader.app.ReaderApplication
import com.drarorel.reader.core.account.main.activity.CheckCodeActivity

internal class NormalLoginFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: MuxListBinding

    /**
     * The same binding, for the Java callbacks that tick the agreement box and press a button.
     */
    @JvmField
    var binding: MuxListBinding? = null

    /**
     * Restored in onViewCreated and raised by LoginCallback after a wrong password. At 10 or more,
     * the login button detours through CheckCodeActivity before AccountApi is called.
     */
    var passwordErrorCount: Int = 0

    private var passwordVisible = false

    /**
     * Created in onViewCreated. Both login paths and LoginCallback dereference it with !!, so a
     * login must not start before the view is set up.
     */
    var loadingDialog: LoadingDialog2? = null

    /**
     * Captured when the login button is pressed and reused unchanged by onActivityResult, so the
     * verification-code path logs in with what was typed before the check began.
     */
    private var username = ""

    private var password = ""

    /**
     * Finishes the host activity when either the login-success or the avatar-change action
     * arrives, unless it is already finishing. It is registered in onViewCreated and unregistered
     * in onDestroy.
     */
    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.drarorel.reader.user.login.success" == intent.action
                    || "com.drarorel.reader.user.avatar.change" == intent.action) {
                if (activity != null && !activity!!.isFinishing) {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * With the box unchecked, the dialog's callback ticks it and then continues the same social
     * login, so one confirmation is enough.
     */
    private fun loginByThirdParty(platform: String) {
        if (mBinding.agreeBox.isChecked) {
            SocialLogin.login(activity, platform)
        } else {
            RegisterDialog.show(parentFragmentManager) {
                mBinding.agreeBox.isChecked = true
                SocialLogin.login(activity, platform)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 601, started by the login button, together with RESULT_OK proceeds. A
        // cancelled check leaves the form without a login call.
        if (requestCode == 601 && resultCode == Activity.RESULT_OK) {
            loadingDialog!!.showCenter("登录中...")
            AccountApi.login(username, password, LoginCallback(this))
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_login_password_look) {
            passwordVisible = !passwordVisible
            // The caret position is read before the input type changes and restored afterwards.
            val position = mBinding.codeInput.selectionStart
            // 0x91: visible password, 0x81: hidden password
            mBinding.codeInput.inputType = if (passwordVisible) 0x91 else 0x81
            mBinding.codeInput.setSelection(position)
        } else if (view.id == R.id.btn_login_regist) {
            ActivityLauncher.launchRegister(context)
        } else if (view.id == R.id.iv_login_clean) {
            mBinding.passwordInput.setText("")
        } else if (view.id == R.id.iv_login_password_clean) {
            mBinding.codeInput.setText("")
        } else if (view.id == R.id.btn_login_forgetpw) {
            val manager = parentFragmentManager
            val dialog = FindPwdDialog()
            dialog.fragmentManager = manager
            // Prefills the recovery dialog with the trimmed text of passwordInput, the same field
            // that supplies the username at login.
            dialog.account = mBinding.passwordInput.text.toString().trim()
            dialog.setGravity(Gravity.BOTTOM).show(dialog.fragmentManager)
        } else if (view.id == R.id.login_by_wechat_account) {
            loginByThirdParty(SocialLogin.WECHAT)
        } else if (view.id == R.id.login_by_sina_account) {
            loginByThirdParty(SocialLogin.SINA)
        } else if (view.id == R.id.login_by_tencent_account) {
            loginByThirdParty(SocialLogin.TENCENT)
        } else if (view.id == R.id.agreement) {
            mBinding.agreeBox.isChecked = !mBinding.agreeBox.isChecked
        } else if (view.id == R.id.btn_login_login) {
            // Unlike social login, the dialog here only ticks the box, and the user must press
            // login again.
            if (mBinding.agreeBox.isChecked) {
                DensityUtils.hideKeyboard(activity)
                if (!AppUtils.isNetworkConnected(context)) {
                    ToastHelper.showToast(context, "网络连接失败，请检查网络设置")
                } else {
                    // passwordInput supplies the username and codeInput the password. Both are
                    // trimmed before the blank check.
                    username = mBinding.passwordInput.text.toString().trim()
                    password = mBinding.codeInput.text.toString().trim()
                    if (AppUtils.isBlank(username) || AppUtils.isBlank(password)) {
                        ToastHelper.showToast(context, "用户名或密码不能为空！")
                    } else {
                        // after too many wrong passwords a verification code is required first
                        if (passwordErrorCount >= 10) {
                            startActivityForResult(Intent(context, CheckCodeActivity::class.java), 601)
                        } else {
                            loadingDialog!!.showCenter("登录中...")
                            AccountApi.login(username, password, LoginCallback(this))
                        }
                    }
                }
            } else {
                RegisterDialog.show(parentFragmentManager) {
                    mBinding.agreeBox.isChecked = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_normal_login, container, false)
        binding = mBinding
        // Gives this fragment to the binding as its clickListener. onClick then dispatches on the
        // view id.
        mBinding.clickListener = this
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterLocalReceiver(context, loginReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = IntentFilter()
        filter.addAction("com.drarorel.reader.user.login.success")
        filter.addAction("com.drarorel.reader.user.avatar.change")
        AppUtils.registerLocalReceiver(context, loginReceiver, filter)
        // Restores the stored wrong-password count, defaulting to 0, so a count kept from earlier
        // attempts still triggers the verification step.
        passwordErrorCount = BindStore.getInt(ReaderApplication.getAppContext(),
                "user", "user",
                "password.error.count", 0)
        loadingDialog = LoadingDialog2.newInstance(parentFragmentManager)
        // The background view is shown only while the field has focus and holds text.
        mBinding.passwordInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            mBinding.telBgView.visibility =
                    if (hasFocus && !mBinding.passwordInput.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        mBinding.passwordInput.addTextChangedListener(PhoneClearWatcher(this))
        mBinding.codeInput.onFocusChangeListener = PasswordFocusListener(this)
        mBinding.codeInput.addTextChangedListener(CodeClearWatcher(this))
        val string = SpannableString("我已阅读并同意《示例文库使用协议》和《隐私政策》")
        // The ranges mark the two bracketed titles in the 24-character text. 7 to 17 covers the
        // first title with its brackets, and 18 to 24 covers the second. Each range gets a click
        // span and the same colour span.
        string.setSpan(UserAgreementSpan(this), 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(HtmlHighlighter.getColor(context, com.drarorel.base.R.color.C00B51D)), 7,
                17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(PrivacyPolicySpan(this), 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(HtmlHighlighter.getColor(context, com.drarorel.base.R.color.C00B51D)), 18,
                24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.telHint.text = string
        // Without LinkMovementMethod, the click spans would not respond to taps.
        mBinding.telHint.movementMethod = LinkMovementMethod.getInstance()
        // Prefills the form from UserPrefs: the login name goes into passwordInput and the
        // password into codeInput.
        mBinding.passwordInput.setText(UserPrefs.getLoginName())
        mBinding.codeInput.setText(UserPrefs.getPassword())
        mBinding.muxList.adapter = null
        // passwordVisible starts false, so the password field opens hidden (0x81).
        mBinding.codeInput.inputType = if (passwordVisible) 0x91 else 0x81
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
