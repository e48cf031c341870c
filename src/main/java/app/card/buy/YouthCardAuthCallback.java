/*
 * Tells BuyYouthCardActivity.updateVerifyResult whether the user passed authentication for the
 * youth card page, as a boolean taken from the reply.
 */
package app.card.buy;

import http.HttpCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.card.main.BuyYouthCardActivity;

import okhttp3.Headers;

/**
 * 身份认证回调
 */
public class YouthCardAuthCallback extends HttpCallback {

    private final BuyYouthCardActivity activity;

    public YouthCardAuthCallback(BuyYouthCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex) {
        /* 页面状态切换：无权访问 */
        BuyYouthCardActivity.updateVerifyResult(activity, false);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String respStr = (String) response;
        try {
            JSONObject json = JSON.parseObject(respStr);
            /* 页面状态切换：有权访问 */
            BuyYouthCardActivity.updateVerifyResult(activity, json.getBooleanValue("success"));
        } catch (Exception e) {
            /* 页面状态切换：无权访问 */
            BuyYouthCardActivity.updateVerifyResult(activity, false);
        }
    }
}
