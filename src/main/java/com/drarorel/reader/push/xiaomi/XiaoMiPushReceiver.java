/*
 * Handles Xiaomi MiPush callbacks. An arriving notification is logged, and its title, description
 * and content go to AppUtils.handlePushMessage. A clicked notification's content is parsed as a
 * Uri and opened through PushProxy, which does the routing. A successful register result submits
 * the first command argument as the token with "1". The command, pass-through and permission
 * callbacks only defer to the base class.
 */
package com.drarorel.reader.push.xiaomi;

import util.StringUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.util.AppUtils;

import com.drarorel.reader.push.PushProxy;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import log.Logger2;

public class XiaoMiPushReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.e("XiaoMiPushVisitor", StringUtil.newBuilder("小米推送-收到消息：").append(message.toString()).toString());
        AppUtils.handlePushMessage(message.getTitle(), message.getDescription(), message.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.e("XiaoMiPushVisitor", StringUtil.newBuilder("小米推送-点击消息：").append(message.toString()).toString());
        // The message content is expected to be a Uri string; PushProxy reads it back from the
        // intent's data.
        Uri content = Uri.parse(message.getContent());
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity and
        // so cannot start one without a new task.
        context.startActivity(new Intent(context, PushProxy.class).setData(content).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.e("XiaoMiPushVisitor", StringUtil.newBuilder("小米推送-注册结果：").append(message.toString()).toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The token stays null when the command has no arguments; otherwise it is the first
        // argument.
        String token = null;
        if (arguments != null && arguments.size() > 0) {
            token = arguments.get(0);
        }
        // Only a "register" command with result code 0 submits the token. A non-zero code logs the
        // code, and any other command logs the reason instead.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                Log.e("XiaoMiPushVisitor", "小米标识：" + token);
                Logger2.log("【小米推送】注册成功，"+"注册码："+token);
                AppUtils.submitPushToken(token, "1");
            } else {
                Log.e("XiaoMiPushVisitor", StringUtil.newBuilder("获取失败，错误码：").append(message.getResultCode()).toString());
            }
        } else {
            Log.e("XiaoMiPushVisitor", StringUtil.newBuilder("获取失败，错误原因：").append(message.getReason()).toString());
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
    }
}
