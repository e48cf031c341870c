/*
 * Reports the outcome of a push token request to AppUtils for requestKey, passing resultValue
 * along only on success. A success needs a String response that parses as JSON with a code field
 * equal to "success". Transport failures, any other code, and exceptions raised while parsing all
 * report a failure instead.
 */
package app.net.callback;

import http.HttpCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Headers;

import app.util.AppUtils;
import log.Logger2;

public class ActionResultCallback extends HttpCallback {

    public final String requestKey;

    public final String resultValue;

    public ActionResultCallback(String requestKey, String resultValue) {
        this.requestKey = requestKey;
        this.resultValue = resultValue;
    }

    @Override
    public void onFailure(Exception exception) {
        Logger2.log("onFailure -> " + exception);
        AppUtils.pushTokenFailure(requestKey);
    }

    @Override
    public void onSuccess(int statusCode, Headers header, Object response) {
        String what = (String) response;
        try {
            Logger2.log("" + what);
            JSONObject object = JSON.parseObject(what);
            // Comparing from the literal side keeps a missing code field, which reads as null, on
            // the failure branch instead of throwing.
            if ("success".equals(object.getString("code"))) {
                AppUtils.pushTokenSuccess(requestKey, resultValue);
            } else {
                AppUtils.pushTokenFailure(requestKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.pushTokenFailure(requestKey);
        }
    }
}
