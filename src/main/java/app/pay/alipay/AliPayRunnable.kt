/*
 * Runs the blocking payV2 call on a worker thread, then hands the result map to the manager's
 * handler as a message with what = 1, so the result is processed on the handler's thread.
 */
package app.pay.alipay

import android.app.Activity
import android.os.Message
import android.util.Log
import com.alipay.sdk.app.PayTask

internal class AliPayRunnable(private val manager: AliPayManager, private val activity: Activity, private val params: AliPayParams) : Runnable {

    override fun run() {
        /** 构造PayTask对象 */
        val alipay = PayTask(activity)
        /** 调用支付接口，获取支付结果 */
        val result = alipay.payV2(params.orderInfo, true)
        Log.i("msp", result.toString())
        val message = Message()
        message.what = 1
        message.obj = result
        manager.handler.sendMessage(message)
    }
}
