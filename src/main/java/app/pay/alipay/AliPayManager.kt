/*
 * Runs an Alipay payment off the main thread and reports the outcome to a stored callback. pay()
 * saves the listener and starts AliPayRunnable, which posts the SDK result map back to handler
 * with what = 1. handleMessage reads resultStatus and routes it to onSuccess, onCancel or onError.
 * The listener is one shared field, so a second pay() before the first finishes decides who hears
 * the first result.
 */
package app.pay.alipay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.pay.callback.PayCallback
import app.pay.callback.PayParams

internal class AliPayManager {

    private var listener: PayCallback? = null

    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler() {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val payResult = msg.obj as Map<String, String>

                    // Pick the fields out of the result map returned by PayTask
                    var resultStatus: String? = null
                    for (key in payResult.keys) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = payResult[key]
                        } else if (TextUtils.equals(key, "result")) {
                            val result = payResult[key]
                        } else if (TextUtils.equals(key, "memo")) {
                            val memo = payResult[key]
                        }
                    }

                    // 9000 means success and 6001 means cancel. Any other code goes to onError
                    // with its text from PayStatusMessages, and so does a null status when the map
                    // lacks resultStatus. For example, 6002 gives its network message, while an
                    // unlisted code gets the fallback text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        /** 支付成功 */
                        listener?.onSuccess()
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        /** 支付取消 */
                        listener?.onCancel()
                    } else {
                        listener?.onError(resultStatus, PayStatusMessages.MESSAGES[resultStatus] ?: "未知错误")
                    }
                }
            }
        }
    }

    fun pay(activity: Activity, params: PayParams, listener: PayCallback?) {
        // The cast throws ClassCastException for any PayParams other than AliPayParams.
        params as AliPayParams
        this.listener = listener
        Thread(AliPayRunnable(this, activity, params)).start()
    }

}
