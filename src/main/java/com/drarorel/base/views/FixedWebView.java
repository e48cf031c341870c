/*
 * Extends WebView with a single constructor that passes the context and XML attributes unchanged
 * to WebView.
 */
package com.drarorel.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FixedWebView extends WebView {

	public FixedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
}
