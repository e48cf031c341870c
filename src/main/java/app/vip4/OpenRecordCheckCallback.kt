/*
 * Handles the login and VIP check for the open-record activity. A successful body is parsed as
 * JSON, and its vip and login flags and the whole object are stored on the activity. When logged
 * in, the user's Uid is posted in a JSON body to a second request, with OpenRecordListCallback
 * handling its reply. Otherwise the login screen opens with a toast. Parse errors and transport
 * failures both end in showLoadError.
 */
package app.vip4

import com.drarorel.reader.core.vip.main.VipOpenRecordActivity.Companion.showLoadError
import app.launcher.ActivityLauncher
import log.Logger2
import app.net.ActivityResponseHandler
import app.session.UserPrefs
import app.util.AppUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drarorel.reader.core.vip.main.VipOpenRecordActivity
import com.lanvarix.utils.library.ToastUtils
import okhttp3.Headers

/**
 * 开通记录检查回调
 * 
 * 处理检查用户登录状态和 VIP 状态的请求响应。
 * 根据响应结果决定是继续加载开通记录还是启动登录页面。
 * 
 * @param host 对应的 VipOpenRecordActivity 实例
 */
class OpenRecordCheckCallback(val host: VipOpenRecordActivity) 
    : ActivityResponseHandler(host) {

    /**
     * 处理请求成功
     * 
     * 解析返回的 JSON 数据，更新 VIP 状态信息。
     * 如果用户已登录，继续加载开通记录列表；
     * 如果未登录，启动登录页面。
     * 
     * @param statusCode HTTP 状态码
     * @param headers 响应头
     * @param response 响应体字符串
     */
    override fun handleSuccess(statusCode: Int, headers: Headers, response: String) {
        // The raw body is logged before parsing, so it is recorded even when parsing then fails.
        Logger2.log(response)
        try {
            val `object` = JSON.parseObject(response)
            host.hasVip = `object`.getBoolean("vip")
            // pendingLoad holds the login flag and is read straight away to choose the branch.
            host.pendingLoad = `object`.getBoolean("login")
            host.vipInfo = `object`
            if (host.pendingLoad) {
                /* 已登录，开始获取用户数据 */
                val params = JSONObject()
                params["Uid"] = UserPrefs.getUid()
                AppUtils.postJsonSimple("https://bcd.service.example/m014/api/user/get_user_detail_vip", params.toString(), OpenRecordListCallback(host))
            } else {
                /* 未登录，启动登录页面 */
                ActivityLauncher.launchLogin(host)
                ToastUtils.showShortToast(host, "")
            }
        } catch (e: Exception) {
            host.showLoadError()
        }
    }

    /**
     * 处理请求失败
     * 
     * 打印堆栈并显示加载错误。
     * 
     * @param e 异常信息
     */
    override fun handleFailure(e: Exception) {
        // The trace is only printed, and the user sees the same load error as for a bad body.
        e.printStackTrace()
        host.showLoadError()
    }
}
