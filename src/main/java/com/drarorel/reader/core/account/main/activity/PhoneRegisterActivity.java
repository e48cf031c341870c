/*
 * Completes phone-number registration. init shows the phone number from the intent and at once
 * requests an SMS code, which starts a 60-second countdown and disables mButtonB. The confirm
 * click checks that a code was requested, that it has six characters and that the password is
 * present and valid. It then posts the RSA-encrypted password and phone with the code and the
 * GuidManager identifier, and PhoneRegisterResponseHandler handles the response. The same
 * identifier is sent with both the code request and the registration.
 */
package com.drarorel.reader.core.account.main.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;

import app.ui.list.CommonUtils;

import app.ui.base2.ConditionalStatusBarActivity;

import app.dialog2.LoadingDialog2;

import app.callback2.PhoneRegisterResponseHandler;

import okhttp3.Headers;

import app.databinding.EditFormBindingBase;

import util.StringUtil;
import common.ImageUtils;
import http.HttpCallback;
import crypto.RsaCipher;
import log.Logger2;
import app.util.AppUtils;
import app.session.GuidManager;

import com.lanvarix.utils.library.ToastUtils;

public class PhoneRegisterActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    public LoadingDialog2 loadingDialog;

    public String password;
    public String phone;
    public EditFormBindingBase binding;
    /**
     * Set by requestSmsCode; because init calls that method, the flag is already true when the
     * form appears.
     */
    public boolean codeSent = false;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_register);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        phone = getIntent().getStringExtra("phone");
        binding.mLabel.setText(phone);
        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
        requestSmsCode();
    }

    public final void requestSmsCode() {
        codeSent = true;
        // The timer starts before the request is sent and does not depend on its result, so a
        // failed request still locks the button for the full interval.
        countDownTimer.start();
        binding.mButtonB.setEnabled(false);
        binding.mButtonB.setTextColor(getColor(R.color.cbfbfbf));
        String guid = GuidManager.getGuid();
        // The phone number and identifier go in the query string; the response is only logged, and
        // nothing here stores or checks the code that was sent.
        AppUtils.get("", "https://reader-api.example/m026/sms/security/code?mobile=" + phone + "&identifier=" + guid, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageUtils.concat("", e));
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                Logger2.log(StringUtil.concat("alex success", (String) response));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.phone_register_back_view) {
            onBackPressed();
        } else if (i == R.id.phone_register_get_code) {
            requestSmsCode();
        } else if (i == R.id.phone_register_confirm) {
            // Both inputs are trimmed, so a code with surrounding spaces still counts as six
            // characters.
            password = CommonUtils.getTrimmedText(binding.mInputB);
            String code = CommonUtils.getTrimmedText(binding.mInputA);
            if (!codeSent) {
                ToastUtils.showInfoToast(this, "");
            } else if (code.length() != 6) {
                ToastUtils.showInfoToast(this, "验证码位数有误");
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils.showInfoToast(this, "");
            } else {
                if (AppUtils.hasTripleSequence(password)) {
                    ToastUtils.showErrorToast(this, "密码连续、重复的数字或字母不得超过3个");
                    return;
                }
                if (!AppUtils.isValidPassword(password)) {
                    ToastUtils.showInfoToast(this, "");
                    return;
                }
                loadingDialog.showCenter("");
                JSONObject params = new JSONObject();
                params.put("Captcha", code);
                params.put("RegType", "mobile");
                params.put("product", "");
                params.put("identifier", GuidManager.getGuid());
                params.put("UserPassword", RsaCipher.encrypt(password));
                // The phone number is sent encrypted twice, as both the user name and the
                // telephone.
                params.put("UserName", RsaCipher.encrypt(phone));
                params.put("Telephone", RsaCipher.encrypt(phone));
                AppUtils.postJsonSimple("https://reader-api.example/m014/api/user/register",
                        params.toJSONString(), new PhoneRegisterResponseHandler(this));
            }
        }
    }

    // Counts down the resend interval on the code button
    public final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onFinish() {
            // When the countdown ends, the button is enabled and its text colour restored, undoing
            // the changes requestSmsCode made.
            binding.mButtonB.setEnabled(true);
            binding.mButtonB.setText("");
            binding.mButtonB.setTextColor(getResources().getColor(R.color.c000000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so for example 45800 ms left shows "45".
            binding.mButtonB.setText((millisUntilFinished / 1000) + "");
        }
    };
}
