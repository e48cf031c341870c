/*
 * Shows a post-registration screen with two web views, both with JavaScript on and caching off,
 * and each with its own client that holds this activity. beforeSetContent creates the binding and
 * sets this activity as click listener before init sets up and loads the web views. Either back
 * view closes the screen with a slide-out, and go_receive_tv opens the default VIP page.
 */
package com.drarorel.reader.core.account.main.activity

import android.view.View
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import com.drarorel.reader.R
import app.callback2.RegisterUrlInterceptClient
import app.callback2.RegisterWebViewClient
import app.databinding.WebPageBinding
import app.launcher.ActivityFinisher
import app.launcher.ActivityLauncher
import app.ui.base2.ConditionalStatusBarActivity

class RegisterSuccessActivity : ConditionalStatusBarActivity(),
    View.OnClickListener {
    var adFlag = false
    lateinit var mBinding: WebPageBinding
    override fun beforeSetContent() {
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_register_success
        )
        mBinding.setClickListener(this)
    }

    override fun init() {
        mBinding.webView.isVerticalScrollBarEnabled = false
        mBinding.webView.isHorizontalScrollBarEnabled = false
        mBinding.webView.settings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes the page load from the network instead of from the cache.
        mBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.contentWebView.isVerticalScrollBarEnabled = false
        mBinding.contentWebView.isHorizontalScrollBarEnabled = false
        mBinding.contentWebView.settings.javaScriptEnabled = true
        mBinding.contentWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The clients are set before loadUrl so that the first navigation of each view already
        // goes through them.
        mBinding.webView.webViewClient = RegisterWebViewClient(this)
        mBinding.contentWebView.webViewClient = RegisterUrlInterceptClient(this)
        mBinding.webView.loadUrl("https://wap.service.example/touch/resource/sm/member/reg-success-ad.html?source=app")
        mBinding.contentWebView.loadUrl("https://wap.service.example/touch/resource/sm/member/pay-success-bottom.html?source=app")
    }

    override fun onClick(v: View) {
        // Ids not listed here are ignored.
        when (v.id) {
            R.id.back_view -> {
                ActivityFinisher.finishWithSlideOut(this)
            }
            R.id.back_view2 -> ActivityFinisher.finishWithSlideOut(this)
            R.id.go_receive_tv -> {
                ActivityLauncher.launchOpenVipDefault(this)
            }
            else -> {
            }
        }
    }
}
