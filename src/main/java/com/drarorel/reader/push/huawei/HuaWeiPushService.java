/*
 * Receives Huawei HMS push callbacks. Messages go only to the base class, and a new non-empty
 * token is logged and passed to AppUtils.submitPushToken with "2", where the Xiaomi receiver
 * passes "1".
 */
package com.drarorel.reader.push.huawei;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import util.StringUtil;
import app.util.AppUtils;
import log.Logger2;

public class HuaWeiPushService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        // A null or empty token is only logged.
        if (!TextUtils.isEmpty(token)) {
            Logger2.log(StringUtil.concat("【华为推送】注册成功，注册码：", token));
            AppUtils.submitPushToken(token, "2");
        } else {
            Logger2.log("【华为推送】注册失败，注册码为空");
        }
    }
}
