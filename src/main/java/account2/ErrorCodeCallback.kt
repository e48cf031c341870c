/*
 * Handles the reply to a request sent from the no-password login fragment. On success the body is
 * parsed as JSON, and when its ErrorCode matches, the host's countdown timer is stopped, the hint
 * view is re-enabled and cleared, and any non-empty ErrorMessage is toasted. Any failure only
 * shows a toast.
 */
package account2

import android.text.TextUtils
import app.net.ActivityResponseHandler
import app.avatar.ToastHelper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import okhttp3.Headers

class ErrorCodeCallback(val host: NoPassLoginFragment) : ActivityResponseHandler(host) {

    override fun handleSuccess(statusCode: Int, headers: Headers?, response: String?) {
        val result: JSONObject = JSON.parseObject(response)
        if ("" == result["ErrorCode"]) {
            host.codeTimer.cancel()
            host.mBinding.hintView.isEnabled = true
            host.mBinding.hintView.text = ""
            val message = result.getString("ErrorMessage")
            if (!TextUtils.isEmpty(message)) {
                ToastHelper.showToast(host.context, message)
            }
        }
    }

    override fun handleFailure(e: Exception?) {
        ToastHelper.showToast(host.context, "")
    }

}
