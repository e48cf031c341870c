/*
 * Mutable WeChat payment fields copied into a PayReq. All default to empty, and every field except
 * timeStamp must be non-empty for pay to proceed.
 */
package app.pay.wechat

import app.pay.callback.PayParams

data class WXPayParams(var appId: String = "", var partnerId: String = "",
                       var prepayId: String = "", var packageValue: String = "",
                       var nonceStr: String = "", var timeStamp: String = "",
                       var sign: String = "") : PayParams
