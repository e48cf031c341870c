/*
 * A settings screen that shows the cache size, opens sub-screens and web pages, shares the app,
 * checks for updates and logs out. A local broadcast receiver, registered in init and unregistered
 * in onDestroy, closes the screen on the quit action and refreshes the cache line and account
 * section on login. The section in containerLayout is visible only while a user is logged in.
 */
package com.drarorel.reader.core.tramp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.AccountManagerActivity;
import com.drarorel.reader.core.account.main.activity.MineAccountActivity;

import app.ui.base2.ConditionalStatusBarActivity;

import app.dialog2.ClearCacheDialog;

import app.databinding.SettingBindingBase;

import app.util.AppUtils;

import app.share.ShareUtils;

import app.update.AppUpdater;
import app.update.UpdateCheckCallback;

import account.AccountApi;

import app.session.UserPrefs;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import com.lanvarix.utils.library.ToastUtils;

import java.math.BigDecimal;

public class SettingActivity extends ConditionalStatusBarActivity implements View.OnClickListener, ClearCacheDialog.ClearCacheListener {
    public static final int DEFAULT_CODE = 0;
    public SettingBindingBase binding;
    public LoginStateReceiver loginStateReceiver;

    /**
     * External cache is counted only when external storage is mounted. The byte total is turned
     * into MB, and the unit comes from dividing by 1024 again. For example, 1,572,864 bytes is
     * 1.5, which is below 1 after a further division, so it shows 1.50MB. 3 GiB is 3072 MB, then
     * 3, then 3/1024 < 1, so it shows 3.00GB. Values round half up to two decimals.
     */
    public final void updateCacheSize() {
        long folderSize = AppUtils.folderSize(getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) folderSize += AppUtils.folderSize(getExternalCacheDir());
        double size = (folderSize / 1024.0 / 1024.0);
        double dataSize = size / 1024.0;
        if (dataSize < 1.0) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(size));
            binding.cacheSizeText.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB");
        } else {
            double gigaBytesSize = dataSize / 1024.0;
            if (gigaBytesSize < 1.0) {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(dataSize));
                binding.cacheSizeText.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB");
            } else {
                BigDecimal bigDecimal = BigDecimal.valueOf(gigaBytesSize);
                binding.cacheSizeText.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB");
            }
        }
        binding.containerLayout.setVisibility(UserPrefs.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    /**
     * An intent with no action, or with any action besides these two, is ignored.
     */
    public class LoginStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if ("com.drarorel.reader.user.quit.success".equals(intent.getAction())) {
                    ActivityFinisher.finishWithSlideOut(SettingActivity.this);
                } else if ("com.drarorel.reader.user.login.success".equals(intent.getAction())) {
                    updateCacheSize();
                }
            }
        }
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        loginStateReceiver = new LoginStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.user.login.success");
        filter.addAction("com.drarorel.reader.user.quit.success");
        // Registered before the first size update so a login broadcast that arrives afterwards
        // refreshes the view.
        AppUtils.registerLocalReceiver(this, loginStateReceiver, filter);
        updateCacheSize();
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.back_view) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.setting_clear_cache) {
            ClearCacheDialog dialog = new ClearCacheDialog();
            dialog.listener = this;
            // This activity is set as the dialog's listener; the dialog can be cancelled.
            dialog.setGravity(Gravity.CENTER).setAnimation(0).setCancelAble(true).show(getSupportFragmentManager());
        } else if (id == R.id.setting_share) {
            String title, text;
            title = "示例阅读";
            text = "我发现了一款很棒的应用—示例阅读！我用它创建了自己的阅览室，看杂志、读报纸、找文章，以及情报推送服务，非常有用！下载:https://read.example/appdownload.html";
            ShareUtils.showShareBox(this, title, text, "https://read.example/appdownload.html");
        } else if (id == R.id.setting_update) {
            // Builds a version-validation request that carries the installed versionCode, or -1 if
            // the package name is empty or not found, and passes the response to
            // UpdateCheckCallback. checkState and UpdateMode are static, so they are set on
            // AppUpdater itself before the request. Without a network connection an error toast is
            // shown instead.
            if (AppUtils.isNetworkConnected(this)) {
                AppUpdater updater = new AppUpdater(this);
                AppUpdater.checkState = 4;
                AppUpdater.UpdateMode = 1;
                Context context = AppUpdater.appContext;
                StringBuilder builder = new StringBuilder().append("https://bcd.example/")
                        .append("api/version/validation.html?version=");
                String packageName = context.getPackageName();
                int versionCode = -1;
                if (!AppUtils.isEmpty(packageName)) {
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                AppUtils.get("V5", builder.append(versionCode).append("&platform=reader&app=YOUR_APP_ID").toString(),
                        new UpdateCheckCallback(updater));
            } else {
                ToastUtils.showErrorToast(getApplicationContext(), "网络连接错误");
            }
        } else if (id == R.id.setting_aboutus) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (id == R.id.download_userinfo) {
            // Downloading user info and account management both require login; otherwise the login
            // screen opens.
            if (UserPrefs.isLoggedIn()) {
                Intent intent = new Intent(this, UserInfoDownloadActivity.class);
                startActivity(intent);
            } else {
                ActivityLauncher.launchLogin(this);
            }
        } else if (id == R.id.account_manage) {
            if (UserPrefs.isLoggedIn()) {
                Intent intent = new Intent(this, AccountManagerActivity.class);
                startActivity(intent);
            } else {
                ActivityLauncher.launchLogin(this);
            }
        } else if (id == R.id.setting_privacy) {
            Intent intent = new Intent(this, PrivacySettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.declare_agreement) {
            ActivityLauncher.launchCommonWebView(this, "示例平台使用协议", "https://wap.example/touch/web/appagreement.html", false);
        } else if (id == R.id.declare_privacy) {
            ActivityLauncher.launchCommonWebView(this, "隐私政策", "https://read.example/web/appPrivacy.html", false);
        } else if (id == R.id.setting_switch) {
            Intent intent = new Intent(this, MineAccountActivity.class);
            startActivity(intent);
        } else if (id == R.id.setting_logout) {
            // Logs out with a null callback, resets the local user, sends the quit notification,
            // then opens login and closes this screen.
            AccountApi.logout(null);
            UserPrefs.initUser();
            AppUtils.notifyQuitSuccess();
            ActivityLauncher.launchLogin(SettingActivity.this);
            ActivityFinisher.finishWithSlideOut(SettingActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that init registered, so it stops receiving broadcasts after
        // destroy.
        AppUtils.unregisterLocalReceiver(this, loginStateReceiver);
    }
}
