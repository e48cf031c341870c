/*
 * Lets a user who cannot receive a code reach customer service, either by dialing or by submitting
 * a contact phone or email. On submit the account is validated, then a feedback request is posted
 * as JSON with the user name and the device's Android version. FindPwdByServiceCallback handles
 * the reply.
 */
package com.drarorel.reader.core.account.main.activity;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;

import app.ui.base2.ConditionalStatusBarActivity;

import app.dialog2.LoadingDialog2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.callback2.FindPwdByServiceCallback;

import app.databinding.ByServiceBaseBinding;

import app.launcher.ActivityFinisher;

import app.reader.util.ReaderHelper;

import app.util.AppUtils;

import app.util2.DensityUtils;
import device.VersionInfo;

import util.StringUtil;

public class FindPwdByServiceActivity extends ConditionalStatusBarActivity implements View.OnClickListener {
    public ByServiceBaseBinding binding;
    /**
     * Read from the "name" extra and sent with the feedback so the request names the account.
     */
    public String userName;
    public LoadingDialog2 loadingDialog;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_pwd_by_service);
        // binding must be set here before init writes the password hint.
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        userName = getIntent().getStringExtra("name");
        binding.infoText.setText(ReaderHelper.buildPasswordHint(userName));
        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.by_service_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.by_service_call:
                AppUtils.dialPhone(this, "");
                break;
            case R.id.by_service_submit:
                String account = binding.usernameInput.getText().toString();
                // Checks run in order and stop at the first failure: empty, neither email nor
                // mobile format, then no network.
                if (TextUtils.isEmpty(account)) {
                    com.lanvarix.utils.library.ToastUtils.showWarningToast(this, "手机号或邮箱为空");
                    break;
                }
                if (!DensityUtils.isEmail(account) && !DensityUtils.isMobile(account)) {
                    com.lanvarix.utils.library.ToastUtils.showWarningToast(this, "邮箱或手机号格式不正确");
                    break;
                }
                if (!AppUtils.isNetworkConnected(this)) {
                    com.lanvarix.utils.library.ToastUtils.showWarningToast(this, "");
                    break;
                }
                // The keyboard is hidden and the dialog shown only after every check passes.
                DensityUtils.hideKeyboard(this);
                loadingDialog.showCenter("");
                // 获取调用手机系统版本号
                String email = (DensityUtils.isEmail(account) ? account : "");
                String phone = (DensityUtils.isMobile(account) ? account : "");
                String version = StringUtil.newBuilder("Android Version：").append(VersionInfo.getVersion(this)).toString();
                // 意见反馈提交地址
                String url = "https://service.example/api/feedback/submit.html";
                // LinkedHashMap keeps insertion order, so the JSON keys appear in the order they
                // are put.
                Map<String, String> params = new LinkedHashMap<>();
                // Base64 NO_WRAP keeps the encoded values free of line breaks inside the JSON
                // strings.
                params.put("content", Base64.encodeToString("".getBytes(), Base64.NO_WRAP));
                params.put("phone", phone);
                params.put("email", email);
                params.put("other", "");
                params.put("userName", userName);
                params.put("title", Base64.encodeToString("".getBytes(), Base64.NO_WRAP));
                params.put("product", "");
                // The version text, including the "Android Version：" prefix, is Base64-encoded
                // before sending.
                params.put("version", Base64.encodeToString(version.getBytes(), Base64.NO_WRAP));
                AppUtils.postJsonSimple(url, JSON.toJSONString(params), new FindPwdByServiceCallback(this));
                break;
        }
    }
}
