/*
 * Receives WeChat OpenSDK callbacks and turns a pay response into a call on the listener in
 * WeChatPayManager.instance. Both onCreate and onNewIntent pass the intent to mWXApi.handleIntent,
 * which calls back onReq or onResp here. Only pay responses close the activity.
 */
package com.lanvarix.pay.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.pay.wechat.WeChatPayManager

class WXPayActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatPayManager.instance.mWXApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it instead of the one that first
        // created the activity.
        setIntent(intent)
        WeChatPayManager.instance.mWXApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {}
    override fun onResp(baseResp: BaseResp?) {
        if (baseResp == null) {
            return
        }
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val manager = WeChatPayManager.instance
            // Forward the payment result to the registered listener
            manager.mListener?.run {
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> onCancel()
                    BaseResp.ErrCode.ERR_OK -> onSuccess()
                    else -> onError("${baseResp.errCode}", baseResp.errStr ?: "")
                }
            }
            finish()
        }
    }
}
