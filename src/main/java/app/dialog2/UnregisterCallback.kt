/*
 * Handles the response to the unregister request. The JSON body's boolean Success chooses between
 * listener.onSuccess and onError with the server's Message, and every outcome dismisses the owning
 * dialog.
 */
package app.dialog2

import com.alibaba.fastjson.JSON
import log.Logger2
import http.HttpCallback
import okhttp3.Headers

class UnregisterCallback(val fragment: AccountCancelFragment) : HttpCallback() {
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
            // This field is capitalised, unlike the lowercase keys read in CancelCallback.
            // getBoolean yields null when the field is missing, so the !success check below throws
            // and the catch reports a generic error.
            val success = json.getBoolean("Success")
            val msg = json.getString("Message")
            if (!success) fragment.listener.onError(msg) else fragment.listener.onSuccess()
   
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log("" + e)
            fragment.listener.onError("");
        }
        // Runs after either listener call, including after the catch path.
        fragment.dismissAllowingStateLoss()
    }
}
