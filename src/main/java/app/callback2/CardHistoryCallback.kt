/*
 * Parses the card history response as a JSON array of CBG0200 records. It appends each record's
 * name and remaining count to the logout activity's nameText as HTML-coloured text, then extends
 * accountText when it is non-empty. Failures are swallowed, leaving both texts as they were.
 */
package app.callback2

import app.net.ActivityResponseHandler
import com.alibaba.fastjson.JSON
import com.drarorel.reader.bean.CBG.CBG0200
import com.drarorel.reader.core.account.main.activity.LogoutAccountActivity
import util.StringUtil
import log.Logger2
import okhttp3.Headers

class CardHistoryCallback(
    private val logoutActivity: LogoutAccountActivity
) : ActivityResponseHandler(logoutActivity) {
    override fun handleSuccess(statusCode: Int, headers: Headers, response: String) {
        Logger2.log(response)
        val jsonArray = JSON.parseArray(response)
        // A null or empty array leaves nameText untouched and only extends a non-empty
        // accountText.
        if (jsonArray != null && jsonArray.size > 0) {
            // The array is serialised and parsed again to turn the generic JSON objects into typed
            // records.
            val historyList = JSON.parseArray(
                jsonArray.toJSONString(),
                CBG0200::class.java
            )
            for (i in historyList.indices) {
                // Only the last record gets the closing font tag and the trailing wording, and
                // then the loop stops. With three records, the first two use the shorter form and
                // the third closes the text.
                if (i == historyList.size - 1) {
                    logoutActivity.nameText =
                        logoutActivity.nameText + historyList[i].name + "（<font color='#FE3021'>剩余" + historyList[i].count + "篇</font>）未使用，"
                    break
                }
                logoutActivity.nameText =
                    logoutActivity.nameText + historyList[i].name + "（<font color='#FE3021'>剩余" + historyList[i].count + ""
            }
            if (logoutActivity.accountText.isNotEmpty()) {
                logoutActivity.accountText = logoutActivity.accountText + ""
            }
        } else if (logoutActivity.accountText.isNotEmpty()) {
            logoutActivity.accountText = StringUtil.concat(
                StringBuilder(), logoutActivity.accountText, ""
            )
        }
    }

    override fun handleFailure(e: Exception) {
        // silently ignored
    }
}
