/*
 * Lets the user sign in to a student record site inside an embedded WebView, then turns the page
 * on screen into an image for a follow-up dialog. init configures the WebView and loads the login
 * page; progress and navigation go to ProgressWebChromeClient and CheckWebViewClient. The back key
 * and the finish button step back through the WebView history first, hiding the three bottom
 * notices, and leave only when no history is left. The action button needs the agreement box
 * ticked; it draws the full page into a bitmap, saves it as a JPEG and passes the file to
 * IdentifyPictureDialog. onDestroy clears all WebView cookies.
 */
package com.drarorel.reader.core.account.main.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;

import app.ui.base2.StatusBarActivity;
import app.dialog2.StudentTipDialog;
import app.dialog2.IdentifyPictureDialog;
import app.callback2.MultiCallback;
import app.callback2.ProgressWebChromeClient;
import app.callback2.CheckWebViewClient;
import app.callback2.StudentCheckValueCallback;
import app.launcher.ActivityFinisher;

import java.io.File;
import java.io.FileOutputStream;

public class CheckStudentActivity extends StatusBarActivity {

    /**
     * Site addresses kept as public fields; in this class, only loginUrl is loaded, from init.
     */
    public String archiveIndexUrl = "https://my.chsi.com.cn/archive/wap/index.action";
    public String gdjyIndexUrl = "https://my.chsi.com.cn/archive/wap/gdjy/index.action";
    public String xjDetailUrl = "https://my.chsi.com.cn/archive/wap/gdjy/xj/detail.action";
    public String loginUrl = "https://account.chsi.com.cn/passport/login?service=https://my.chsi.com.cn/archive/j_spring_cas_security_check";

    /**
     * Flag passed to MultiCallback when the agreement dialog opens.
     */
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.check_student_progress)
    public ProgressBar mProgressView;
    @BindView(R.id.bottom_notice_01)
    public ConstraintLayout mBottom01;
    @BindView(R.id.bottom_notice_02)
    public ConstraintLayout mBottom02;
    @BindView(R.id.bottom_notice_03)
    public LinearLayoutCompat mBottom03;
    @BindView(R.id.check_student_webview)
    public WebView mWebView;
    @BindView(R.id.agree_box)
    public CheckBox mCheckBox;

    @Override
    public void init() {
        // The progress bar is shown before the first load starts.
        mProgressView.setVisibility(View.VISIBLE);

        WebSettings settings = mWebView.getSettings();

        // Text zoom is fixed at 100 percent, so system font scaling does not change the page
        // layout.
        settings.setTextZoom(100);

        mWebView.setVerticalScrollBarEnabled(true);

        // Wide viewport together with overview mode lays the page out at its own width and then
        // fits it to the screen.
        settings.setUseWideViewPort(true);

        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);

        settings.setLoadWithOverviewMode(true);

        // No cache, so every load fetches the pages again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setSupportZoom(false);

        settings.setBuiltInZoomControls(false);

        settings.setDisplayZoomControls(false);

        // Compatibility mode lets a secure page load some insecure subresources, such as images.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        mWebView.setWebChromeClient(new ProgressWebChromeClient(this));

        mWebView.setWebViewClient(new CheckWebViewClient(this));

        mWebView.loadUrl(loginUrl);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This has to run before any WebView is created, so it comes before super.onCreate. It
        // makes the WebView draw the whole document instead of only the visible part, and the page
        // capture in OnClick depends on that.
        WebView.enableSlowWholeDocumentDraw();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Session and persistent cookies are removed so the next visit starts signed out. A
        // failure is only logged, and the WebView is still destroyed and set to null.
        if (mWebView != null) {
            try {
                CookieManager cookieManager = CookieManager.getInstance();

                cookieManager.setAcceptCookie(true);

                cookieManager.removeSessionCookies(StudentCheckValueCallback.INSTANCE);

                cookieManager.removeAllCookies(StudentCheckValueCallback.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, Back steps back inside it and hides the bottom notices
        // instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            hideBottomLayouts();
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.check_student_finish, R.id.agreement, R.id.agree_agreement_layout, R.id.check_student_action})
    public void OnClick(View view) {
        int conditionId = view.getId();
        if (conditionId == R.id.check_student_finish) {
            if (mWebView.canGoBack()) {
                hideBottomLayouts();
                mWebView.goBack();
            } else {
                ActivityFinisher.finishWithSlideOut(this);
            }
        } else if (conditionId == R.id.agreement) {
            FragmentManager manager = getSupportFragmentManager();
            // The agreement text opens StudentTipDialog centred and without animation, with a
            // MultiCallback carrying DEFAULT_FLAG.
            MultiCallback callback = new MultiCallback(this, DEFAULT_FLAG);
            StudentTipDialog dialog = new StudentTipDialog();
            dialog.callback = callback;
            dialog.setGravity(Gravity.CENTER).setAnimation(0).show(manager);
        } else if (conditionId == R.id.agree_agreement_layout) {
            // Tapping anywhere on the row toggles the checkbox, so the user does not have to hit
            // the box itself.
            mCheckBox.setChecked(!mCheckBox.isChecked());
        } else if (conditionId == R.id.check_student_action) {
            boolean isGrantUse = mCheckBox.isChecked();
            if (isGrantUse) {
                FragmentManager manager = getSupportFragmentManager();
                // Capture the whole web page into a JPEG in the external cache directory
                float scale = mWebView.getScale();
                // Height is the content height scaled to pixels and rounded: content 2000 at scale
                // 1.5 gives 3000.5, cast to 3000. RGB_565 uses two bytes per pixel and no alpha,
                // so a 1080-wide capture of that page takes about 6.5 MB.
                Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(),
                        (int) (mWebView.getContentHeight() * scale + 0.5), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                mWebView.draw(canvas);
                File cacheDir = new File(getExternalCacheDir().getAbsolutePath());
                if (!cacheDir.exists()) {
                    cacheDir.mkdir();
                }
                // The current time in milliseconds as the name gives each capture its own file.
                String fileName = System.currentTimeMillis() + ".jpg";
                File picture = new File(cacheDir, fileName);
                try (FileOutputStream stream = new FileOutputStream(picture)) {
                    // JPEG at quality 100; the bitmap is recycled right after compressing because
                    // only the file is used from here on. Any exception is logged and returns
                    // before the dialog is created.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    bitmap.recycle();
                    stream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                IdentifyPictureDialog dialog = new IdentifyPictureDialog();
                dialog.pictureFile = picture;
                // The dialog cannot be cancelled and is shown only after the file was written.
                dialog.setGravity(Gravity.CENTER).setAnimation(0).setCancelAble(false).show(manager);
            } else {
                com.lanvarix.utils.library.ToastUtils.showShortToast(this, "请先阅读并同意用户授权协议");
            }
        }
    }


    /**
     * Hides all three bottom notice layouts; it is called before every step back in the web
     * history.
     */
    public final void hideBottomLayouts() {
        mBottom01.setVisibility(View.GONE);
        mBottom02.setVisibility(View.GONE);
        mBottom03.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_check_student;
    }
}
