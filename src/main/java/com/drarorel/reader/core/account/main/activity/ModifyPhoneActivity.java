/*
 * Shows a screen that offers either account cancellation or phone-number rebinding, chosen by the
 * TYPE intent extra read in init, and opens a web page for the chosen action. beforeSetContent
 * must run first, because init and both handlers use the binding it creates. Long-pressing a bound
 * view copies the notice text to the clipboard.
 */
package com.drarorel.reader.core.account.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;

import com.lanvarix.utils.library.ToastUtils;

import app.ui.base2.ConditionalStatusBarActivity;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import app.databinding.ActionItemBinding;

public class ModifyPhoneActivity extends ConditionalStatusBarActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Kept after init because onClick reuses it to pick the web page title; a null extra never
     * equals the compared constant, so it takes the rebinding branch.
     */
    public String intentType;
    public ActionItemBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_phone);
        binding.setClickHandler(this);
        binding.setLongClickHandler(this);
    }

    @Override
    public void init() {
        intentType = getIntent().getStringExtra("TYPE");
        if ("".equals(intentType)) {
            binding.actionView.setText("");
            binding.titleView.setText("注销账号，请点击下方链接");
        } else {
            binding.actionView.setText("更换绑定手机号");
            binding.titleView.setText("更换绑定手机号，请点击下方链接");
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.logout_account_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (i == R.id.logout_account_url) {
            ActivityLauncher.launchCommonWebView(this, "".equals(intentType) ? "" : "更换绑定手机号", "", false);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Every long click routed here copies noticeView's text, whichever view was pressed;
        // returning true consumes the event so no click fires on release.
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("Label", binding.noticeView.getText()));
        ToastUtils.showShortToast(this, "");
        return true;
    }
}
