/*
 * Checks the settings screen and the screens that it and the account screen open; each is reached
 * by tapping its real button through open. Most tests start from a signed-in settings screen,
 * built by the settings helper. The update check keeps its screen, mode and state in static fields
 * of AppUpdater, and dropUpdater resets them after every test so that nothing carries over to the
 * next. Cache checks write and read the app's cache directories directly. Web pages are checked
 * through the shadow web view's last loaded address, with the page helper giving their content.
 */
package com.drarorel.reader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ServerSetting;
import com.drarorel.reader.core.account.main.activity.LoginActivity;
import com.drarorel.reader.core.tramp.AboutUsActivity;
import com.drarorel.reader.core.tramp.CommonWebViewActivity;
import com.drarorel.reader.core.tramp.CustomerServiceActivity;
import com.drarorel.reader.core.tramp.HelpActivity;
import com.drarorel.reader.core.tramp.PrivacySettingActivity;
import com.drarorel.reader.core.tramp.SettingActivity;

import com.drarorel.reader.core.tramp.UserInfoDownloadActivity;
import com.drarorel.reader.subs.update.DownloadService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.UserPrefs;
import app.update.AppUpdater;
import dialog.DownloadPersonInfoDialog;
import app.util.AppUtils;

/**
 * The settings and the screens around them, each opened from the account screen as the program
 * opens it: settings (cache, update check, sign-out), privacy settings, help, declarations.
 */
public class SettingsTest extends StartScreens {

    /**
     * Signs in first, because the settings screen is opened from the account screen, which needs a
     * user.
     */
    static SettingActivity settings() {
        signIn();
        return (SettingActivity) open(accountScreen(), R.id.account_activity_setting);
    }

    /** The update check keeps its screen and modes in static fields: dropped after each test. */
    @After
    public void dropUpdater() {
        // Zero and null are written back after every test, so the next test's update check starts
        // with no screen held and no mode or state left over.
        AppUpdater.appContext = null;
        AppUpdater.UpdateMode = 0;
        AppUpdater.checkState = 0;
    }

    /**
     * Writes a file of exactly the given number of bytes, all zero; try-with-resources closes the
     * stream even if the write fails.
     */
    static void fill(File file, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void settingsShowTheCacheSizeAndClearingEmptiesIt() throws Exception {
        signIn();
        // External storage is reported mounted so that getExternalCacheDir gives a directory for
        // the second file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity account = accountScreen();
        // Both caches are emptied first, so the size shown comes only from the two files written
        // here: 2 MB plus 1.5 MB (1024 times 1024 bytes each) reads as 3.50MB.
        empty(account.getCacheDir());
        empty(account.getExternalCacheDir());
        fill(new File(account.getCacheDir(), "pages.bin"), 2 * 1024 * 1024);
        fill(new File(account.getExternalCacheDir(), "covers.bin"), 1024 * 1024 + 512 * 1024);
        SettingActivity settings = (SettingActivity) open(account, R.id.account_activity_setting);
        assertEquals("3.50MB", settings.binding.cacheSizeText.getText().toString());
        assertEquals(View.VISIBLE, settings.binding.containerLayout.getVisibility());

        // Clearing asks first in a dialog. Confirming must delete the files, show 0.00MB and leave
        // no dialog open.
        settings.findViewById(R.id.setting_clear_cache).performClick();
        idle();
        clickInDialog(settings, R.id.clear_cache_sure);
        assertEquals("0.00MB", settings.binding.cacheSizeText.getText().toString());
        assertFalse(new File(settings.getCacheDir(), "pages.bin").exists());
        assertTrue(dialogs(settings).isEmpty());
    }

    @Test
    public void theUpdateCheckOffersTheNewVersionAndDownloadsIt() throws Exception {
        SettingActivity settings = settings();
        // At the newest version (the stand-in's 100) nothing is offered.
        PackageInfo installed = shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName());
        // The shadow package manager's package info is mutable, so versionCode sets the version
        // the check compares. At 100 only the up-to-date toast shows; at 99 the update dialog
        // appears.
        installed.versionCode = 100;
        settings.findViewById(R.id.setting_update).performClick();
        waitFor(() -> "当前已是最新版本".equals(toast()));
        // Passes whether no dialog was shown at all or the latest one lacks the update button.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.update_exec) == null);

        installed.versionCode = 99;
        settings.findViewById(R.id.setting_update).performClick();
        // the update dialog: the version and its notes without their paragraph tags
        waitFor(() -> dialogTexts() != null && ShadowDialog.getLatestDialog().findViewById(R.id.update_exec) != null);
        // The notes must come with their paragraph tags stripped, and the two items joined with no
        // separator.
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(List.of("V5.2.0", "1. 新增期刊精选频道2. 修复已知问题")));
        ShadowDialog.getLatestDialog().findViewById(R.id.update_exec).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent download = shadowOf(settings.getApplication()).getNextStartedService();
        // Other services may also have been started. The queue is drained until the download
        // service's intent turns up, or until it runs out and gives null, which the next assertion
        // catches.
        while (download != null && !DownloadService.class.getName().equals(download.getComponent().getClassName())) {
            download = shadowOf(settings.getApplication()).getNextStartedService();
        }
        assertNotNull(download);
        // The Sources extra must carry the package address from the update data.
        assertEquals("https://files.example/app/reader-5.2.0.apk", download.getStringExtra("Sources"));

        // The download service fetches the package and hands it to the installer.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, download).create();
        // onHandleIntent is called directly, so the download runs on the test thread before the
        // assertions below.
        service.get().onHandleIntent(download);
        File apk = new File(AppUtils.externalCacheDir(settings), "CnkiMobile.apk");
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(settings.getApplication()).getNextStartedActivity();
        // The installer must be started with the package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void privacySettingsShowThePermissionsAndKeepTheRecommendationSwitches() {
        PrivacySettingActivity privacy = (PrivacySettingActivity) open(settings(), R.id.setting_privacy);
        // On opening, the switcher must show child 1 and both recommendation switches must be on.
        assertEquals(1, privacy.binding.contentSwitcher.getDisplayedChild());
        assertTrue(privacy.binding.firstSwitch.isChecked());
        assertTrue(privacy.binding.thirdSwitch.isChecked());
        // Unchecking a switch must write false at once under its key in the Config preferences.
        // getBoolean defaults to true, so only a written false passes.
        privacy.binding.firstSwitch.setChecked(false);
        assertFalse(privacy.getSharedPreferences("Config", 0).getBoolean("jouRecState", true));
        privacy.binding.thirdSwitch.setChecked(false);
        assertFalse(privacy.getSharedPreferences("Config", 0).getBoolean("xRecommendState", true));

        // The notification switch opens the system notification settings instead of storing a
        // value.
        privacy.binding.secondSwitch.toggle();
        Intent notifications = shadowOf(privacy).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        privacy.binding.contentSwitcher.performClick();
        // Clicking the switcher must open the store listing for this package's id.
        assertEquals("market://details?id=" + privacy.getPackageName(), shadowOf(privacy).getNextStartedActivity().getDataString());
        privacy.findViewById(R.id.privacy_setting_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void comingBackFromTheNotificationSettingsOpensNothing() {
        PrivacySettingActivity privacy = (PrivacySettingActivity) open(settings(), R.id.setting_privacy);
        privacy.binding.secondSwitch.toggle();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(privacy).getNextStartedActivity().getAction());
        // back with nothing changed there: the switch shows the state again, and nothing opens
        STARTED.get(STARTED.size() - 1).pause().stop().restart().resume();
        assertTrue(privacy.binding.secondSwitch.isChecked());
        assertNull(shadowOf(privacy).getNextStartedActivity());
    }

    @Test
    public void helpShowsTheHelpPage() {
        signIn();
        HelpActivity help = (HelpActivity) open(accountScreen(), R.id.account_activity_help);
        // The expected address goes through ServerSetting.url, as the screen's own address does,
        // and page is expected to return the content loaded from it.
        String url = shadowOf(help.binding.webView).getLastLoadedUrl();
        assertEquals(ServerSetting.url("https://read.portal.example/client-app.html"), url);
        assertTrue(page(url).contains("帮助中心"));
        CustomerServiceActivity service = (CustomerServiceActivity) open(help, R.id.help_feedback);
        assertTrue(page(shadowOf(service.binding.webView).getLastLoadedUrl()).contains("在线客服"));
    }

    @Test
    public void aHelpPageThatFailsToLoadKeepsTheReloadView() {
        signIn();
        HelpActivity help = (HelpActivity) open(accountScreen(), R.id.account_activity_help);
        WebView web = help.binding.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // the page itself fails to load, as Android 6.0 and later report it
        client.onReceivedError(web, mainFrameRequest(shadowOf(web).getLastLoadedUrl()), null);
        // The finish that follows the main-frame error must leave the switcher on child 2 rather
        // than showing the page.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(2, help.binding.switcher.getDisplayedChild());
    }

    /**
     * Builds a GET request for the url that reports itself as the main frame, with no redirect, no
     * gesture and no headers.
     */
    static WebResourceRequest mainFrameRequest(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void declarationsOpenTheAgreementAndThePrivacyPolicy() {
        SettingActivity settings = settings();
        // Both documents open in the shared web screen, and both the screen's title text and the
        // loaded page must match.
        CommonWebViewActivity agreement = (CommonWebViewActivity) open(settings, R.id.declare_agreement);
        assertTrue(texts(agreement).contains("示例平台使用协议"));
        assertTrue(page(shadowOf((WebView) agreement.binding.webView).getLastLoadedUrl()).contains("使用协议"));
        CommonWebViewActivity policy = (CommonWebViewActivity) open(settings, R.id.declare_privacy);
        assertTrue(texts(policy).contains("隐私政策"));
        assertTrue(page(shadowOf((WebView) policy.binding.webView).getLastLoadedUrl()).contains("隐私政策"));
        AboutUsActivity about = (AboutUsActivity) open(settings, R.id.setting_aboutus);
        // The about screen must show the app's version name.
        assertTrue(texts(about).contains("V5.1.0"));
    }

    @Test
    public void thePersonalInformationDownloadsAndSigningOutClosesTheSettings() throws Exception {
        SettingActivity settings = settings();
        UserInfoDownloadActivity info = (UserInfoDownloadActivity) open(settings, R.id.download_userinfo);
        info.findViewById(R.id.download_userinfo).performClick();
        // The download shows a DownloadPersonInfoDialog when done. Its mFile is the saved file,
        // which must contain the signed-in user's NAME in UTF-8.
        waitFor(() -> !dialogs(info).isEmpty() && dialogs(info).get(0) instanceof DownloadPersonInfoDialog);
        File saved = ((DownloadPersonInfoDialog) dialogs(info).get(0)).mFile;
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains(NAME));

        // Signing out must clear the login, finish the settings and start the login screen, in
        // that order of checks.
        settings.findViewById(R.id.setting_logout).performClick();
        idle();
        assertFalse(UserPrefs.isLoggedIn());
        assertTrue(settings.isFinishing());
        assertTrue(startNext(settings) instanceof LoginActivity);
    }
}
