/*
 * Click listener that finishes its WebViewActivity, closing the web page screen whenever the bound
 * view is tapped.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class WebCloseClickListener implements android.view.View.OnClickListener
{
    public WebCloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.finish();
    }

    private final WebViewActivity activity;
}
