/*
 * Shows the signed-in user's name, avatar and membership status above a list of records. init
 * fills the header, installs an empty adapter and calls loadData, which requests the records for
 * the user's id through a callback. The companion extension functions updateView and showLoadError
 * fill the screen afterwards. updateView reads the public hasVip and vipInfo fields, so those must
 * be set before it is called. Flipper children: 0 loading, 1 list, 2 error, 3 empty.
 */
package com.drarorel.reader.core.vip.main

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.launcher.ActivityFinisher
import app.launcher.ActivityLauncher
import app.databinding.RoundedInfoBaseBinding
import app.ui.base2.ConditionalStatusBarActivity
import app.util.AppUtils
import app.vip.VoucherAdapter
import app.vip4.OpenRecordCheckCallback
import app.session.UserPrefs
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.drarorel.reader.R
import engine.ScaleType
import app.ui.list.CommonUtils
import app.util2.DateUtils
import java.io.File
import inject.ActivityInjector
import image.ImageOptions
import avatar.AvatarCache

class VipOpenRecordActivity : ConditionalStatusBarActivity(), View.OnClickListener {

    override fun beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_oepn_record)
        binding.setClickHandler(this)
    }

    private fun loadData() {
        // Loading is shown on each call, including retries.
        binding.flipper?.displayedChild = 0
        // The user id is sent as the idenId query parameter.
        val url = AppUtils.formatLocale("%s?idenId=%s", "https://bcd.reader.example/m014/api/user/vip.html", UserPrefs.getUid())
        AppUtils.get("", url, OpenRecordCheckCallback(this))
    }

    override fun init() {
        ActivityInjector.inject(this)
        openVipFlag = intent.getBooleanExtra("OPEN_VIP_FLAG", false)

        binding.infoText.text = UserPrefs.getLoginName()

        if (UserPrefs.isLoggedIn()) {

            // Avatar priority: a cached file for the login name, then the default icon when no
            // server avatar name is stored, then the remote image. Logged-out users get the
            // default icon.
            val path = AvatarCache.getAvatarPath(this, UserPrefs.getLoginName())
            if (!AppUtils.isBlank(path) && CommonUtils.fileExists(path)) {
                // skipMemoryCache forces the file to be decoded again rather than reusing a cached
                // copy for the same path.
                Glide.with(this).asDrawable().load(File(path)).skipMemoryCache(true)
                    .apply(ImageOptions().scaleType(ScaleType.DEFAULT))
                    .into(binding.roundedImage)

            } else if (TextUtils.isEmpty(UserPrefs.getUserAvatar())) {
                binding.roundedImage.setImageResource(R.drawable.icon_default_06)

            } else {
                CommonUtils.loadResourceRequest(
                    R.drawable.icon_default_06,
                    Glide.with(this).load("https://bcd.reader.example/m014/file/images/" + UserPrefs.getUserAvatar())
                ).downsample(ScaleType.DEFAULT).into(binding.roundedImage)
            }
        } else {
            binding.roundedImage.setImageResource(R.drawable.icon_default_06)
        }

        adapter = VoucherAdapter()
        // Starts empty so the list can render before any data arrives.
        adapter.items = ArrayList()
        binding.monitorView.setLayoutManager(LinearLayoutManager(this))
        binding.monitorView.setCompatAdapter(adapter)

        loadData()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_view -> ActivityFinisher.finishWithSlideOut(this)
            R.id.activity_failure_reload -> loadData()
            // On the empty state, the flag chooses between closing this screen and launching the
            // purchase screen.
            R.id.activity_nothing_notice -> if (openVipFlag) ActivityFinisher.finishWithSlideOut(this)
            else ActivityLauncher.launchOpenVipDefault(this)
            else -> {}
        }
    }

    var hasVip = false
    private lateinit var adapter: VoucherAdapter
    private val vipMap: MutableMap<String, Any> = LinkedHashMap(0, 0.75f, true)
    var vipInfo: JSONObject? = null
    var pendingLoad = false
    private var openVipFlag = false
    private lateinit var binding: RoundedInfoBaseBinding

    companion object {

        @JvmStatic
        fun VipOpenRecordActivity.updateView(data: List<Any>) {
            val json = vipInfo
            if (!hasVip || json == null) {
                binding.footerText.text = "您还不是会员，开通尊享各项权益"

            } else {
                val tipView = binding.footerText
                val jArray = json.getJSONArray("vipList")
                val builder = StringBuilder()
                if (jArray.size > 0) {
                    for (i in 0 until jArray.size) {
                        val jObject = jArray.getJSONObject(i)
                        val vipName = jObject.getString("vipName")
                        // getLongValue gives 0 for a missing value, so such entries count as
                        // expired.
                        val expireTime = jObject.getLongValue("expireTime")
                        // only memberships that have not expired yet are listed, one per line
                        if (System.currentTimeMillis() < expireTime) {
                            if (builder.isNotEmpty()) builder.append("\n")
                            builder.append(vipName).append("：有效期至")
                                .append(DateUtils.format(expireTime, "yyyy.MM.dd"))
                        }
                    }
                }
                tipView.text = builder.toString()
            }

            if (data.isNotEmpty()) {
                binding.monitorView.setSuccess(data)
                // Both branches mark the list complete, because all records arrive in this single
                // call and there is no further paging.
                binding.monitorView.setNoMore()
                binding.flipper?.displayedChild = 1
            } else {
                binding.monitorView.setNoMore()
                // Empty data selects child 3, whose notice routes through onClick.
                binding.flipper?.displayedChild = 3
            }
        }

        @JvmStatic
        fun VipOpenRecordActivity.showLoadError() {
            // Child 2 holds the reload control, which calls loadData again.
            binding.flipper?.displayedChild = 2
        }
    }
}
