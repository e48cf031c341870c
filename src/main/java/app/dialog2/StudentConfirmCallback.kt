package app.dialog2

import android.view.View
import com.alibaba.fastjson.JSON
import http.HttpCallback
import log.Logger2
import okhttp3.Headers

/**
 * The answer of the identity confirmation: "success" and "msg" go to the fragment's result
 * dialog; a failed request counts as not confirmed.
 */
class StudentConfirmCallback(val fragment: StudentConfirmFragment) : HttpCallback() {

    override fun onFailure(e: Exception?) {
        Logger2.log("" + e)
        if (!fragment.isAdded) return
        fragment.setProcessVisibility(View.GONE)
        fragment.showAuthResult(false, null)
    }

    override fun onSuccess(statusCode: Int, headers: Headers?, obj: Any?) {
        if (!fragment.isAdded) return
        fragment.setProcessVisibility(View.GONE)
        try {
            val json = JSON.parseObject(obj as String?)
            fragment.showAuthResult(json.getBooleanValue("success"), json.getString("msg"))
        } catch (e: Exception) {
            fragment.showAuthResult(false, null)
        }
    }
}
