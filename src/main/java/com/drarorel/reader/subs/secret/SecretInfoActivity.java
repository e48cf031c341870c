/*
 * Shows the details for one SecretBean and lets the user copy them. init reads the bean from the
 * "SecretBean" intent extra, sets its name as the title, and fills the key view with text chosen
 * by matching that name against six fixed labels, with values read from BindStore, GuidManager and
 * AppUtils. Tapping the key text or the copy button puts whatever the key view shows onto the
 * clipboard, and the back button closes the screen with a slide-out.
 */
package com.drarorel.reader.subs.secret;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.lanvarix.utils.library.ToastUtils;

import app.launcher.ActivityFinisher;
import app.session.GuidManager;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.util2.DensityUtils;
import util.StringUtil;
import prefs.BindStore;
import secret.SecretBean;

public class SecretInfoActivity extends StatusBarActivity {
    @BindView(R.id.activity_secret_info_name)
    public TextView mNameView;

    @BindView(R.id.secret_key)
    public TextView mKeyView;

    public SecretBean secret;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_secret_info;
    }

    @Override
    public void init() {
        // If the extra is absent, secret stays null and both text views keep their layout text;
        // copying then copies that text instead.
        secret = (SecretBean) getIntent().getSerializableExtra("SecretBean");
        if (secret != null) {
            mNameView.setText(secret.getName());
            // A String switch compares with equals, so a name matching none of the six labels
            // leaves mKeyView unchanged.
            switch (secret.getName()) {
                case "授权信息":
                    // With no stored "refresh.time", the 0L default is still formatted, with two
                    // spaces between the date and time parts of the pattern.
                    mKeyView.setText(AppUtils.formatLocale("正式授权码:%s\n获取时间:%s", AppUtils.bearerToken(ReaderApplication.getAppContext()), DensityUtils.formatTime(BindStore.getLong(this, "auth", "auth", "refresh.time", 0L), "yyyyMMdd  HH:mm:ss")));
                    break;
                case "应用信息":
                    mKeyView.setText(new StringBuffer().append("AppKey:YOUR_APP_KEY").append("\n").append("AppSecret:YOUR_APP_SECRET"));
                    break;
                case "设备信息":
                    mKeyView.setText(StringUtil.newBuilder("设备号为:").append(GuidManager.getGuid()).append("\n").append("SDK版本:").append(Build.VERSION.SDK_INT));
                    break;
                case "设备标示":
                    // The install time is shown exactly as stored, or as nothing after the label
                    // when no "time" value exists.
                    mKeyView.setText(AppUtils.formatLocale("设备标示为:%s\n安装时间为:%s", GuidManager.getGuid(), BindStore.getString(ReaderApplication.getAppContext(), "guid", "guid", "time", "")));
                    break;
                case "小米推送":
                    // trim strips surrounding whitespace from the stored token; a missing token
                    // yields an empty string after the label.
                    mKeyView.setText(AppUtils.formatLocale("小米推送Token号为:%s", BindStore.getString(this, "push", "push", "xiaomi", "").trim()));
                    break;
                case "华为推送":
                    mKeyView.setText(AppUtils.formatLocale("华为推送Token号为:%s", BindStore.getString(this, "push", "push", "huawei", "").trim()));
                    break;
            }
        }
    }

    /**
     * Both secret_key and secret_copy fall through to the same copy branch, so tapping the text
     * itself also copies it.
     */
    @OnClick({R.id.secret_key, R.id.activity_secret_info_back, R.id.secret_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_secret_info_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;

            case R.id.secret_key:
            case R.id.secret_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The whole displayed text is copied, label prefixes and line breaks included, not
                // only the value.
                ClipData clip = ClipData.newPlainText("Label", mKeyView.getText());
                cmb.setPrimaryClip(clip);
                ToastUtils.showShortToast(this, "复制成功");
                break;
        }
    }
}
