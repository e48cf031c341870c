/*
 * Runs the launch screen: on first start it shows a consent dialog, and only after acceptance (or
 * a stored acceptance) starts the third-party SDKs and runs the startup checks, while declining
 * closes the screen. The startup step requests a client id when none is stored, then either
 * refreshes the token or starts a four-second countdown. It also checks the bundled local database
 * against a checksum and copies it again from assets when it is missing or does not match. When
 * online it fetches slide content; when offline it shows the skip countdown. The countdown's
 * finish and the skip label both end in openNextPage, which routes to the home screen and finishes
 * this activity.
 */
package com.drarorel.reader.core.tramp;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.huawei.hms.push.HmsMessaging;
import com.mob.MobSDK;
import com.tencent.rtmp.TXLiveBase;

import app.ui.base2.ConditionalStatusBarActivity;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import log.Logger2;
import app.reader.util.ReaderHelper;
import app.util.AppUtils;
import app.util.ResponseCallback;
import app.session.AuthManager;
import callback.SplashAdListener;
import callback.SlideListCallback;
import payload.PushPayloads;
import app.storage.LocalDictDao;
import prefs.BindStore;
import dialog.BottomDialog;
import app.databinding.ItemActionBinding;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class SplashActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public static final int defaultCode = 0;
    /**
     * The only handle used to cancel a countdown; replacing it without cancelling would leave the
     * old timer able to call openNextPage as well.
     */
    public SplashCountDown countDownTimer;
    public ItemActionBinding binding;
    /**
     * Read when the ad button is clicked; an empty value launches home with a null Uri.
     */
    public String adUrl;
    /**
     * Copied into the skip label's clickable state by showSkipCountdown.
     */
    public boolean skipEnabled;

    @Override
    public void beforeSetContent() {
        // The binding must exist before init, because every later method and the timer callbacks
        // write through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        StatService.enableDeviceMac(this, false);
        /*
          设置授权状态
         */
        StatService.setAuthorizedState(getApplicationContext(), false);
        // The flag defaults to false, so when no value is stored yet the consent dialog is shown.
        if (!BindStore.getBoolean(this, "main", "main", "accept", false)) {
            // Built non-cancelable, so the flow continues only through one of the two listener
            // callbacks.
            BottomDialog dialog = new BottomDialog()
                    .setGravity(Gravity.CENTER)
                    .setCancelAble(false)
                    .setAnimation(0);
            dialog.listener = new BottomDialog.BottomDialogListener() {
                @Override
                public void onPositiveClicked() {
                    // Accepting runs the same two steps, in the same order, as the
                    // already-accepted branch: the SDKs are started before any loading.
                    dialog.dismiss();
                    initSdks();
                    checkDatabaseAndLoad();
                }

                @Override
                public void onNegativeClicked() {
                    dialog.dismiss();
                    // Declining finishes the screen without starting any SDK.
                    ActivityFinisher.finishWithSlideOut(SplashActivity.this);
                }
            };
            dialog.show(getSupportFragmentManager());
        } else {
            initSdks();
            checkDatabaseAndLoad();
        }
    }

    public final void openNextPage() {
        // Guards against a countdown that finishes after destruction starting activities from a
        // dead screen.
        if (!isDestroyed()) {
            Intent intent = getIntent();
            if (null != intent) {
                Uri data = intent.getData();
                // A launch Uri with a non-empty token query parameter is forwarded to launchHome;
                // a null Uri or a missing token opens HomeActivity directly.
                String token = null == data ? null : data.getQueryParameter("token");
                if (!TextUtils.isEmpty(token))
                    ActivityLauncher.launchHome(this, data);
                else startActivity(new Intent(this, HomeActivity.class));
            }
            // Finishes even when there is no intent, in which case no next page is started.
            ActivityFinisher.finishWithSlideOut(this);
        }
    }

    /**
     * Called only after consent: enables push auto-init, reports the policy grant, initializes the
     * share SDK, logs the live SDK version, then starts statistics collection.
     */
    public final void initSdks() {
        Logger2.log("");
        HmsMessaging.getInstance(this).setAutoInitEnabled(true);
        MobSDK.submitPolicyGrantResult(true);
        MobSDK.init(getApplicationContext());
        Logger2.log(TXLiveBase.getSDKVersionStr());
        /*
          移动统计信息收集开始
         */
        StatService.start(this);
    }

    public final void checkDatabaseAndLoad() {
        // The client id is requested only when none is stored; the response is handled by
        // ResponseCallback and is not awaited here.
        if (TextUtils.isEmpty(ReaderHelper.getClientId())) {
            final String finalUrl = "https://api.example/m025/util/getclientid";
            Map<String, String> map = new LinkedHashMap<>();
            map.put("deviceID", AppUtils.deviceSerialNumber());
            AppUtils.getApiWithParamsOnly(finalUrl, map, new ResponseCallback());
        }
        setStatusBarEnabled(false);
        // When the token is missing, the refresh path with SplashAdListener takes over and no
        // timer is created here, so countDownTimer can stay null until showSkipCountdown.
        if (AuthManager.isTokenMissing())
            AuthManager.refreshToken(this, new SplashAdListener(this));
        else {
            countDownTimer = new SplashCountDown(4000, 1000);
            countDownTimer.start();
        }

        //本地数据库文件校验
        boolean isExists = getDatabasePath("base.db").exists();
        if (isExists) {
            String md5 = "";
            // 数据库打开失败时按空校验值处理
            boolean opened = true;
            // Reuses the shared LocalDictDao database when it is already open; otherwise it opens
            // the file read-only.
            if (LocalDictDao.database == null || !LocalDictDao.database.isOpen()) {
                try {
                    LocalDictDao.database = SQLiteDatabase.openDatabase(ReaderApplication.getAppContext().getDatabasePath("base.db").getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
                } catch (Exception e) {
                    opened = false;
                }
            }
            if (opened) {
                // Only the first row of the md5 table is read.
                Cursor cursor = LocalDictDao.database.rawQuery("select md5 from md5", null);
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("");
                    String columnValue = cursor.getString(columnIndex);
                    md5 = columnValue;
                } else {
                    // An empty table also closes the cursor and the shared database.
                    md5 = "";
                    cursor.close();
                    if (LocalDictDao.database != null)
                        LocalDictDao.database.close();

                }
            }
            // Any mismatch with the expected checksum overwrites the database with the copy in the
            // asset archive.
            if (!md5.equals(AppUtils.md5Hex(""))) {
                String assetName = "base.zip";
                AppUtils.copyDatabaseFromAssets(this, assetName);
            }
        } else if (!getDatabasePath("base.db").exists()) {
            String assetName = "base.zip";
            AppUtils.copyDatabaseFromAssets(this, assetName);
        }
        // The ad image is made unclickable before any slide content is requested.
        binding.iconOne.setClickable(false);
        /*
         * 若有网，更新引导页广告；若无网则直接显示跳过倒计时
         */
        if (AppUtils.isNetworkConnected(this)) {
            // Online, the slide request's response goes to SlideListCallback; offline, the skip
            // countdown is shown at once.
            String json = PushPayloads.build(0);
            Logger2.log(json);
            String finalUrl = "https://api.example/m009/api/manualpush/slidslist.html";
            AppUtils.postJsonSimple(finalUrl, json, new SlideListCallback(this));
        } else showSkipCountdown();
    }

    /**
     * Shows both labels, then cancels any running timer before starting a fresh one that lasts
     * 4000 ms and ticks every 1000 ms, so two timers never race to call openNextPage.
     */
    public final void showSkipCountdown() {
        binding.textTwo.setText(String.format(Locale.getDefault(), "", 4));
        binding.textTwo.setVisibility(View.VISIBLE);
        binding.textOne.setVisibility(View.VISIBLE);
        binding.textOne.setClickable(skipEnabled);
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new SplashCountDown(4000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_button) {
            // Cancelling first keeps onFinish from starting a second navigation after the ad's
            // launch.
            if (null != countDownTimer) countDownTimer.cancel();
            ActivityLauncher.launchHome(this, TextUtils.isEmpty(adUrl) ? null : Uri.parse(adUrl));
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.tv_advert_skip) {
            if (null != countDownTimer) countDownTimer.cancel();
            openNextPage();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Resets the background and restarts the loading animation on every focus change,
        // including loss of focus.
        binding.iconTwo.setBackgroundResource(R.drawable.anim_loading);
        AnimationDrawable drawable = (AnimationDrawable) binding.iconTwo.getBackground();
        drawable.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops onTick from writing to the binding after teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * An inner class, so its ticks update the activity's binding and its finish calls
     * openNextPage.
     */
    public class SplashCountDown extends CountDownTimer {

        public SplashCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 3999 ms remaining gives 3.
            String text = String.format(Locale.getDefault(), "", millisUntilFinished / 1000);
            binding.textTwo.setText(text);
        }

        @Override
        public void onFinish() {
            openNextPage();
        }
    }
}
