/*
 * Lets a user reset a forgotten password through an SMS code sent to their phone. It follows the
 * same two-page flow as the email screen: the first page of switcher asks whether the masked
 * number can receive texts, and the second takes the code and new password. When the user says no,
 * the email screen is opened if an email extra exists, otherwise the customer-service screen.
 * codeSent and countDownTimer hold back resends for 60 seconds. A local success broadcast finishes
 * the activity.
 */
package com.drarorel.reader.core.account.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.utils.params.PasswordParamsHelper;

import app.ui.base2.ConditionalStatusBarActivity;

import app.dialog2.LoadingDialog2;

import app.callback2.FindPwdByPhoneTextWatcher;
import app.callback2.FindPwdByPhoneFocusListener;
import app.callback2.FindPwdByPhoneCallback;

import app.databinding.FindPwdByEmailBinding;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import app.reader.util.ReaderHelper;

import app.util.AppUtils;

import http.HttpCallback;

import common.ImageUtils;
import util.StringUtil;

import crypto.RsaCipher;

import log.Logger2;

import text.HighlightTextBuilder;

import okhttp3.Headers;

public class FindPwdByPhoneActivity extends ConditionalStatusBarActivity implements View.OnClickListener {
    public FindPwdByEmailBinding binding;
    public LoadingDialog2 loadingDialog;
    /**
     * Filled from the "name", "phone" and "email" extras; all remain null when no extras bundle is
     * present.
     */
    public String phone;
    public String email;
    public String userName;
    public boolean passwordVisible = false;

    @Override
    public void beforeSetContent() {
        // binding is set here before init and the click and timer code read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_pwd_by_phone);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userName = bundle.getString("name");
            phone = bundle.getString("phone");
            email = bundle.getString("email");
        }
        // Both listeners are attached to codeInput, which this screen uses for the new password.
        binding.codeInput.addTextChangedListener(new FindPwdByPhoneTextWatcher(this));
        binding.codeInput.setOnFocusChangeListener(new FindPwdByPhoneFocusListener(this));
        binding.usernameText.setText(ReaderHelper.buildPasswordHint(userName));
        TextView tip = binding.tipText;
        CharSequence hint;
        try {
            // Keeps the first three and everything from index 7, for example "13812345678" becomes
            // "138****5678". A number shorter than seven characters makes substring throw, and the
            // catch branch shows it unmasked.
            String text = "" + phone.substring(0, 3) + "****" + phone.substring(7)
                    + "}  的手机号能否接收短信？";
            HighlightTextBuilder builder = new HighlightTextBuilder(text);
            builder.setBrackets("{}");
            builder.highlightColor = -16730851;
            builder.normalColor = -13421773;
            hint = builder.build();
        } catch (Exception e) {
            // 手机号无法打码时直接显示完整号码
            String text = StringUtil.concat("", phone, "}  的手机号能否接收短信？");
            HighlightTextBuilder builder = new HighlightTextBuilder(text);
            builder.setBrackets("{}");
            builder.highlightColor = -16730851;
            builder.normalColor = -13421773;
            hint = builder.build();
        }
        tip.setText(hint);
        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
        // 注册找回密码成功后关闭页面的广播
        IntentFilter intentFilter = new IntentFilter("com.drarorel.reader.find.pwd.success");
        // Unregistered in onDestroy; the action string matches the one the email screen listens
        // for.
        AppUtils.registerLocalReceiver(this, finishReceiver, intentFilter);
    }

    /**
     * Set while a countdown runs so repeat sends do not restart the timer or re-disable
     * noticeText.
     */
    public boolean codeSent = false;

    /**
     * Every call posts a SendCode request with account type 1, even while the countdown is active.
     * Only the first call of a countdown starts the timer. The result is only logged.
     */
    public final void sendCode() {
        if (!codeSent) {
            countDownTimer.start();
            binding.noticeText.setEnabled(false);
        }
        codeSent = true;
        String params = PasswordParamsHelper.parseParams("SendCode", userName, 1);
        // The request body is logged before sending.
        Logger2.log(StringUtil.concat("", params));
        AppUtils.postJsonMediaType("", "https://service.example/m026/shell/command", params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageUtils.concat("", e));
            }

            @Override
            public void onSuccess(int rCode, Headers headers, Object data) {
                Logger2.log(StringUtil.concat("", (String) data));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.by_phone_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.by_phone_yes:
                // The input page is shown first, then the code request is sent.
                binding.switcher.setDisplayedChild(1);
                sendCode();
                break;
            case R.id.by_phone_no:
                // The extras use the same "name" and "email" keys that FindPwdByEmailActivity
                // reads in init.
                if (!AppUtils.isBlank(email)) {
                    Intent intent = new Intent(this, FindPwdByEmailActivity.class);
                    intent.putExtra("name", userName);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    ActivityLauncher.launchFindPwdByService(this, userName);
                }
                break;
            case R.id.by_phone_clean_new_pwd:
                binding.codeInput.setText("");
                break;
            case R.id.by_phone_get_code:
                sendCode();
                break;
            case R.id.by_phone_look_new_pwd:
                passwordVisible = !passwordVisible;
                // The selection is saved so the cursor stays in place after setInputType.
                int position = binding.codeInput.getSelectionStart();
                binding.codeInput.setInputType(passwordVisible ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                binding.codeInput.setSelection(position);
                break;
            case R.id.by_phone_submit:
                // The code is read from emailInput and the new password from codeInput. Checks
                // stop at the first failure: empty code, empty password, repeated or consecutive
                // runs, then the format rule. There is no password-equals-email check on this
                // screen.
                String code = binding.emailInput.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "");
                    break;
                }
                String pwd = binding.codeInput.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "");
                    break;
                }
                if (AppUtils.hasTripleSequence(pwd)) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "密码连续、重复的数字或字母不得超过3个");
                    break;
                }
                if (!AppUtils.isValidPassword(pwd)) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "密码格式有误");
                    break;
                }
                // The dialog is left showing; FindPwdByPhoneCallback gets this activity for the
                // response.
                loadingDialog.showCenter("");
                // The phone, user name and new password are RSA-encrypted, and the code is sent
                // unencrypted.
                String userPhone = RsaCipher.encrypt(phone);
                String cUserName = RsaCipher.encrypt(userName);
                String newPwd = RsaCipher.encrypt(pwd);
                AppUtils.postJsonMediaType("", "https://service.example/m026/shell/command",
                        PasswordParamsHelper.parseParams("ResetPasswordByMobile", userPhone, code, cUserName, newPwd),
                        new FindPwdByPhoneCallback(FindPwdByPhoneActivity.this));
                break;
        }
    }

    /**
     * 60 seconds total with one-second ticks, started only from sendCode.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (binding.noticeText != null) {
                // Dividing by 1001 turns 59,999 ms into 59 and 999 ms into 0.
                binding.noticeText.setText(ReaderHelper.buildRetryHint((int) (millisUntilFinished / 1001)));
            }
        }

        @Override
        public void onFinish() {
            binding.noticeText.setEnabled(true);
            binding.noticeText.setText("");
            // Resetting the flag lets the next sendCode start a fresh countdown.
            codeSent = false;
        }
    };

    @Override
    public void onBackPressed() {
        // When the input page is showing, back returns to the first page; otherwise the screen
        // slides out.
        if (binding.switcher != null && binding.switcher.getDisplayedChild() != 0)
            binding.switcher.setDisplayedChild(0);
        else ActivityFinisher.finishWithSlideOut(this);
    }

    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guarded so a second success broadcast during closing does not call finish again.
            if (!isFinishing()) {
                finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(this, finishReceiver);
    }
}
