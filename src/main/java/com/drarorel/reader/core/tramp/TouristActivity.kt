/*
 * Shows the tourist screen and, on any click, finishes it and starts SplashActivity in a new task.
 * A click on tourist_all_click first shows a bottom TouristNoticeDialog that cannot be cancelled,
 * and the restart only happens from that dialog's onConfirm callback. beforeSetContent binds the
 * layout and registers this activity as the click listener, and init runs the injector.
 */
package com.drarorel.reader.core.tramp

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.base2.ConditionalStatusBarActivity
import com.drarorel.reader.R
import app.databinding.TitleBarBinding
import dialog.TouristNoticeDialog
import inject.ActivityInjector

/**
 * 游客登录
 */
class TouristActivity : ConditionalStatusBarActivity(), View.OnClickListener {
  override fun beforeSetContent() {
    val binding = DataBindingUtil
      .setContentView(this, R.layout.activity_tourist) as TitleBarBinding
    binding.setClickListener(this)
  }

  override fun init() {
    ActivityInjector.inject(this)
  }

  companion object {
    const val defaultCode = 0
  }

  override fun onClick(v: View) {
    // Only this id goes through the notice dialog; every other clicked view restarts immediately
    // in the else branch.
    if (v.id == R.id.tourist_all_click) {
      val fragmentManager = supportFragmentManager
      val actionListener = object : TouristNoticeDialog.ActionListener {
        override fun onConfirm() {
          finish()
          val intent = Intent()
          intent.setClass(this@TouristActivity, SplashActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          startActivity(intent)
        }
      }
      val noticeDialog = TouristNoticeDialog()
      noticeDialog.mActionListener = actionListener
      noticeDialog.setGravity(Gravity.BOTTOM).setCancelAble(false).show(fragmentManager)
    } else {
      finish()
      val intent = Intent()
      intent.setClass(this@TouristActivity, SplashActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      startActivity(intent)
    }
  }
}
