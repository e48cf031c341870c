/*
 * WebViewClient for WebViewActivity that logs each URL about to load and leaves the loading
 * decision to the default client. Its page-finished and error callbacks do nothing.
 */
package com.drarorel.android.cajreader;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient
{
	public WebPageClient(WebViewActivity activity)
	{
		this.activity = activity;
	}
	
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		Log.d("WebViewActivity", "load " + url);
		// The default WebViewClient returns false, so the WebView loads the URL itself.
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	public void onPageFinished(WebView view, String url)
	{
	}
	
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
	}
	private final WebViewActivity activity;
}
