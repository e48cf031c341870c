/*
 * Manages the signed-in account: it shows the avatar and login name, opens the password, phone,
 * logout-account and switch-account screens, logs out, and replaces the avatar. The generated
 * binding wires the views and sends every click to OnClick. A new avatar comes through permission
 * and activity results: capture (request 0) or gallery pick (request 1) leads to a crop (request
 * 2) into the cached avatar path, after which the avatar is redrawn and uploaded. A quit broadcast
 * receiver, registered in init and unregistered in onDestroy, closes the screen.
 */
package com.drarorel.reader.core.account.main.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;

import account.AccountApi;

import avatar.AvatarCache;

import app.ui.base2.StatusBarActivity;

import util.StringUtil;

import app.callback2.AccountPermissionHelper;
import app.callback2.AppSettingsClickListener;
import app.callback2.AvatarUploadCallback;

import app.ui.list.CommonUtils;

import app.ui.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import engine.ScaleType;

import app.util2.MarketUtils;

import image.ImageLoader;

import java.io.File;
import java.util.LinkedHashMap;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;


import image.ImageOptions;

import app.permission.PermissionHelper;

import photo.AvatarSourceDialog;
import photo.ImageIntentHelper;

import app.session.UserPrefs;

import app.reader.util.ReaderHelper;

import app.util.AppUtils;

public class AccountManagerActivity extends StatusBarActivity {

    /**
     * Request code for image capture; the requestCode 0 branch of onActivityResult handles that
     * result.
     */
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.user_icon)
    public CircleImageView mIconView;
    @BindView(R.id.username)
    public AppCompatTextView mNameView;
    /**
     * Held in a field so onDestroy can unregister the instance that init registered.
     */
    public QuitReceiver quitReceiver;

    @OnClick({R.id.user_icon, R.id.account_manager_back, R.id.modify_pwd, R.id.modify_phone, R.id.logout_account, R.id.setting_switch, R.id.setting_logout})
    public void OnClick(View view) {
        // A single handler for all seven views wired by the generated binding; each case opens one
        // screen or runs logout.
        switch (view.getId()) {
            case R.id.account_manager_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.user_icon:
                AvatarSourceDialog dialog = new AvatarSourceDialog(this);
                // The source dialog gets an AccountPermissionHelper as its listener; the
                // permission-annotated methods below handle request codes 200 and 300.
                dialog.listener = new AccountPermissionHelper(this);
                dialog.show();
                break;
            case R.id.modify_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.modify_phone:
                if (!AppUtils.isBlank("更换绑定手机号")) {
                    Intent intent = new Intent(this, ModifyPhoneActivity.class);
                    intent.putExtra("TYPE", "更换绑定手机号");
                    startActivity(intent);
                }
                break;
            case R.id.logout_account:
                startActivity(new Intent(this, LogoutAccountActivity.class));
                break;
            case R.id.setting_switch:
                // Opens the account switcher and finishes this screen without animation, so it is
                // no longer on the back stack.
                startActivity(new Intent(this, MineAccountActivity.class));
                ActivityFinisher.finishWithoutAnimation(this);
                break;
            case R.id.setting_logout:
                // Logout order: server call, reset of the local user, then the quit broadcast so
                // listening screens react, then login is opened and this screen closes.
                // QuitReceiver here also receives that broadcast and finishes.
                AccountApi.logout(null);
                UserPrefs.initUser();
                AppUtils.notifyQuitSuccess();
                ActivityLauncher.launchLogin(this);
                ActivityFinisher.finishWithSlideOut(this);
                break;
            default:
                break;
        }
    }

    @Keep
    @PermissionFail(requestCode = 200)
    private void onPermissionFail() {
        // The dialog cannot be dismissed by tapping outside it: the negative button only closes
        // it, and the positive button goes to app settings through AppSettingsClickListener.
        AlertDialog.Builder view = new AlertDialog.Builder(this);
        view.setCancelable(false);
        view.setTitle("权限申请");
        view.setMessage("在设置-应用-示例应用-权限中开启相机，以正常使用示例应用功能");
        view.setNegativeButton("取消", null);
        view.setPositiveButton("设置", new AppSettingsClickListener(this, 0));
        view.show();
    }

    @Keep
    @PermissionSuccess(requestCode = 200)
    public void onPermissionSuccess() {
        // Starts capture with DEFAULT_CODE (0), and onActivityResult turns that result into a
        // crop.
        startActivityForResult(ImageIntentHelper.captureIntent(this), DEFAULT_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to PermissionGen, which calls the success or fail method annotated
        // with the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Keep
    @PermissionFail(requestCode = 300)
    private void onStoragePermissionFail() {
        // Accepting opens this app's system details page; declining does nothing.
        PermissionHelper.showPermissionDialog(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onAccept() {
                MarketUtils.openAppDetails(AccountManagerActivity.this, getPackageName());
            }

            @Override
            public void onDeny() {

            }
        }, BaseActivity.requiredPermissions);
    }

    @Keep
    @PermissionSuccess(requestCode = 300)
    public void onStoragePermissionSuccess() {
        // Picks from the external image store with request code 1, which onActivityResult crops.
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pick, 1);
    }

    /**
     * Uses the same source order as the account home screen: an existing cached file, then the
     * remote avatar, then the default drawable. The file load skips the memory cache so a freshly
     * cropped file is shown.
     */
    public final void refreshAvatar() {
        String realIcon = AvatarCache.getAvatarPath(this, UserPrefs.getLoginName());
        if (ReaderHelper.isBlank(realIcon) || !CommonUtils.fileExists(realIcon)) {
            if (TextUtils.isEmpty(UserPrefs.getUserAvatar()))
                mIconView.setImageResource(R.drawable.icon_default_06);
            else {
                RequestManager manager = Glide.with(this);
                String avatar = UserPrefs.getUserAvatar();
                ((RequestBuilder) CommonUtils.loadResourceRequest(R.drawable.icon_default_06,
                        ImageLoader.load(avatar,
                                "avatar", "https://app.example/", "m014/file/images/",
                                avatar, manager)).downsample(ScaleType.DEFAULT))
                        .into(mIconView);
            }
        } else {
            RequestManager manager = Glide.with(this);
            File file = new File(realIcon);
            RequestBuilder builder = manager.asDrawable().load(file);
            ((RequestBuilder) builder.skipMemoryCache(true))
                    .apply(new ImageOptions().scaleType(ScaleType.DEFAULT))
                    .into(mIconView);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_manager;
    }

    @Override
    public void init() {
        quitReceiver = new QuitReceiver();
        // Only the quit action is registered here.
        IntentFilter quit = StringUtil.newIntentFilter("com.drarorel.reader.user.quit.success");
        AppUtils.registerLocalReceiver(this, quitReceiver, quit);
        refreshAvatar();
        mNameView.setText(UserPrefs.getLoginName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A three-step flow keyed by request code: 0 after capture and 1 after a pick both start a
        // crop (request 2) into the cached avatar path, and 2 shows and uploads the cropped file.
        // Any result other than RESULT_OK is ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            String avatar = AvatarCache.getAvatarPath(this, UserPrefs.getLoginName());
            // The crop is skipped when no avatar path can be built for the current login name; its
            // source is the capture's temporary file.
            if (!ReaderHelper.isBlank(avatar)) {
                Uri uri = Uri.fromFile(ImageIntentHelper.tempFile);
                startActivityForResult(ImageIntentHelper.cropIntent(AccountManagerActivity.this, uri, new File(avatar)), 2);
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String avatar = AvatarCache.getAvatarPath(this, UserPrefs.getLoginName());
            // A picked image is cropped only while external storage is mounted and an avatar path
            // exists.
            if (AppUtils.isExternalStorageMounted() && !ReaderHelper.isBlank(avatar))
                startActivityForResult(ImageIntentHelper.cropIntent(this, data.getData(), new File(avatar)), 2);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String path = AvatarCache.getAvatarPath(this, UserPrefs.getLoginName());
            // Upload happens only when the crop produced a file at that path, and the file is sent
            // as the multipart field named file.
            if (!ReaderHelper.isBlank(path) && CommonUtils.fileExists(path)) {
                refreshAvatar();
                File file = new File(path);
                AvatarUploadCallback callback = new AvatarUploadCallback(this);
                LinkedHashMap<String, Object> body = new LinkedHashMap<>();
                body.put("file", file);
                String url = "https://app.example/m014/file/upload.html";
                AppUtils.postMultipart("V8", url, null,
                        body, new app.avatar.AvatarUploadCallback(callback));
            }
            // The avatar-change broadcast makes the receiver in AccountActivity redraw its header.
            AppUtils.notifyAvatarChange();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(this, quitReceiver);
    }

    public class QuitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes this screen whenever the quit broadcast arrives, including the one sent by
            // its own logout button.
            if (null != intent.getAction() &&
                    "com.drarorel.reader.user.quit.success".equals(intent.getAction()))
                ActivityFinisher.finishWithSlideOut(AccountManagerActivity.this);
        }
    }
}
