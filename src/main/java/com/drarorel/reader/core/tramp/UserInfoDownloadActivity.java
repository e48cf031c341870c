/*
 * Offers a download of the user's data: the download button shows a loading dialog and issues a
 * GET whose result is handed to DownloadCallback, which receives this activity twice. The back
 * button delegates to onBackPressed.
 */
package com.drarorel.reader.core.tramp;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;

import callback.DownloadCallback;

import app.ui.base2.ConditionalStatusBarActivity;

import app.dialog2.LoadingDialog2;

import app.databinding.ImageTextBindingBase;

import app.util.AppUtils;

public class UserInfoDownloadActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public LoadingDialog2 progressDialog;

    @Override
    public void beforeSetContent() {
        ImageTextBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_userinfo_download);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        // Created in init, so onClick relies on init having run first.
        progressDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.download_userinfo:
                progressDialog.showCenter("");
                AppUtils.get("", "https://api.example/m014/user_private/download", new DownloadCallback(this, this));
                break;
            default:
                break;
        }
    }
}
