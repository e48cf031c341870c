/*
 * Scans QR codes with a ZXingView and sends each decoded text to a screen chosen by its prefix.
 * onStart checks camera permission and either asks PermissionGen for it or shows a notice. Once
 * permission is granted the camera starts; onResume and onPause start and stop decoding, and
 * onStop and onDestroy stop the camera and release the view. onScanQRCodeSuccess sorts results
 * into ecard links, listed reader links, other URLs and everything else, which goes to the
 * annotated URI router. After any non-blank result the phone vibrates and decoding starts again.
 */
package com.drarorel.reader.subs.scanner;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;
import com.drarorel.reader.router.UriRouterProxy;

import java.util.Objects;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import app.ui.base2.StatusBarActivity;
import callback.ServiceCallback;
import reader.ui.dialog.NoticeDialog;
import app.room.handler.MultiActionListener;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import log.Logger2;
import androidx.core.content.ContextCompat;
import app.session.UserPrefs;
import app.callback2.AppSettingsClickListener;
import java.util.regex.Pattern;
import app.util.AppUtils;

public class QRCodeScannerActivity extends StatusBarActivity implements QRCodeView.Delegate {
    public static final int DEFAULT_STATE = 0;

    /**
     * Request code shared by needPermission and both PermissionGen callbacks; the annotated
     * methods fire only for a matching code.
     */
    public static final int DEFAULT_CODE = 200;

    /**
     * Links are matched with startsWith, so any query after these prefixes passes through; each
     * http and https pair is folded into one handler in onScanQRCodeSuccess.
     */
    private static final String DOWNLOAD_URL = "http://m.reader.example/daily/appdownload.html";
    private static final String DOWNLOAD_URL_HTTPS = "https://m.reader.example/daily/appdownload.html";
    /**
     * Both ecard prefixes start with https and are kept out of the generic link branch, so they
     * reach their own branches.
     */
    private static final String ECARD_ACTIVATE_URL = "https://mall.reader.example/ecard/activate.html";
    private static final String ECARD_INDEX_URL = "https://mall.reader.example/ecard/mallindex.html";
    private static final String MALL_URL = "https://mall.reader.example/";
    private static final String TOKEN_URL = "http://wap.reader.example/readerapp.aspx?token=";
    private static final String TOKEN_URL_HTTPS = "https://wap.reader.example/readerapp.aspx?token=";
    private static final String EVENT_URL = "http://wap.reader.example/readerapp.aspx?event=";
    private static final String EVENT_URL_HTTPS = "https://wap.reader.example/readerapp.aspx?event=";
    private static final String SCHEME_TOKEN_URL = "reader://wap.reader.example/readerapp.aspx?token=";
    private static final String SCHEME_ROUTER_TOKEN_URL = "reader://router?token";

    /**
     * Filled by the ButterKnife binding class and set back to null by its unbind.
     */
    @BindView(R.id.scanner)
    public ZXingView mQRCodeView;

    @PermissionFail(requestCode = DEFAULT_CODE)
    @Keep
    private void onPermissionFail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-示例阅读-权限中开启相机，以正常使用示例阅读功能");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("设置", new AppSettingsClickListener(this, 2));
        builder.show();
    }

    @Override
    public void init() {
        // Routes decode results and camera callbacks from the view to this activity.
        mQRCodeView.setDelegate(this);
    }

    @OnClick(R.id.qr_code_back)
    public void onClick(View view) {
        if (view.getId() == R.id.qr_code_back) {
            // Closes the scanner with a slide-out animation.
            ActivityFinisher.finishWithSlideOut(this);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the view's resources before the activity itself is torn down.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops decoding while paused; onResume restarts it, while the camera itself is stopped
        // only in onStop.
        mQRCodeView.stopSpot();
    }

    @PermissionSuccess(requestCode = DEFAULT_CODE)
    @Keep
    public void onPermissionSuccess() {
        // Runs once the permission is granted; starts the preview and draws the scan frame.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionGen can call onPermissionSuccess or onPermissionFail
        // for DEFAULT_CODE.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts decoding; pairs with stopSpot in onPause.
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Blank results are ignored entirely: there is no vibration and no restart of decoding.
        if (!AppUtils.isBlank(result)) {
            // Only http, https and reader-scheme links that are not ecard links enter this branch;
            // ecard links and any other text fall to the else-if chain below.
            if (!result.startsWith(ECARD_ACTIVATE_URL) && !result.startsWith(ECARD_INDEX_URL) && (result.startsWith("http://") || result.startsWith("https://") || result.startsWith(SCHEME_TOKEN_URL))) {
                Uri uri = Uri.parse(result);
                if (uri != null) {
                    String url = uri.toString();
                    // Logs the URL, or NULL when it is blank.
                    Logger2.log(AppUtils.defaultIfBlank(url, "NULL"));
                    // Only the listed reader links are dispatched by prefix; any other link goes
                    // to the web view or to an error toast in the else branch.
                    if (url.startsWith(TOKEN_URL) || url.startsWith(TOKEN_URL_HTTPS) || url.startsWith(EVENT_URL) || url.startsWith(EVENT_URL_HTTPS) || url.startsWith(DOWNLOAD_URL) || url.startsWith(DOWNLOAD_URL_HTTPS) || url.startsWith(SCHEME_TOKEN_URL) || url.startsWith(SCHEME_ROUTER_TOKEN_URL)) {
                        String code = "";
                        // Reduce the link to the prefix that selects its handler
                        String prefix;
                        // The scheme prefix is tested first. A link starting with TOKEN_URL_HTTPS
                        // is stored as TOKEN_URL, so a single case label covers both schemes.
                        if (url.startsWith(SCHEME_TOKEN_URL)) {
                            prefix = SCHEME_TOKEN_URL;
                        } else if (url.startsWith(TOKEN_URL) || url.startsWith(TOKEN_URL_HTTPS)) {
                            prefix = TOKEN_URL;
                        } else if (url.startsWith(EVENT_URL) || url.startsWith(EVENT_URL_HTTPS)) {
                            prefix = EVENT_URL;
                        } else if (url.startsWith(DOWNLOAD_URL) || url.startsWith(DOWNLOAD_URL_HTTPS)) {
                            prefix = DOWNLOAD_URL;
                        } else {
                            // The router token prefix lands here and reaches the empty default
                            // case of the switch below.
                            prefix = "";
                        }
                        // Switching on these fields is allowed because they are compile-time
                        // String constants.
                        switch (prefix) {
                            case EVENT_URL: {
                                String event = uri.getQueryParameter("event");
                                // Objects.requireNonNull throws NullPointerException when the link
                                // has no event parameter. Only AA001 is handled: it opens the
                                // account screen and closes the scanner.
                                switch (Objects.requireNonNull(event)) {
                                    case "AA001": {
                                        ActivityLauncher.launchAccount(this);
                                        ActivityFinisher.finishWithSlideOut(this);
                                        break;
                                    }
                                    default: {
                                        com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "不可识别");
                                        break;
                                    }
                                }
                                break;
                            }
                            case SCHEME_TOKEN_URL:
                            case TOKEN_URL: {
                                // Both token forms share one handler that receives the whole
                                // parsed Uri; the scanner is not finished here.
                                AppUtils.handleTokenUri(this, uri);
                                break;
                            }
                            case DOWNLOAD_URL: {
                                String type = uri.getQueryParameter("type");
                                // A missing or unknown type leaves code empty, which takes the
                                // default branch below.
                                switch (type == null ? "" : type) {
                                    // The type parameter picks a code. For example, type=CDFD
                                    // gives AB001, which opens launchAcaNode with the id
                                    // parameter; CJFD and CAPJ both give AA001.
                                    case "CJFD": {
                                        code = "AA001";
                                        break;
                                    }
                                    case "CDFD": {
                                        code = "AB001";
                                        break;
                                    }
                                    case "CMFD": {
                                        code = "AC001";
                                        break;
                                    }
                                    case "CPFD": {
                                        code = "AD001";
                                        break;
                                    }

                                    case "CCND": {
                                        code = "AE001";
                                        break;
                                    }
                                    case "CAPJ": {
                                        code = "AA001";
                                        break;
                                    }
                                    default: {
                                        break;
                                    }
                                }
                                // Each recognized code wraps the id query value in NDI0100, which
                                // may be null if the link has no id. It then opens the matching
                                // node screen and closes the scanner; an empty code shows an error
                                // toast instead.
                                switch (code) {
                                    case "AA001": {
                                        String id = uri.getQueryParameter("id");
                                        ActivityLauncher.launchJouNode(this, new NDI0100(id));
                                        ActivityFinisher.finishWithSlideOut(this);
                                        break;
                                    }
                                    case "AB001":
                                    case "AC001": {
                                        String id = uri.getQueryParameter("id");
                                        ActivityLauncher.launchAcaNode(this, new NDI0100(id));
                                        ActivityFinisher.finishWithSlideOut(this);
                                        break;
                                    }
                                    case "AD001": {
                                        String id = uri.getQueryParameter("id");
                                        ActivityLauncher.launchConNode(this, new NDI0100(id));
                                        ActivityFinisher.finishWithSlideOut(this);
                                        break;
                                    }
                                    case "AE001": {
                                        String id = uri.getQueryParameter("id");
                                        ActivityLauncher.launchNewNode(this, new NDI0100(id));
                                        ActivityFinisher.finishWithSlideOut(this);
                                        break;
                                    }
                                    default: {
                                        com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "不可识别");
                                        break;
                                    }
                                }
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    } else {
                        // Any other link that matches letters, then ://, then non-space text opens
                        // in the common web view and closes the scanner.
                        if (Pattern.matches("[a-zA-z]+://[^\\s]*", uri.toString())) {
                            ActivityLauncher.launchCommonWebView(this, "", uri.toString(), true);
                            ActivityFinisher.finishWithSlideOut(this);
                        } else {
                            com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "不可识别");
                        }
                    }
                }
            } else if (result.startsWith(ECARD_ACTIVATE_URL)) {
                // The activation link opens as scanned in the web view, and the scanner stays
                // open.
                ActivityLauncher.launchCommonWebView(this, "", result, true);
            } else if (result.startsWith(ECARD_INDEX_URL)) {
                // The ecard index needs a logged-in user. The URL is rebuilt from MALL_URL with
                // the uid as given and the login name Uri-encoded as query values; otherwise the
                // login screen opens.
                if (UserPrefs.isLoggedIn()) {
                    StringBuilder builder = new StringBuilder(MALL_URL);
                    builder.append("/ecard/index.html?source=APP&u=").append(UserPrefs.getUid()).append("&n=").append(Uri.encode(UserPrefs.getLoginName()));
                    ActivityLauncher.launchCommonWebView(this, "", builder.toString(), false);
                } else {
                    ActivityLauncher.launchLogin(this);
                }
            } else {
                // All non-http text goes to the annotated router. The activity finishes only when
                // the router reports a start; end or failure leave it open.
                AppUtils.routeAnnotated(this, Uri.parse(result), UriRouterProxy.getInstance(), new ServiceCallback() {
                    @Override
                    public void notifyStart(String title, Context context) {
                        finish();
                    }

                    @Override
                    public void notifyEnd(String typeName, Context context) {
                    }

                    @Override
                    public void notifyFailure(String message, Context context) {
                    }
                });
            }
            // Runs after every branch for non-blank input: a 200 ms vibration, then decoding
            // resumes so the next code can be read.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the camera is already granted, PermissionGen is asked for the whole
        // REQUIRED_PERMISSIONS set under DEFAULT_CODE. Otherwise a notice dialog is shown first,
        // and the camera is not started from here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            PermissionGen.needPermission(this, DEFAULT_CODE, HomeFragment.REQUIRED_PERMISSIONS);
        } else {
            String title = getString(R.string.request_system_permission_01);
            String content = getString(R.string.request_system_permission_04);
            NoticeDialog.showNotice(getSupportFragmentManager(), title, content, new MultiActionListener(this, 10));
        }
    }

    @Override
    public void onStop() {
        // Stops the camera preview that onPermissionSuccess started.
        mQRCodeView.stopCamera();
        super.onStop();
    }


    /**
     * 环境亮度返回
     *
     * @param isDark boolean, 当前环境是否黑暗
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    /**
     * 打开相机错误
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain the scanner and qr_code_back views, which the binding class
        // looks up as required views.
        return R.layout.activity_qr_code_scanner;
    }
}
