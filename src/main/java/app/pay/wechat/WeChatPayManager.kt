/*
 * Validates WeChat payment parameters, registers with the WeChat API on first need, checks that
 * the installed app can pay, and sends a PayReq. Locally found errors go straight to the listener
 * as code 1000 or 2000. A successful send only hands off, leaving the listener in mListener for
 * whatever later handles WeChat's response. mWXApi is lateinit and set only by initApi, so the
 * registered flag guards each use.
 */
package app.pay.wechat

import android.app.Activity
import android.content.Context
import app.pay.callback.PayCallback
import app.pay.callback.PayParams
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

internal class WeChatPayManager {

    lateinit var mWXApi: IWXAPI
    private var registered = false
    var mListener: PayCallback? = null

    fun initApi(context: Context, appId: String) {
        mWXApi = WXAPIFactory.createWXAPI(context.applicationContext, appId)
        mWXApi.registerApp(appId)
        registered = true
    }

    fun isSupported(context: Context, appId: String): Boolean {
        // Registration happens once per manager; a later call with a different appId reuses the
        // first registration.
        if (!registered) {
            initApi(context, appId)
        }
        // 570425345: lowest WeChat API level that supports payment
        return mWXApi.isWXAppInstalled && mWXApi.wxAppSupportAPI >= 570425345
    }

    fun pay(activity: Activity, params: PayParams, listener: PayCallback) {
        params as WXPayParams
        mListener = listener

        // timeStamp is not checked here, so an empty timestamp is still sent.
        if (params.appId.isEmpty()
                || params.partnerId.isEmpty()
                || params.prepayId.isEmpty()
                || params.packageValue.isEmpty()
                || params.nonceStr.isEmpty()
                || params.sign.isEmpty()) {
            WeChatErrorMessages.MESSAGES["1000"]?.let { listener.onError("1000", it) }
            return
        }

        if (!registered) {
            initApi(activity, params.appId)
        }

        if (!mWXApi.isWXAppInstalled || mWXApi.wxAppSupportAPI < 570425345) {
            WeChatErrorMessages.MESSAGES["2000"]?.let { listener.onError("2000", it) }
            return
        }

        val req = PayReq()
        req.appId = params.appId
        req.partnerId = params.partnerId
        req.prepayId = params.prepayId
        req.packageValue = params.packageValue
        req.nonceStr = params.nonceStr
        req.timeStamp = params.timeStamp
        req.sign = params.sign

        mWXApi.sendReq(req)
    }

    companion object {
        /**
         * One shared instance is created on first access; lazy's default mode synchronizes that
         * creation.
         */
        val instance: WeChatPayManager by lazy { WeChatPayManager() }
    }
}
