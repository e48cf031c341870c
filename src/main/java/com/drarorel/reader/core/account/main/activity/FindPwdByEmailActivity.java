/*
 * Lets a user reset a forgotten password through a code sent to their email. The first page of
 * mSwitcher asks whether the masked address can receive mail; "yes" moves to the second page and
 * sends the code, and "no" hands off to the customer-service screen. sendCode, codeSent and
 * countDownTimer work together so the resend button stays disabled for 60 seconds. Submitting
 * checks the code and new password locally, then posts an RSA-encrypted reset request. A local
 * broadcast received on success closes the screen.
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

import app.callback2.FindPwdByEmailCallback;
import app.callback2.FocusVisibilityListener;
import app.callback2.ClearButtonTextWatcher;

import app.databinding.LoginFormBindingBase;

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

public class FindPwdByEmailActivity extends ConditionalStatusBarActivity implements View.OnClickListener {
    public LoginFormBindingBase binding;
    public LoadingDialog2 loadingDialog;
    /**
     * Filled from the "name" and "email" extras; both stay null when the intent has no extras
     * bundle.
     */
    public String email;
    public String userName;
    /**
     * Tracks the show/hide password toggle; it starts hidden, matching the password input type
     * used when it is hidden.
     */
    public boolean passwordVisible = false;

    @Override
    public void beforeSetContent() {
        // binding is assigned here, and init, onClick and both timer callbacks depend on it being
        // set first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_pwd_by_email);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userName = bundle.getString("name");
            email = bundle.getString("email");
        }
        // The watcher and focus listener both receive this activity, and the second input is the
        // one that holds the new password.
        binding.mSecondInput.addTextChangedListener(new ClearButtonTextWatcher(this));
        binding.mSecondInput.setOnFocusChangeListener(new FocusVisibilityListener(this, 0));
        binding.mHint.setText(ReaderHelper.buildPasswordHint(userName));
        TextView footer = binding.mFooter;
        CharSequence hint;
        try {
            String text = "" + email.substring(0, email.indexOf("@") > 1 ? 2 : 1) + "****"
                    + email.substring(email.lastIndexOf("@"))
                    + "}  的邮箱能否接收邮件？";
            HighlightTextBuilder builder = new HighlightTextBuilder(text);
            builder.setBrackets("{}");
            builder.highlightColor = -16730851;
            builder.normalColor = -13421773;
            hint = builder.build();
        } catch (Exception e) {
            // 邮箱无法打码时直接显示完整邮箱
            String text = StringUtil.concat("", email, "}  的邮箱能否接收邮件？");
            HighlightTextBuilder builder = new HighlightTextBuilder(text);
            builder.setBrackets("{}");
            builder.highlightColor = -16730851;
            builder.normalColor = -13421773;
            hint = builder.build();
        }
        footer.setText(hint);
        // Created once and only shown on submit; it is handed to the reset callback through the
        // activity.
        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
        // 注册找回密码成功后关闭页面的广播
        IntentFilter intentFilter = new IntentFilter("com.drarorel.reader.find.pwd.success");
        // Paired with the unregister call in onDestroy, so the receiver lives exactly as long as
        // the activity.
        AppUtils.registerLocalReceiver(this, finishReceiver, intentFilter);
    }

    /**
     * True while a countdown is running; it is cleared only by the timer's onFinish.
     */
    public boolean codeSent = false;

    /**
     * Starts the timer and disables mHeader only on the first call of a countdown, but posts a
     * SendCode request on every call. The account type argument is 0 here, while the phone screen
     * passes 1. The response is only logged, so a failed send does not stop the countdown.
     */
    public final void sendCode() {
        if (!codeSent) {
            countDownTimer.start();
            binding.mHeader.setEnabled(false);
        }
        codeSent = true;
        String params = PasswordParamsHelper.parseParams("SendCode", userName, 0);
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
            case R.id.find_pwd_by_email_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.find_pwd_by_email_btn_yes:
                // The code page is shown before the request is sent, so the countdown is visible
                // as soon as it starts.
                binding.mSwitcher.setDisplayedChild(1);
                sendCode();
                break;
            case R.id.find_pwd_by_email_btn_no:
                ActivityLauncher.launchFindPwdByService(this, userName);
                break;
            case R.id.find_pwd_by_email_clean_pwd:
                binding.mSecondInput.setText("");
                break;
            case R.id.find_pwd_by_email_get_code:
                sendCode();
                break;
            case R.id.find_pwd_by_email_look_pwd:
                passwordVisible = !passwordVisible;
                // The cursor position is saved because changing the input type can move the
                // selection; it is restored right after.
                int position = binding.mSecondInput.getSelectionStart();
                binding.mSecondInput.setInputType(passwordVisible ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                binding.mSecondInput.setSelection(position);
                break;
            case R.id.find_pwd_by_email_finish:
                // The code comes from mFirstInput and the new password from mSecondInput. Checks
                // run in order and stop at the first failure: empty code, empty password, password
                // equal to the email, runs of repeated or consecutive characters, then the format
                // rule.
                String code = binding.mFirstInput.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "");
                    break;
                }
                String pwd = binding.mSecondInput.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "");
                    break;
                }
                if (pwd.equals(email)) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "密码不能与邮箱名称相同");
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
                // The dialog stays up after this method returns; FindPwdByEmailCallback receives
                // the activity to deal with the response.
                loadingDialog.showCenter("");
                // The user name, new password and email are each RSA-encrypted, while the code is
                // sent as typed.
                String cUserName = RsaCipher.encrypt(userName);
                String cNewPwd = RsaCipher.encrypt(pwd);
                AppUtils.postJsonMediaType("", "https://service.example/m026/shell/command",
                        PasswordParamsHelper.parseParams("ResetPasswordByEmail", RsaCipher.encrypt(email), code, cUserName, cNewPwd),
                        new FindPwdByEmailCallback(FindPwdByEmailActivity.this));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the code page, back returns to the first page instead of closing the screen.
        if (binding.mSwitcher.getDisplayedChild() != 0)
            binding.mSwitcher.setDisplayedChild(0);
        else ActivityFinisher.finishWithSlideOut(this);
    }

    /**
     * Runs for 60 seconds and ticks once a second. It is built at field initialisation but only
     * started from sendCode.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is divided by 1001, not 1000, for example 59,999 ms gives 59 and
            // 1,500 ms gives 1.
            binding.mHeader.setText(ReaderHelper.buildRetryHint((int) (millisUntilFinished / 1001)));
        }

        @Override
        public void onFinish() {
            binding.mHeader.setEnabled(true);
            binding.mHeader.setText("");
            // Clearing the flag lets the next sendCode restart the countdown.
            codeSent = false;
        }
    };

    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The isFinishing check skips finish when the activity is already closing.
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
