/*
 * Lets a logged-in user link a phone number to their account. The screen shows the login name and
 * cached avatar, asks the server to send an SMS code to the typed number, then posts the number,
 * the code and the login name to the bind endpoint. init registers this activity as text watcher
 * on both inputs, so every edit decides again whether the bind button is enabled and whether the
 * clear icon shows. Requesting a code starts a 60-second countdown that disables the request
 * button and relabels it until onFinish enables it again. Server replies go to
 * BindPhoneSmsCallback and BindPhoneResponseHandler, which are given this activity.
 */
package com.drarorel.reader.core.account.main.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.list.CommonUtils;
import app.ui.base2.StatusBarActivity;
import app.callback2.BindPhoneSmsCallback;
import app.callback2.BindPhoneResponseHandler;
import app.util.AppUtils;
import app.util2.DensityUtils;
import inject.ActivityInjector;
import avatar.AvatarCache;
import avatar.BitmapUtils;
import app.session.UserPrefs;
import app.launcher.ActivityFinisher;
import util.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class BindPhoneActivity extends StatusBarActivity implements TextWatcher {

    @BindView(R.id.bind_phone_username)
    public TextView mUserNameView;
    @BindView(R.id.bind_phone_icon)
    public CircleImageView mIconView;
    @BindView(R.id.bind_phone_input_mobile)
    public EditText mInputMobileView;
    @BindView(R.id.bind_phone_input_code)
    public EditText mInputCodeView;
    @BindView(R.id.bind_phone_get_code)
    public TextView mGetCodeView;
    @BindView(R.id.bind_phone_action)
    public TextView mBindActionView;
    @BindView(R.id.bind_phone_clear_mobile)
    public ImageView mClearView;
    @BindView(R.id.bind_phone_process)
    public LinearLayoutCompat mProcessView;

    /**
     * Static helper for code that holds a reference to this activity: it shows a short toast only
     * while the activity is not destroyed, so a call that arrives after destruction shows nothing.
     */
    public static void showToast(BindPhoneActivity activity, String msg) {
        if (!activity.isDestroyed()) {
            com.lanvarix.utils.library.ToastUtils.showShortToast(activity, msg);
        }
    }

    @OnClick({R.id.bind_phone_back, R.id.bind_phone_clear_mobile,
            R.id.bind_phone_get_code, R.id.bind_phone_action})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.bind_phone_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.bind_phone_clear_mobile:
                mInputMobileView.setText("");
                break;
            case R.id.bind_phone_get_code: {
                // The number is read trimmed and must pass DensityUtils.isMobile before anything
                // is sent; an invalid number only produces an error toast and starts no timer.
                String mobile = CommonUtils.getTrimmedText(mInputMobileView);
                if (DensityUtils.isMobile(mobile)) {
                    String url = "https://api.reader.example/m022/api/send/verifycode.html";
                    AppUtils.postJsonWithBody(url, StringUtil.mapOf("mobile", mobile), new BindPhoneSmsCallback(this));
                    // The countdown starts as soon as the request is posted, without waiting for
                    // its reply; together with disabling the button below, it blocks a new request
                    // for 60 seconds.
                    countDownTimer.start();

                    // Focus moves to the code field so the user can type the SMS code next.
                    mInputCodeView.requestFocus();
                    mGetCodeView.setEnabled(false);
                } else {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "手机号不合法");
                }
                break;
            }
            case R.id.bind_phone_action: {
                String phone = CommonUtils.getTrimmedText(mInputMobileView);
                // The number is checked again here because the bind button can be pressed on its
                // own; the code only has to be non-blank at this point.
                if (DensityUtils.isMobile(phone)) {
                    String code = CommonUtils.getTrimmedText(mInputCodeView);
                    if (!AppUtils.isBlank(code)) {
                        // The progress overlay is shown before the request; nothing in this class
                        // hides it again.
                        if (mProcessView != null) mProcessView.setVisibility(View.VISIBLE);

                        // LinkedHashMap keeps the body fields in the order mobile, verifyCode,
                        // username; the username comes from UserPrefs, not from the screen.
                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("mobile", phone);
                        params.put("verifyCode", code);
                        params.put("username", UserPrefs.getLoginName());
                        String url = "https://api.reader.example/m022/api/bind/usertomobile.html";
                        AppUtils.postJsonWithBody(url, params, new BindPhoneResponseHandler(this));
                    } else {
                        com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "验证码为空");
                    }
                } else {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "手机号不合法");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Both inputs share this watcher, so it reads both fields again instead of using s. Example:
     * with a valid number, code "1234" enables the bind button, and deleting one digit to leave
     * "123" disables it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mobile = mInputMobileView.getText().toString().trim();
        String code = mInputCodeView.getText().toString().trim();
        mBindActionView.setEnabled(
                DensityUtils.isMobile(mobile)
                        && DensityUtils.matchesRegex("\\d{4,8}$", code));

        // The clear icon follows the untrimmed length, so a field that holds only spaces still
        // shows it.
        mClearView.setVisibility(mInputMobileView.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * Runs 60000 ms in steps of 1000 ms; onTick relabels the request button with the time left,
     * and onFinish restores it as a resend button.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (mGetCodeView != null) {
                mGetCodeView.setText(AppUtils.formatLocale("%dS后重发", millisUntilFinished / 1001));
            }
        }

        @Override
        public void onFinish() {
            mGetCodeView.setEnabled(true);
            mGetCodeView.setText("重新发送");
        }
    };

    @Override
    public void init() {
        // Injection runs first because the lines below read the bound view fields.
        ActivityInjector.inject(this);
        setStatusBarDark(false);

        mInputCodeView.addTextChangedListener(this);
        mInputMobileView.addTextChangedListener(this);

        mUserNameView.setText(UserPrefs.getLoginName());
        String loginName = UserPrefs.getLoginName();
        String iconPath = AvatarCache.getAvatarPath(this, loginName);
        boolean isEmptyPath = AppUtils.isBlank(iconPath);
        // The default drawable is used when the cached avatar path is blank or no file exists
        // there.
        if (!isEmptyPath && CommonUtils.fileExists(iconPath)) {
            mIconView.setImageBitmap(BitmapUtils.loadBitmap(this, iconPath));
        } else {
            mIconView.setImageResource(R.drawable.user_default_icon);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back to the foreground, focus returns to the mobile input.
        if (mInputMobileView != null) {
            mInputMobileView.setFocusable(true);
            mInputMobileView.requestFocus();
        }
    }

}
