/*
 * Downloads a PDF named by the "URL" Intent extra and hands the result to a PdfDownloadListener.
 * The layout's click handler only closes the screen. init skips the download when the URL is
 * blank. Otherwise it runs a DownloadTask whose listener is given a cache directory and the fixed
 * file name PORTAL.PDF.
 */
package com.drarorel.reader.core.tramp;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;

import app.ui.base2.ConditionalStatusBarActivity;
import callback.PdfDownloadListener;
import app.databinding.ImageHeaderBinding;
import app.net.okhttp.OkHttpClientManager;
import app.launcher.ActivityFinisher;
import http.DownloadRequest;
import http.DownloadTask;
import app.util.AppUtils;

import java.io.File;

public class DeclareActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public String url;

    @Override
    public void beforeSetContent() {
        ImageHeaderBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_declare);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        url = intent.getStringExtra("URL");
        if (!AppUtils.isBlank(url)) {
            OkHttpClientManager manager = OkHttpClientManager.instance;
            DownloadRequest request = new DownloadRequest(url, null, null, null);
            DownloadTask task = new DownloadTask(request);
            File externalCacheDir = getExternalCacheDir();
            // getExternalCacheDir returns null when shared storage is unavailable, so the
            // app-internal cache directory is used instead.
            File cacheDir = externalCacheDir == null ? getCacheDir() : externalCacheDir;
            task.execute(new PdfDownloadListener(this, cacheDir.getAbsolutePath(), "PORTAL.PDF"));
        }
    }

    @Override
    public void onClick(View v) {
        // Every click routed here finishes the activity with a slide-out.
        ActivityFinisher.finishWithSlideOut(this);
    }
}
