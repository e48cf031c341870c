/*
 * Shows a VIP footprint screen. It fetches the user's VIP cards and lets the user pick a card from
 * a drop-down list or a date range from a calendar. It then places a VipFootprintResultFragment
 * built from the current card id, start time and end time. init sets up the list, registers a
 * local login receiver and starts the first load; a later login broadcast or the reload button
 * runs the load again. filterState (1 open, -1 closed) drives the list panel and its styling. The
 * calendar fragment is added hidden and is then shown or hidden through toggleCalendar.
 */
package com.drarorel.reader.core.vip.main

import app.vip.VfpFilterAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.ConditionalStatusBarActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drarorel.reader.R
import com.drarorel.reader.bean.vfp.VFP0001
import app.databinding.ShadowListBinding
import app.vip.fragment.CalendarFragment
import app.vip.fragment.VipFootprintResultFragment
import http.HttpCallback
import java.util.Collections
import app.launcher.ActivityFinisher
import app.launcher.ActivityLauncher
import app.reading.listener.ReadingMultiListener
import log.Logger2
import okhttp3.Headers
import app.util2.DensityUtils
import app.util2.ViewUtils
import app.session.UserPrefs
import app.util.AppUtils
import app.widget2.LinearDividerItemDecoration

/**
 * vip足迹界面
 */
class VipFootprintActivity : ConditionalStatusBarActivity(), View.OnClickListener,
  CalendarFragment.OnDateRangeListener, VfpFilterAdapter.OnFilterSelectListener {
  //绑定类
  lateinit var binding: ShadowListBinding

  //筛选列表适配器
  private lateinit var filterAdapter: VfpFilterAdapter

  //列表动画
  private lateinit var slideUpAnimation: Animation
  private lateinit var slideDownAnimation: Animation

  //calendar框架
  private lateinit var calendarFragment: CalendarFragment

  //当前选中项
  private var selectedCard: VFP0001? = null

  //登陆广播
  private lateinit var loginReceiver: LoginReceiver

  //筛选框点击监听限制时间
  private var lastClickTime: Long = 0

  //Vip卡列表
  private val vipCards = ArrayList<VFP0001>()

  //查询起始时间
  private var startTime: String = ""

  //查询结束时间
  private var endTime: String = AppUtils.today()

  //vip卡号
  private var vipCard: String = ""

  //筛选列表状态
  private var filterState: Int = -1

  override fun beforeSetContent() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_footprint)!!
    binding.setClickListener(this)
  }

  override fun onClick(v: View?) {
    when (v!!.id) {
      R.id.vip_footprint_back -> { //返回
        ActivityFinisher.finishWithSlideOut(this)
      }

      R.id.vip_footprint_reload -> { //重新加载
        // Switches back to child 0 before reloading; loadVipCards later shows child 1 on success,
        // or child 2 through showError.
        binding.viewAnimator?.displayedChild = 0
        loadVipCards()
      }

      R.id.vip_type_holder -> { //筛选点击
        // Tapping the card selector always hides the calendar first, so the list and the calendar
        // are never open together.
        toggleCalendar(false)
        if (filterState == 1) {
          // Closing goes through hideFilter, so a tap within 500 ms of the previous close is
          // ignored and the list stays open.
          hideFilter()
        } else {
          // The adapter gets the current selection and the full vipCards list, which also holds
          // cards whose status is neither 1 nor 2.
          filterAdapter.selectedItem = selectedCard
          filterAdapter.items = vipCards
          filterAdapter.notifyDataSetChanged()
          filterState = 1
          binding.recyclerView.visibility = View.VISIBLE
          binding.recyclerView.startAnimation(slideDownAnimation)
          if (binding.shadowLayer.visibility == View.GONE) {
            binding.shadowLayer.visibility = View.VISIBLE
          }
          updateFilterStyle()
        }
      }

      R.id.vip_footprint_calendar -> {  //切换日历
        // Unlike hideFilter, this closes the list with no animation and no 500 ms check;
        // toggleCalendar(true) then shows the calendar if it is hidden, or hides it if it is
        // shown.
        filterState = -1
        binding.recyclerView.visibility = View.GONE
        binding.shadowLayer.visibility = View.GONE
        updateFilterStyle()
        toggleCalendar(true)
      }
    }
  }

  override fun init() {
    slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_bottom)
    slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top)
    filterAdapter = VfpFilterAdapter(this)
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.addItemDecoration(
      LinearDividerItemDecoration(
        this,
        R.color.cdddddd, false
      )
    )
    binding.recyclerView.adapter = filterAdapter
    binding.shadowLayer.setOnTouchListener(ReadingMultiListener(this, 6))

    //注册登陆广播
    loginReceiver = LoginReceiver()
    // This action string matches the one checked in LoginReceiver.onReceive, so both must change
    // together.
    val filter = IntentFilter("com.drarorel.reader.user.login.success")
    AppUtils.registerLocalReceiver(this, loginReceiver, filter)
    loadVipCards()

    //加载calendar界面
    calendarFragment = CalendarFragment()
    calendarFragment.listener = this
    // The calendar is added already hidden, so toggleCalendar finds it by container id and the
    // first calendar tap shows it.
    supportFragmentManager.beginTransaction()
      .replace(R.id.calendar_holder, calendarFragment)
      .hide(calendarFragment)
      .commitAllowingStateLoss()
  }

  /**
   * 隐藏筛选面板
   */
  fun hideFilter() {
    // With lastClickTime starting at 0, the first call always passes; a call 300 ms after the
    // previous close is skipped.
    if (System.currentTimeMillis() - lastClickTime > 500) {
      lastClickTime = System.currentTimeMillis()
      filterState = -1
      binding.recyclerView.visibility = View.GONE
      binding.recyclerView.startAnimation(slideUpAnimation)
      binding.shadowLayer.visibility = View.GONE
      updateFilterStyle()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    AppUtils.unregisterLocalReceiver(this, loginReceiver)
  }

  inner class LoginReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (intent.action != null && "com.drarorel.reader.user.login.success" == intent.action) {
        binding.viewAnimator?.displayedChild = 0
        loadVipCards()
      }
    }
  }

  /**
   * 获取Vip卡列表
   */
  fun loadVipCards() {
    val params = JSONObject()
    params["Uid"] = UserPrefs.getUid()
    Logger2.log(params.toString())
    AppUtils.postJsonSimple(
      "https://service.example/m014/api/user/get_user_detail_vip",
      params.toJSONString(),
      object : HttpCallback() {
        override fun onFailure(e: Exception) {
          Logger2.log("" + e)
          showError()
        }

        override fun onSuccess(statusCode: Int, headers: Headers, result: Any?) {
          val json = result as String?
          try {
            Logger2.log("" + json)
            val dataObject = JSON.parseObject(json)
            val code = dataObject.getInteger("Code")
            // Code 1 counts as success. A non-empty Data array is appended to vipCards, and then
            // the whole list is reversed, so the last card in the reply comes first.
            if (1 == code) {
              val arrayData = dataObject.getJSONArray("Data")
              if (arrayData != null && arrayData.size > 0) {
                vipCards.addAll(
                  JSON.parseArray(
                    arrayData.toJSONString(),
                    VFP0001::class.java
                  )
                )
                Collections.reverse(vipCards)
              }
              binding.viewAnimator?.displayedChild = 1
              applyCardList(vipCards)
            } else {
              // Any other code shows the error child and hides the card selector; code 5033 also
              // launches login.
              showError()
              binding.constraintLayout.visibility = View.GONE
              val codeInt = dataObject.getInteger("Code")
              if (codeInt != null && 5033 == codeInt) {
                ActivityLauncher.launchLogin(this@VipFootprintActivity)
              }
            }
          } catch (e: Exception) {
            // Any exception from parsing, or from a null reply that gives a null object, ends here
            // and shows the error layout.
            e.printStackTrace()
            Logger2.log(e.toString())
            showError()
          }
        }
      })
  }

  /**
   * 应用列表数据
   */
  private fun applyCardList(list: ArrayList<VFP0001>) {
    val validList = ArrayList<VFP0001>()
    for (index in list.indices) {
      // Only cards with status 1 or 2 count, and the first such card becomes the selection; for
      // example, statuses [3, 1, 2] select the second card.
      if (list[index].status == 1 || list[index].status == 2) {
        validList.add(list[index])
      }
    }
    if (validList.size > 0) {
      binding.constraintLayout.visibility = View.VISIBLE
      selectedCard = validList[0]
      binding.titleText.text = validList[0].packName
      vipCard = validList[0].cardId!!
      loadResultFragment()
    } else {
      // If no card has status 1 or 2, the selector is hidden and no result fragment is placed.
      binding.constraintLayout.visibility = View.GONE
    }
  }

  /**
   * 加载结果面板
   */
  fun loadResultFragment() {
    // Each call replaces the previous result fragment with a new one that carries vipCard,
    // startTime and endTime as string arguments. startTime starts empty and endTime starts as
    // AppUtils.today() until a date range is set.
    val fragment: Fragment = VipFootprintResultFragment()
    val bundle = Bundle()
    bundle.putString("vipCard", vipCard)
    bundle.putString("startTime", startTime)
    bundle.putString("endTime", endTime)
    fragment.arguments = bundle
    supportFragmentManager.beginTransaction()
      .replace(R.id.vip_footprint_result_holder, fragment)
      .commitAllowingStateLoss()
  }

  /**
   * 展示错误布局
   */
  private fun showError() {
    if (binding.viewAnimator != null) {
      binding.viewAnimator?.displayedChild = 2
    }
  }

  /**
   * 更新筛选面板显示样式
   */
  fun updateFilterStyle() {
    // Applies the closed style first and overrides it with the open style only when filterState is
    // 1, so any other value renders as closed.
    binding.rightLayout.background = null
    binding.leftLayout.background = ViewUtils.getDrawable(this@VipFootprintActivity, R.drawable.shape_vip_filter_bg)
    binding.titleText.setTextColor(DensityUtils.getColor(this@VipFootprintActivity, R.color.C000000))
    ViewUtils.setDrawableRight(this@VipFootprintActivity, binding.titleText, R.drawable.icon_bottom_arrow)
    if (filterState == 1) {
      binding.rightLayout.background = ViewUtils.getDrawable(this@VipFootprintActivity, R.drawable.shape_vip_filter_holder_bg)
      binding.leftLayout.background = ViewUtils.getDrawable(this@VipFootprintActivity, R.drawable.shape_vip_filter_holder_bg)
      binding.titleText.setTextColor(DensityUtils.getColor(this@VipFootprintActivity, R.color.C742511))
      ViewUtils.setDrawableRight(this@VipFootprintActivity, binding.titleText, R.drawable.icon_top_arrow)
    }
  }

  /**
   * 筛选框选中回调
   */
  override fun onFilterSelected(mi: VFP0001?) {
    hideFilter()
    // Picking the card that is already selected only closes the list, with equality decided by
    // VFP0001's equals; any other pick updates the card id and title and reloads the results.
    if (selectedCard == mi) {
      return
    }
    selectedCard = mi!!
    vipCard = mi.cardId!!
    binding.titleText.text = mi.packName
    loadResultFragment()
  }

  /**
   * 日期设置回调
   */
  override fun onDateRangeSet(start: String?, end: String?) {
    // Both values must be non-null. toggleCalendar(true) then flips the calendar's visibility,
    // which hides it when it is open, and the results reload with the new range.
    startTime = start!!
    endTime = end!!
    Logger2.log("确认筛选日期：startTime:" + start + "---endTime:" + end)
    toggleCalendar(true)
    loadResultFragment()
  }

  /**
   * 切换Calendar界面
   */
  fun toggleCalendar(apply: Boolean) {
    val fragmentManager = supportFragmentManager
    // Looks the fragment up by container id rather than through the calendarFragment field, so
    // nothing happens if it was never added.
    val calendarFragment = fragmentManager.findFragmentById(R.id.calendar_holder)
    val fragmentTransaction = fragmentManager.beginTransaction()
    if (calendarFragment != null) {
      // With apply true, the calendar switches between shown and hidden and the icon is swapped to
      // match; with apply false, it is always hidden.
      if (apply) {
        if (calendarFragment.isHidden) {
          fragmentTransaction.show(calendarFragment).commitAllowingStateLoss()
          binding.iconImage.setImageResource(R.drawable.icon_select_calendar)
        } else {
          fragmentTransaction.hide(calendarFragment).commitAllowingStateLoss()
          binding.iconImage.setImageResource(R.drawable.icon_calendar)
        }
      } else {
        fragmentTransaction.hide(calendarFragment).commitAllowingStateLoss()
        binding.iconImage.setImageResource(R.drawable.icon_calendar)
      }
    }
  }

  companion object {
    const val defaultCode = 0
  }
}
