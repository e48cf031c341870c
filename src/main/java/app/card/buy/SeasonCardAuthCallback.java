/*
 * Tells BuySeasonCardActivity.setupPager whether the user may open the season card pages, as a
 * boolean taken from the authentication reply.
 */
package app.card.buy;

import http.HttpCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.card.main.BuySeasonCardActivity;

import okhttp3.Headers;

/**
 * 身份认证回调
 */
public class SeasonCardAuthCallback extends HttpCallback {

    private final BuySeasonCardActivity activity;

    public SeasonCardAuthCallback(BuySeasonCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex) {
        /* 页面状态切换：无权访问 */
        BuySeasonCardActivity.setupPager(activity, false);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String respStr = (String) response;
        try {
            JSONObject json = JSON.parseObject(respStr);
            /* 页面状态切换：有权访问 */
            BuySeasonCardActivity.setupPager(activity, json.getBooleanValue("success"));
        } catch (Exception e) {
            /* 页面状态切换：无权访问 */
            BuySeasonCardActivity.setupPager(activity, false);
        }
    }
}
