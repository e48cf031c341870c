/*
 * Handles the response of a logout-related HTTP request. Failures are logged and a toast is shown
 * unless the activity is destroyed. On success the JSON body is parsed, and when ErrorCode matches
 * the expected value, its ErrorMessage is shown, the code countdown is stopped and the send button
 * is re-enabled.
 */
package app.callback2

import app.avatar.ToastHelper
import com.alibaba.fastjson.JSON
import com.drarorel.reader.core.account.main.activity.LogoutAccountActivity
import com.lanvarix.utils.library.ToastUtils
import common.ImageUtils
import util.StringUtil
import http.HttpCallback
import log.Logger2
import okhttp3.Headers

class LogoutRequestCallback(
    private val activity: LogoutAccountActivity
) : HttpCallback() {
    override fun onFailure(e: Exception?) {
        Logger2.log(ImageUtils.concat("", e))
        activity.run {
            // Checking isDestroyed keeps the toast from being shown on a finished activity.
            if (!isDestroyed) ToastUtils.showShortToast(this, "")
        }
    }

    override fun onSuccess(statusCode: Int, headers: Headers?, data: Any?) {
        Logger2.log(StringUtil.concat("sam success", data as String?))
        val json = JSON.parseObject(data)
        // Any other ErrorCode leaves the countdown running and the button as it was.
        if (json.get("ErrorCode") == "") {
            ToastHelper.showToast(activity, json.get("ErrorMessage") as String)
            activity.run {
                countDownTimer.cancel()
                mBinding.shareTextInclude.sendCodeButton.apply {
                    isEnabled = true
                    text = ""
                }
            }
        }
    }
}
