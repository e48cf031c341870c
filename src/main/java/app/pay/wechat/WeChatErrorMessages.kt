/*
 * Messages for the two local error codes WeChatPayManager raises: 1000 for missing parameters and
 * 2000 for an absent or outdated app.
 */
package app.pay.wechat

import com.tencent.mm.opensdk.modelbase.BaseResp
import java.util.HashMap

object WeChatErrorMessages : BaseResp.ErrCode {

    val MESSAGES = HashMap<String, String>().apply {
        put("2000", "未安装微信或者微信版本太低")
        put("1000", "订单参数不合法")
    }
}
