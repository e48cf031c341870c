/*
 * Shows a full-screen web page comparing membership benefits, with a back control that closes the
 * screen. beforeSetContent binds the layout and attaches the click listener, and init then
 * configures the web view: it hides the scroll bars, enables JavaScript and loads the page with
 * the current time appended to the query.
 */
package com.drarorel.reader.core.vip.main

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.base2.ConditionalStatusBarActivity
import com.drarorel.reader.R
import app.databinding.WebPageBinding2
import app.launcher.ActivityFinisher
import app.vip4.InterestContrastWebClient

class VipInterestContrastActivity : ConditionalStatusBarActivity(), View.OnClickListener {

    override fun beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_interest_contrast)
        binding.setClickListener(this)
    }

    override fun init() {
        binding.mWebView.setVerticalScrollBarEnabled(false)
        binding.mWebView.setHorizontalScrollBarEnabled(false)
        binding.mWebView.getSettings().setJavaScriptEnabled(true)
        binding.mWebView.setWebViewClient(InterestContrastWebClient(this))
        val url = "https://wap.reader.example/touch/resource/sm/member/equity_comparison.html?source=app&time="
        // The millisecond timestamp makes each opening of the screen request a different address.
        binding.mWebView.loadUrl(url + System.currentTimeMillis())
    }

    override fun onClick(view: View) {
        // Clicks on any other view are ignored.
        if (view.id == R.id.back_view) ActivityFinisher.finishWithSlideOut(this)
    }

    /**
     * Assigned in beforeSetContent, so init and onClick must not run before it.
     */
    private lateinit var binding: WebPageBinding2
}
