/*
 * Handles the HTTP reply to a request for an SMS verification code on the bind-phone screen. A
 * network failure shows a fixed failure toast. On success, the body is parsed as JSON and the
 * server's "msg" is shown only when its "success" flag is false; a true flag shows nothing.
 */
package app.callback2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.activity.BindPhoneActivity;

import http.HttpCallback;
import okhttp3.Headers;

public class BindPhoneSmsCallback extends HttpCallback {

    public final BindPhoneActivity activity;

    public BindPhoneSmsCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        String message = "验证码获取失败";
        BindPhoneActivity.showToast(activity, message);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String body = (String) response;
        try {
            String message;
            JSONObject responseObj = JSON.parseObject(body);
            // A missing "success" key reads as false in fastjson, so its reply is treated as an
            // error and its msg is shown.
            if (!responseObj.getBooleanValue("success")) {
                message = responseObj.getString("msg");
                BindPhoneActivity.showToast(activity, message);
            }
        } catch (Exception e) {
            String message = "验证码获取失败";
            BindPhoneActivity.showToast(activity, message);
        }

    }

}
