/*
 * Shows the result after a VIP purchase. init reads a parcelable ONV0002 from the "DATA" extra,
 * writes a greeting with its vipName, configures the WebView and then picks a rights page and an
 * icon by vipType. Types 1 to 6 use icon_open_vip_18, 7 to 9 use icon_open_vip_19 and 10 to 12 use
 * icon_open_vip_20. Any other type loads no page and leaves the icon as the layout sets it. The
 * finish button and the back button both close the screen with a slide-out, and onDestroy destroys
 * the WebView before calling the superclass.
 */
package com.drarorel.reader.core.vip.main

import android.view.View
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import app.ui.base2.ConditionalStatusBarActivity
import com.drarorel.reader.R
import com.drarorel.reader.bean.ONV.ONV0002
import app.databinding.OpenSuccessBindingBase
import inject.ActivityInjector
import app.launcher.ActivityFinisher
import app.util.AppUtils

/**
 * 开通vip成功后界面
 */
class OpenVipSuccessActivity : ConditionalStatusBarActivity(),
  View.OnClickListener {
  //数据绑定
  lateinit var binding: OpenSuccessBindingBase
  lateinit var vipInfo: ONV0002

  override fun beforeSetContent() {
    binding = (DataBindingUtil
      .setContentView(this, R.layout.activity_open_vip_success)) as OpenSuccessBindingBase
    binding.setClickListener(this)
  }

  override fun init() {
    ActivityInjector.inject(this)
    // The !! throws if the launching intent has no "DATA" extra, so the caller must always put an
    // ONV0002 there.
    vipInfo = intent.getParcelableExtra("DATA")!!
    binding.noticeText.text = AppUtils.formatLocale("恭喜您成功开通%s", vipInfo.vipName)

    // webView配置
    binding.rightsWebView.setInitialScale(1)
    binding.rightsWebView.settings.useWideViewPort = true
    binding.rightsWebView.settings.setJavaScriptEnabled(true)
    binding.rightsWebView.settings.setDomStorageEnabled(true)
    binding.rightsWebView.settings.loadWithOverviewMode = true
    // LOAD_NO_CACHE fetches the page from the network on every load, so the page needs
    // connectivity each time.
    binding.rightsWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

    //加载页面
    when (vipInfo.vipType) {
      // Each branch loads one fixed page tagged source=app and sets the icon for its group; for
      // example, vipType 8 falls in the 7 to 9 group and gets icon_open_vip_19.
      1 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-1z-qk-1.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_18)
      }

      2 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-1z-qk-2.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_18)
      }

      3 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-1z-qk-3.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_18)
      }

      4 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-1z-bs-1.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_18)
      }

      5 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-1z-bs-2.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_18)
      }

      6 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-1z-bs-3.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_18)
      }

      7 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-2z-1.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_19)
      }

      8 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-2z-2.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_19)
      }

      9 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-2z-3.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_19)
      }

      10 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-3h-1.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_20)
      }

      11 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-3h-2.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_20)
      }

      12 -> {
        binding.rightsWebView.loadUrl("https://mobile.example/touch/resource/sm/member/buy-3h-3.html?source=app")
        binding.noticeIcon.setImageResource(R.drawable.icon_open_vip_20)
      }
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.open_success_finish -> ActivityFinisher.finishWithSlideOut(
        this
      )

      R.id.open_success_back -> ActivityFinisher.finishWithSlideOut(
        this
      )
    }
  }

  override fun onDestroy() {
    // The WebView is destroyed here, before super.onDestroy, while the binding still holds it.
    binding.rightsWebView.destroy()
    super.onDestroy()
  }
}
