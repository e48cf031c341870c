/*
 * Shows the app's version in the about layout and opens the agreement and the privacy policy
 * through the common web view launcher. beforeSetContent binds the layout and routes its clicks to
 * onClick. It must run before init, which reads the binding to fill in the version.
 */
package com.drarorel.reader.core.tramp;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;

import app.databinding.ItemInfoLayoutBinding;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.ui.base2.ConditionalStatusBarActivity;

/**
 * About the app, opened from the settings: its name and version, and the use agreement and the
 * privacy policy, each opened as a web page.
 */
public class AboutUsActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public ItemInfoLayoutBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        // The version starts empty and stays empty when the package lookup throws or has no
        // version name.
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (info.versionName != null) version = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // no version is shown
        }
        // An empty version shows nothing; otherwise it gets a V prefix, so versionName 7.2.1 shows
        // as V7.2.1.
        binding.valueView.setText(version.isEmpty() ? "" : "V" + version);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; an id not listed here is ignored.
        int id = v.getId();
        if (id == R.id.back_view) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.declare_agreement) {
            ActivityLauncher.launchCommonWebView(this, "示例平台使用协议", "https://wap.example/touch/web/appagreement.html", false);
        } else if (id == R.id.declare_privacy) {
            ActivityLauncher.launchCommonWebView(this, "隐私政策", "https://read.example/web/appPrivacy.html", false);
        }
    }
}
