/*
 * Sign-in with a phone number and an SMS code. The hint view asks for a code and starts a
 * 60-second countdown. The submit button checks the agreement box, the phone, the code and
 * connectivity, then calls AccountApi.loginByCode with loginCallback. Success stores the account
 * and closes the activity; codes in the 5550-5559 range lead to a move screen, a result dialog or
 * a toast. mBinding and codeTimer are set in onCreateView and onViewCreated, and every click and
 * text callback relies on them.
 */
package account2

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import account.AccountApi
import app.avatar.UserAvatarLoader
import app.database.AccountDao
import app.databinding.NoPassLoginBinding
import app.databinding.RegisterFormBinding
import app.dialog2.LoadingDialog2
import app.dialog2.RegisterDialog
import app.dialog2.SwitchResultDialog
import app.fragment.BaseFragment
import app.launcher.ActivityLauncher
import app.session.UserPrefs
import app.social.SocialLogin
import app.util.AppUtils
import app.util2.DensityUtils
import app.util2.HtmlHighlighter
import com.drarorel.reader.R
import com.drarorel.reader.bean.ACT.ACT0100
import com.lanvarix.utils.library.ToastUtils

/**
 * Sign-in with a phone number and the code sent to it. Like the password sign-in, every path
 * first needs the agreement box ticked.
 */
class NoPassLoginFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var mBinding: NoPassLoginBinding

    /**
     * The same binding, for the Java callbacks that tick the agreement box and press a button.
     */
    @JvmField
    var binding: RegisterFormBinding? = null

    /**
     * Created in onViewCreated; the submit path asserts it is non-null.
     */
    var loadingDialog: LoadingDialog2? = null

    /**
     * Counts the wait before another code may be asked for; ErrorCodeCallback cancels it when the
     * code could not be sent.
     */
    lateinit var codeTimer: CountDownTimer

    private val loginCallback = object : AccountApi.AccountCallback {
        override fun onSuccess(data: Any?) {
            // For loginByCode, SignInCallback's success path always passes an ACT0100, so this
            // cast holds.
            val act = data as ACT0100
            loadingDialog?.dismiss()
            // The account goes into prefs and the DAO before the avatar load and the
            // notifications, and only then does the sign-in activity close.
            UserPrefs.saveLogin(act)
            UserAvatarLoader.loadAvatar()
            AccountDao.getInstance().saveAccount(act)
            AppUtils.notifyAvatarChange()
            AppUtils.notifyLoginSuccess()
            activity?.finish()
        }

        override fun onError(message: String?, balance: Double, code: Int) {
            loadingDialog?.dismiss()
            // 5553 closes this screen and opens the move screen with the name, balance and code.
            // 5550 and 5559 show the switch result dialog, and 5554 and 5557 show a toast. The
            // other codes in the range (5551, 5552, 5555, 5556, 5558) only dismiss the loading
            // dialog and show nothing.
            if (5553 == code) {
                activity?.finish()
                ActivityLauncher.launchAccountMove(context, message, balance, code)
            } else if (5550 == code || 5559 == code) {
                SwitchResultDialog.Launcher.show(parentFragmentManager)
            } else if (5554 == code || 5557 == code) {
                ToastUtils.showErrorToast(context, "您的账号类型有误，请联系客服处理。")
            }
        }

        override fun onError(message: String?) {
            loadingDialog?.dismiss()
            // AccountApi passes "" for network and parse failures, and a blank or null message is
            // replaced by the default text.
            showErrorMessage(View.VISIBLE, if (AppUtils.isBlank(message)) "登录失败，请重新登录！" else message)
        }
    }

    /**
     * Shows (View.VISIBLE) or hides (View.GONE) the error line under the inputs.
     */
    fun showErrorMessage(visibility: Int, message: String?) {
        mBinding.subtitleView.visibility = visibility
        mBinding.subtitleView.text = message
    }

    private fun loginByThirdParty(platform: String) {
        if (mBinding.checkBox.isChecked) {
            SocialLogin.login(activity, platform)
        } else {
            // The confirm lambda ticks the box and goes on with the same platform, so the user
            // need not press the button again.
            RegisterDialog.show(parentFragmentManager) {
                mBinding.checkBox.isChecked = true
                SocialLogin.login(activity, platform)
            }
        }
    }

    override fun onClick(view: View) {
        when {
            // hintView is also the get-code button. It is disabled and the timer started before
            // the request goes out, and the timer's onFinish enables it again.
            view === mBinding.hintView -> {
                val phone = mBinding.codeInputView.text.toString().trim()
                if (!AppUtils.isPhoneNumber(phone)) {
                    showErrorMessage(View.VISIBLE, "请输入正确的手机号")
                } else {
                    mBinding.hintView.isEnabled = false
                    codeTimer.start()
                    // The phone goes into the query as typed, once isPhoneNumber has accepted it.
                    AppUtils.get("", "https://reader-api.example/m026/sms/security/code?mobile=$phone",
                            ErrorCodeCallback(this))
                }
            }
            view === mBinding.submitButton -> {
                if (!mBinding.checkBox.isChecked) {
                    // The lambda ticks the box and clicks submit again, which re-runs this branch
                    // with the box ticked so the checks go on.
                    RegisterDialog.show(parentFragmentManager) {
                        mBinding.checkBox.isChecked = true
                        mBinding.submitButton.callOnClick()
                    }
                    return
                }
                DensityUtils.hideKeyboard(activity)
                val phone = mBinding.codeInputView.text.toString().trim()
                val code = mBinding.inputView.text.toString().trim()
                // The checks run in order: phone format, a non-blank code, then connectivity. The
                // first two failures show the error line and being offline shows a toast; the
                // request goes out only when all three pass.
                if (!AppUtils.isPhoneNumber(phone)) {
                    showErrorMessage(View.VISIBLE, "请输入正确的手机号")
                } else if (AppUtils.isBlank(code)) {
                    showErrorMessage(View.VISIBLE, "请输入验证码")
                } else if (!AppUtils.isNetworkConnected(context)) {
                    ToastUtils.showErrorToast(context, "网络连接失败，请检查网络设置")
                } else {
                    // The !! throws if a click comes before onViewCreated has created the dialog.
                    loadingDialog!!.showCenter("登录中...")
                    AccountApi.loginByCode(phone, code, loginCallback)
                }
            }
            // Tapping the agreement line toggles the box.
            view === mBinding.titleView -> mBinding.checkBox.isChecked = !mBinding.checkBox.isChecked
            // The social buttons are matched by view id, not by binding field.
            view.id == R.id.login_by_wechat_account -> loginByThirdParty(SocialLogin.WECHAT)
            view.id == R.id.login_by_sina_account -> loginByThirdParty(SocialLogin.SINA)
            view.id == R.id.login_by_tencent_account -> loginByThirdParty(SocialLogin.TENCENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nopass_login, container, false)
        binding = mBinding
        mBinding.setClickListener(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This dialog sits on the parent fragment manager, unlike the child manager that
        // EmailRegisterFragment uses.
        loadingDialog = LoadingDialog2.newInstance(parentFragmentManager)
        codeTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division shows whole seconds left; for example, 30500 ms left shows 30s.
                mBinding.hintView.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                mBinding.hintView.isEnabled = true
                mBinding.hintView.text = "获取验证码"
            }
        }
        // codeInputView holds the phone number and inputView holds the SMS code, as onClick reads
        // them.
        mBinding.codeInputView.addTextChangedListener(InputResetWatcher(this))
        mBinding.inputView.addTextChangedListener(ClearErrorWatcher(this))
        // The same agreement line as the password sign-in: 7 to 17 is the user agreement and 18 to
        // 24 the privacy policy.
        val string = SpannableString("我已阅读并同意《示例文库使用协议》和《隐私政策》")
        string.setSpan(UserAgreementSpan(this), 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour spans cover the same ranges as the click spans.
        string.setSpan(ForegroundColorSpan(HtmlHighlighter.getColor(context, com.drarorel.base.R.color.C00B51D)), 7,
                17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(PrivacyPolicySpan(this), 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(HtmlHighlighter.getColor(context, com.drarorel.base.R.color.C00B51D)), 18,
                24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.titleView.text = string
        mBinding.titleView.movementMethod = LinkMovementMethod.getInstance()
        // The error line starts hidden with no text.
        showErrorMessage(View.GONE, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the ticks from writing to the old binding once the view is gone.
        codeTimer.cancel()
    }

    companion object {
        const val VISIBLE_FLAG: Int = 0
    }
}
