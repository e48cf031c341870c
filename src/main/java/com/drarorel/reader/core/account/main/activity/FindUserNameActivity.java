/*
 * Looks up a forgotten user name by the email tied to the account. Input changes go to
 * FindUserNameTextWatcher. Submitting validates the email and posts a GetUserNameByEmail command
 * as JSON. FindUserNameCallback receives the activity to process the answer.
 */
package com.drarorel.reader.core.account.main.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;

import app.ui.base2.ConditionalStatusBarActivity;

import app.dialog2.LoadingDialog2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.callback2.FindUserNameTextWatcher;
import app.callback2.FindUserNameCallback;

import app.databinding.InputDialogBinding;

import app.launcher.ActivityFinisher;

import app.util.AppUtils;

import app.util2.DensityUtils;

public class FindUserNameActivity extends ConditionalStatusBarActivity implements View.OnClickListener {
    public LoadingDialog2 loadingDialog;
    public InputDialogBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_user_name);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        // The watcher is given the activity, so it can act on its views while the user types.
        binding.mInputEdit.addTextChangedListener(new FindUserNameTextWatcher(this));
        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
        if (binding.secondButton != null) {
            // The button starts enabled only if its own current text passes the email check.
            binding.secondButton.setEnabled(AppUtils.isValidEmail(binding.secondButton.getText().toString()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_username_back:
            // Both the back and the login buttons just close this screen.
            case R.id.find_user_name_login:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.find_user_name_submit:
                // The empty and format checks return early, before the dialog is shown or a
                // request is sent.
                if (TextUtils.isEmpty(binding.mInputEdit.getText())) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "");
                    return;
                }
                if (!AppUtils.isValidEmail(binding.mInputEdit.getText().toString())) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "");
                    return;
                }
                loadingDialog.showCenter("");
                DensityUtils.hideKeyboard(this);
                // The map becomes a JSON object with Command first and then Parameter.
                Map<String, String> param = new LinkedHashMap<>();
                param.put("Command", "GetUserNameByEmail");
                // The format check runs on the untrimmed text, but the trimmed email is what gets
                // sent.
                param.put("Parameter", binding.mInputEdit.getText().toString().trim());
                AppUtils.postJsonMediaType("", "https://service.example/m026/shell/command", JSON.toJSONString(param), new FindUserNameCallback(FindUserNameActivity.this));
                break;
        }
    }
}
