/*
 * Handles the response to the type-0 cancel request. The body is parsed as JSON, a code of 1
 * counts as success, and any other code passes the server message to the listener. Every path ends
 * by dismissing the owning dialog.
 */
package app.dialog2

import com.alibaba.fastjson.JSON
import log.Logger2
import http.HttpCallback
import okhttp3.Headers

class CancelCallback(val fragment: AccountCancelFragment) : HttpCallback() {
    override fun onFailure(e: Exception?) {
        Logger2.log("" + e)
        fragment.listener.onError("")
        fragment.dismissAllowingStateLoss()
    }

    override fun onSuccess(flag: Int, header: Headers?, obj: Any?) {
        val result = obj as String?
        try {
            Logger2.log("" + result)
            val json = JSON.parseObject(result)
            val code = json.getIntValue("code")
            val msg = json.getString("message")
            // For example, {"code":1} calls onSuccess and {"code":0,"message":"x"} calls
            // onError("x"). getIntValue reads a missing code as 0, which counts as failure.
            if (code == 1) fragment.listener.onSuccess() else fragment.listener.onError(msg)
   
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log("" + e)
            fragment.listener.onError("");
        }
        // dismissAllowingStateLoss does not throw if the response arrives after the host has saved
        // its state.
        fragment.dismissAllowingStateLoss()
    }
}
