/*
 * Shows a web page inside the app. init reads the URL, title and share-menu flag from the intent
 * extras, configures the WebView and loads the address through ServerSetting.url. The share button
 * rewrites reader URLs to carry sm=wap before opening the share box. Both the finish button and
 * the hardware back key step back through the WebView's history before closing the activity.
 */
package com.drarorel.reader.core.tramp;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ServerSetting;

import util.StringUtil;
import app.ui.base.BaseActivity;
import shared.reader.common.ui.web.TbsWebChromeClient;
import shared.reader.common.ui.web.TbsWebViewClient;
import app.launcher.ActivityFinisher;
import app.share.ShareUtils;

public class TbsWebViewActivity extends BaseActivity {
	@BindView(R.id.activity_tb_progress)
	public ProgressBar mProgressView;
	@BindView(R.id.activity_tbs_webview_title)
	public TextView mTitleView;
	@BindView(R.id.activity_tbs_webview_share)
	public View mMenuView;
	@BindView(R.id.activity_tbs_webview)
	public WebView mWebView;

	/**
	 * These defaults apply only when the intent carries no extras bundle at all.
	 */
	public String url = "http://reading.example/";
	public String title = "标题";
	public boolean menuVisible = true;

	@Override
	public int getLayoutId() {
		return R.layout.activity_tbs_webview;
	}

	@Override
	public void init() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// With a bundle present, a missing URL or TITLE key yields null rather than the
			// default, while MENU falls back to true.
			this.url = extras.getString("URL");
			this.title = extras.getString("TITLE");
			this.menuVisible = extras.getBoolean("MENU", true);
		}

		this.mTitleView.setText(this.title);
		this.mMenuView.setEnabled(this.menuVisible);
		this.mMenuView.setVisibility(this.menuVisible ? View.VISIBLE : View.INVISIBLE);
		this.mProgressView.setVisibility(View.VISIBLE);

		this.mWebView.setVerticalScrollBarEnabled(true);
		this.mWebView.setInitialScale(1);
		this.mWebView.getSettings().setJavaScriptEnabled(true);
		this.mWebView.getSettings().setUseWideViewPort(true);
		this.mWebView.getSettings().setDomStorageEnabled(true);
		this.mWebView.getSettings().setLoadWithOverviewMode(true);
		// LOAD_NO_CACHE makes every load go to the network; built-in zoom stays on but its
		// on-screen buttons are hidden.
		this.mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		this.mWebView.getSettings().setBuiltInZoomControls(true);
		this.mWebView.getSettings().setDisplayZoomControls(false);
		this.mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		this.mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		this.mWebView.setWebChromeClient(new TbsWebChromeClient(this));
		this.mWebView.setWebViewClient(new TbsWebViewClient(this));
		this.mWebView.loadUrl(ServerSetting.url(this.url));
	}

	@OnClick({R.id.activity_tbs_webview_share, R.id.activity_tbs_webview_finish})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_tbs_webview_share:
				String shareUrl = StringUtil.orDefault(mWebView.getUrl(), this.url);
				// Reader pages are shared with the "sm=wap" parameter
				if (shareUrl.contains("reading.example")) {
					if (shareUrl.contains("?")) {
						if (shareUrl.contains("&sm=app")) {
							shareUrl = shareUrl.replace("&sm=app","&sm=wap");
						} else {
							shareUrl = StringUtil.concat(shareUrl, "&sm=wap");
						}
					} else {
						shareUrl = StringUtil.concat(shareUrl, "?sm=wap");
					}
				}
				ShareUtils.showShareBox(this, this.title, StringUtil.orDefault(this.title, ""), shareUrl);
				break;
			case R.id.activity_tbs_webview_finish:
				// Goes back one page while the WebView has history; the activity closes only from
				// the first page.
				if (this.mWebView.canGoBack()) {
					this.mWebView.goBack();
				} else {
					ActivityFinisher.finishWithSlideOut(this);
				}
				break;
		}
	}

	@Override
	public void onDestroy() {
		// The WebView is destroyed before super.onDestroy, and the field is nulled so the check
		// cannot destroy it twice.
		if (this.mWebView != null) {
			this.mWebView.destroy();
			this.mWebView = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.mWebView.canGoBack()) {
			this.mWebView.goBack();
			// Returning true consumes the back key, so the activity is not finished while there is
			// web history.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
