/*
 * Shows the benefits of one membership type as swipeable pages under a cursor tab strip. init
 * reads the type, an optional title to preselect and a flag from the intent, then loadConfig
 * fetches a JSON config. On success, loadTabs fills three parallel lists and attaches the pager
 * adapter; any failure switches to the error child. The content switcher's children act as states:
 * 0 loading, 1 content, 2 error. The open button either closes the screen or routes to a purchase
 * URI, depending on the flag.
 */
package com.drarorel.reader.core.vip.main

import androidx.fragment.app.FragmentPagerAdapter

import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base2.ConditionalStatusBarActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drarorel.reader.R
import com.drarorel.reader.router.UriRouterProxy
import app.databinding.CursorPagerBaseBinding
import app.vip.fragment.VipInterestFragment
import inject.ActivityInjector
import app.launcher.ActivityFinisher
import app.net.ActivityResponseHandler
import okhttp3.Headers
import app.util.AppUtils

class VipInterestsActivity : ConditionalStatusBarActivity(), View.OnClickListener {

    override fun beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_interest)
        binding.clickListener = this
    }

    private fun loadConfig() {
        // Loading is shown before every request, including retries from the reload button.
        binding.contentSwitcher?.displayedChild = 0

        AppUtils.get("", 
            "https://bcd.reader.example/m017/vip/right/url/config",
            object : ActivityResponseHandler(this) {
                override fun handleFailure(e: Exception) = showLoadError()
                // Exceptions thrown inside loadTabs are caught here too, so a missing "classify"
                // or "alllist" array (a null hit by the !! checks) also ends on the error child.
                override fun handleSuccess(
                    statusCode: Int, headers: Headers, responseString: String
                ) = try {
                    val json = JSON.parseObject(responseString)
                    this@VipInterestsActivity.loadTabs(json)
                } catch (e: Exception) { showLoadError() }

            })
    }

    private fun loadTabs(json: JSONObject?) {
        val classify = json?.getJSONArray("classify")
        val alllist = json?.getJSONArray("alllist")
        // An empty "classify" array shows the error child and returns here, before any adapter is set.
        if (classify!!.size <= 0) { showLoadError(); return }
        // The first "classify" entry maps each type key to a comma-separated list of titles, and
        // that list's order sets the tab order. For example, "B,A" against an alllist of A then B
        // gives tabs B then A.
        val regex = classify.getJSONObject(0).getString(vipType)
        regex.split(",").forEach {
            // Every name is compared with every alllist entry, so a title that appears twice in
            // alllist yields two tabs.
            for (i in 0 until alllist!!.size) {
                val title = alllist.getJSONObject(i).getString("title")
                val url = alllist.getJSONObject(i).getString("url")
                if (TextUtils.equals(title, it)) {
                    // selectedIndex becomes the position this title is about to take. If several
                    // entries match, the last one wins; if none match, it stays unchanged.
                    if (TextUtils.equals(title, queryTitle))
                        selectedIndex = titles.size
                    titles.add(title)
                    urls.add(url)
                    fragments.add(VipInterestFragment(url))
                }
            }
        }

        // The adapter is set only after the lists are complete, because getCount reads
        // fragments.size.
        binding.pager.adapter = InterestsPagerAdapter(supportFragmentManager)
        binding.cursorView.setViewPager(binding.pager)
        binding.pager.currentItem = selectedIndex
        binding.contentSwitcher?.displayedChild = 1
    }

    private fun showLoadError() {
        binding.contentSwitcher?.displayedChild = 2
    }


    override fun init() {
        ActivityInjector.inject(this)
        // A missing extra leaves vipType null, which the title lookup and the "classify" lookup
        // then receive.
        vipType = intent.getStringExtra("VIP_TYPE")
        queryTitle = intent.getStringExtra("Q_TITLE")
        openVipFlag = intent.getBooleanExtra("OPEN_VIP_FLAG", false)
        fragments = ArrayList()
        titles = ArrayList()
        urls = ArrayList()

        // A type absent from vipTypeNames gives a null title.
        binding.pageTitle.text = vipTypeNames[vipType]
        loadConfig()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_view -> ActivityFinisher.finishWithSlideOut(this)
            R.id.activity_failure_reload -> loadConfig()
            R.id.open_vip_tv -> if (openVipFlag) ActivityFinisher.finishWithSlideOut(this) else {
                // This is the type's position in the map's insertion order plus one, so the third
                // key gives 3. An unknown type gives indexOf -1, which becomes 0, and the range
                // check below then sends 1.
                val type = vipTypeNames.keys.toList().indexOf(vipType) + 1
                AppUtils.routeAnnotated(
                    this, Uri.parse(
                        "cnki://wap.cnki.net/cnkiapp.aspx?token=VP001&vtype=" +
                            (if (type in 1..12) type else 1)
                    ), UriRouterProxy.getInstance(), null
                )
            }
            else -> {}
        }
    }

    /**
     * fragments, titles and urls are parallel: index i in each describes the same tab.
     */
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var titles: MutableList<String>
    private lateinit var urls: MutableList<String>
    private var vipType: String? = null
    private var queryTitle: String? = null
    /**
     * Tab shown first. It defaults to 0 when no title matches the Q_TITLE extra.
     */
    private var selectedIndex = 0
    /**
     * When true, the open button closes this screen instead of routing.
     */
    private var openVipFlag = false
    private lateinit var binding: CursorPagerBaseBinding

    /**
     * Keys are the accepted VIP_TYPE values, and their insertion order sets the number sent by the
     * open button.
     */
    private val vipTypeNames = mapOf(
        "知-期刊-包月" to "“知+”期刊月度会员权益",
        "知-期刊-包季" to "“知+”期刊季度会员权益",
        "知-期刊-包年" to "“知+”期刊年度会员权益",
        "知-博硕-包月" to "“知+”博硕月度会员权益",
        "知-博硕-包季" to "“知+”博硕季度会员权益",
        "知-博硕-包年" to "“知+”博硕年度会员权益",
        "智--包月" to "“智+”月度会员权益",
        "智--包季" to "“智+”季度会员权益",
        "智--包年" to "“智+”年度会员权益",
        "慧--包月" to "“慧+”月度会员权益",
        "慧--包季" to "“慧+”季度会员权益",
        "慧--包年" to "“慧+”年度会员权益"
    )

    private inner class InterestsPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, 1) {
        // Returns the instance built in loadTabs rather than creating a new fragment.
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size


        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }
}
