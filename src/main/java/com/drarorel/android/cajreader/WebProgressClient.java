/*
 * Passes a WebView's load progress to the activity's window progress. WebView reports 0 to 100,
 * and Activity.setProgress uses 0 to 10000, so 45 becomes 4500.
 */
package com.drarorel.android.cajreader;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient
{
	public WebProgressClient(WebViewActivity webActivity, Activity activity)
	{
		this.webActivity = webActivity;
		this.activity = activity;
	}
	
	public void onProgressChanged(WebView view, int newProgress)
	{
		activity.setProgress(newProgress * 100);
	}
	
	private final WebViewActivity webActivity;
	private final Activity activity;
}
