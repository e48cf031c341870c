/*
 * Lets a logged-in user change the password. The submit click checks the old-password field
 * (inputView2) and the new-password field (inputView1). It then submits at once or, after ten or
 * more recorded failures, first opens CheckCodeActivity and submits only when that returns OK.
 * submitPasswordChange RSA-encrypts the login name and both passwords and posts them. A reported
 * success clears the failure count and resets the session; a reported failure raises and stores
 * the count. beforeSetContent must run before init, which attaches focus listeners and text
 * watchers to the bound fields.
 */
package com.drarorel.reader.core.account.main.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.utils.params.PasswordParamsHelper;

import com.lanvarix.utils.library.ToastUtils;

import app.ui.base2.ConditionalStatusBarActivity;

import app.dialog2.CheckUserDialog;
import app.dialog2.LoadingDialog2;
import app.dialog2.NoticeDialog;

import app.callback2.ModifyPwdConfirmWatcher;
import app.callback2.ModifyPwdWatcher;
import app.callback2.UiCallback;

import okhttp3.Headers;

import app.databinding.FormBaseBinding;

import util.StringUtil;
import http.HttpCallback;
import crypto.RsaCipher;
import log.Logger2;
import prefs.BindStore;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.database.AccountDao;
import app.launcher.ActivityFinisher;

public class ModifyPwdActivity extends ConditionalStatusBarActivity implements View.OnClickListener, View.OnFocusChangeListener {

    public static final int DEFAULT_STATE = 0;
    public FormBaseBinding binding;
    public LoadingDialog2 loadingDialog;

    /**
     * Toggled by the eye buttons; both flags start false, so both fields begin masked.
     */
    public boolean newPwdVisible;
    public boolean oldPwdVisible;
    /**
     * Failed server attempts: loaded in init, raised on each rejected change and compared with 10
     * to decide whether a code check comes first.
     */
    public int passwordErrorCount = 0;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_pwd);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        // Read once here from the "user" store with default 0; later writes go through UserPrefs,
        // not through this call.
        passwordErrorCount = BindStore.getInt(ReaderApplication.getAppContext(), "user", "user", "password.error.count", 0);

        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());

        binding.inputView1.setOnFocusChangeListener(this);
        binding.inputView2.setOnFocusChangeListener(this);
        binding.inputView1.addTextChangedListener(new ModifyPwdWatcher(this));
        binding.inputView2.addTextChangedListener(new ModifyPwdConfirmWatcher(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 601 is the request code used when CheckCodeActivity is launched below; any other request
        // or a cancelled result leaves the form as it is.
        if (requestCode == 601 && resultCode == RESULT_OK) {
            submitPasswordChange();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.modify_pwd_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (i == R.id.modify_pwd_submit_btn) {
            // Checks run in a fixed order and stop at the first failure, each with its own toast:
            // old empty, old format, new empty, new equal to login name, repeated run, new format.
            if (TextUtils.isEmpty(binding.inputView2.getText().toString())) {
                ToastUtils.showErrorToast(this, "");
                return;
            }
            String oldPassword = binding.inputView2.getText().toString();
            // The old password must be 6 to 20 characters and pass the StringUtil pattern check;
            // for example, a 5-character entry is rejected here before the new field is looked at.
            if (oldPassword.length() < 6 || oldPassword.length() > 20 || !StringUtil.matches("", oldPassword)) {
                ToastUtils.showErrorToast(this, "旧密码格式有误");
                return;
            }
            if (TextUtils.isEmpty(binding.inputView1.getText().toString())) {
                ToastUtils.showErrorToast(this, "");
                return;
            }
            String username = UserPrefs.getLoginName();
            // equals is called on the session login name, so this step relies on that name being
            // non-null.
            if (username.equals(binding.inputView1.getText().toString())) {
                ToastUtils.showErrorToast(this, "密码不能与用户名相同");
                return;
            }
            if (AppUtils.hasTripleSequence(binding.inputView1.getText().toString())) {
                ToastUtils.showErrorToast(this, "新密码连续、重复的数字或字母不得超过3个");
                return;
            }
            if (!AppUtils.isValidPassword(binding.inputView1.getText().toString())) {
                ToastUtils.showErrorToast(this, "新密码格式有误");
                return;
            }
            // After too many failed attempts a verification code is required first
            if (10 > passwordErrorCount) {
                submitPasswordChange();
            } else {
                // At 10 or more failures, for example a count of 10, the change waits until
                // onActivityResult receives code 601 with RESULT_OK.
                Intent intent = new Intent(this, CheckCodeActivity.class);
                startActivityForResult(intent, 601);
            }
        } else if (i == R.id.modify_pwd_look_old_pwd) {
            oldPwdVisible = !oldPwdVisible;
            // Changing the input type moves the caret, so its position is saved and restored to
            // keep editing where it was.
            int cursorIndex = binding.inputView2.getSelectionStart();
            binding.inputView2.setInputType(oldPwdVisible ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            binding.inputView2.setSelection(cursorIndex);
        } else if (i == R.id.modify_pwd_look_new_pwd) {
            newPwdVisible = !newPwdVisible;
            int cursorIndex = binding.inputView1.getSelectionStart();
            binding.inputView1.setInputType(newPwdVisible ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            binding.inputView1.setSelection(cursorIndex);
        } else if (i == R.id.modify_pwd_forget_pwd) {
            // Opens the forgot-password dialog, passing the current login name.
            CheckUserDialog.newInstance(getSupportFragmentManager()).showWithParameter(UserPrefs.getLoginName());
        } else if (i == R.id.modify_pwd_clean_old_pwd) {
            binding.inputView2.setText("");
        } else if (i == R.id.modify_pwd_clean_new_pwd) {
            binding.inputView1.setText("");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int i = v.getId();
        // A field's clear icon shows only while that field has focus and holds text; losing focus
        // hides it even if text remains.
        if (i == R.id.modify_pwd_input_new_pwd) {
            binding.firstIcon.setVisibility((hasFocus && binding.inputView1.getText().length() > 0) ? View.VISIBLE : View.GONE);
        } else if (i == R.id.modify_pwd_input_old_pwd) {
            binding.secondIcon.setVisibility((hasFocus && binding.inputView2.getText().length() > 0) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads both fields at call time, so when it is reached from onActivityResult it sends
     * whatever the fields hold after the code check returns.
     */
    public final void submitPasswordChange() {
        loadingDialog.showCenter("");
        String params = PasswordParamsHelper.parseParams("ModifyPassword",
                RsaCipher.encrypt(UserPrefs.getLoginName()), RsaCipher.encrypt(binding.inputView2.getText().toString()),
                RsaCipher.encrypt(binding.inputView1.getText().toString()));
        // A network failure only closes the loading dialog: there is no toast and the failure
        // count does not change.
        AppUtils.postJsonMediaType("", "https://reader-api.example/m026/shell/command", params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String content = (String) response;
                try {
                    Logger2.log("" + content);
                    loadingDialog.dismissAllowingStateLoss();
                    JSONObject object = JSON.parseObject(content);
                    // Only an error value of 1 leads to reading content; any other value shows a
                    // generic toast and leaves the count untouched.
                    if (object.getIntValue("error") == 1) {
                        boolean success = object.getJSONObject("content").getBooleanValue("Success");
                        String msg = object.getJSONObject("content").getString("Message");
                        if (success) {
                            // The count is reset only when it is above zero, which skips a
                            // needless write.
                            if (passwordErrorCount > 0) {
                                UserPrefs.setPasswordErrorCount(0);
                            }
                            // Resets the session through initUser, calls notifyQuitSuccess,
                            // deletes the AccountDao record for the login name, then shows a
                            // NoticeDialog whose callback is UiCallback with code 1.
                            UserPrefs.initUser();
                            AppUtils.notifyQuitSuccess();
                            AccountDao.getInstance().deleteByRealName(UserPrefs.getLoginName());
                            NoticeDialog.newInstance("",
                                    "", new UiCallback(ModifyPwdActivity.this, 1)).show(getSupportFragmentManager());
                        } else {
                            // Each rejected change, for example taking the count from 9 to 10, is
                            // stored so that the next submit needs the code check.
                            passwordErrorCount++;
                            UserPrefs.setPasswordErrorCount(passwordErrorCount);
                            ToastUtils.showErrorToast(ModifyPwdActivity.this, msg);
                        }
                    } else {
                        ToastUtils.showErrorToast(ModifyPwdActivity.this, "");
                    }
                } catch (Exception e) {
                    ToastUtils.showErrorToast(ModifyPwdActivity.this, "");
                }
            }
        });
    }
}
