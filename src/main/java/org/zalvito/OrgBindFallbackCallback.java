/*
 * Handles the result the same way as OrgBindCallback. A successful body is cast to String and
 * parsed by OrgBindHelper.handleBindResponse, and every failure, whatever its exception, becomes a
 * timeout dialog with code 0.
 */
package org.zalvito;

import http.HttpCallback;
import okhttp3.Headers;

/**
 * 机构绑定请求回调：失败时提示网络超时，成功时交给 OrgBindHelper 解析响应。
 */
public class OrgBindFallbackCallback extends HttpCallback {
    public final OrgBindHelper.BindHost bindHost;

    public OrgBindFallbackCallback(OrgBindHelper.BindHost host) {
        this.bindHost = host;
    }

    @Override
    public void onFailure(Exception e) {
        OrgBindHelper.showBindError(bindHost, 0, "网络超时");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String json = (String) object;
        OrgBindHelper.handleBindResponse(bindHost, json);
    }
}
