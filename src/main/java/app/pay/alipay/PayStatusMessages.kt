/*
 * Lookup from Alipay resultStatus codes to user-facing text; AliPayManager uses its own fallback
 * for unlisted codes.
 */
package app.pay.alipay

import java.util.HashMap

object PayStatusMessages {

    val MESSAGES = HashMap<String, String>().apply {
        put("9000", "订单支付成功")
        put("8000", "正在处理中")
        put("4000", "订单支付失败")
        put("5000", "重复请求")
        put("6001", "用户中途取消")
        put("6002", "网络连接出错")
        put("6004", "支付结果未知")
    }
}
