/*
 * Holds the order string handed to the Alipay SDK; it defaults to empty.
 */
package app.pay.alipay

import app.pay.callback.PayParams

data class AliPayParams(val orderInfo: String = "") : PayParams
