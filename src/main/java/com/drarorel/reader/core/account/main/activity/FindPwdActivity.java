/*
 * Starts password recovery by taking a username and opening CheckUserDialog with it.
 * beforeSetContent inflates the layout through data binding, with this activity as click handler.
 * init registers a local broadcast receiver for the find-password success action; when that
 * broadcast arrives, the receiver finishes this screen. onDestroy unregisters the receiver.
 */
package com.drarorel.reader.core.account.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;

import app.ui.base2.ConditionalStatusBarActivity;
import app.dialog2.CheckUserDialog;
import app.databinding.InputUsernameBinding;
import app.util.AppUtils;
import app.launcher.ActivityFinisher;

public class FindPwdActivity extends ConditionalStatusBarActivity implements View.OnClickListener {
    public InputUsernameBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_pwd);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        // Only local broadcasts with exactly this action reach finishReceiver.
        IntentFilter intentFilter = new IntentFilter("com.drarorel.reader.find.pwd.success");
        AppUtils.registerLocalReceiver(this, finishReceiver, intentFilter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.find_pwd_back_view) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.find_pwd_next_view) {
            Editable text = binding.usernameEdit.getText();
            String userName = text.toString().trim();

            // Emptiness is checked on the trimmed text, and the dialog receives the trimmed
            // username.
            if (TextUtils.isEmpty(userName)) {
                com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "用户名为空");
            } else {
                CheckUserDialog.newInstance(getSupportFragmentManager()).showWithParameter(binding.usernameEdit.getText().toString().trim());
            }
        }
    }

    /**
     * The isFinishing check avoids calling finish a second time when the screen is already
     * closing.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                finish();
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the receiver registered in init active for the whole life of
        // the activity.
        AppUtils.unregisterLocalReceiver(this, finishReceiver);
    }

}
