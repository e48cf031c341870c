/*
 * Sets whether AccountActivity shows its student tag, based on an HTTP reply. The tag is shown
 * only when the body parses as a JSON object whose "success" is true. A failed request, a missing
 * flag, or a body that doesn't parse (the catch branch) all pass false.
 */
package app.callback2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.activity.AccountActivity;

import http.HttpCallback;
import okhttp3.Headers;

public class AccountLoginStatusCallback extends HttpCallback {

    public final AccountActivity activity;

    public AccountLoginStatusCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        AccountActivity.showStudentTag(activity, false);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            AccountActivity.showStudentTag(activity, jsonObject.getBooleanValue("success"));
        } catch (Exception e) {
            AccountActivity.showStudentTag(activity, false);
        }
    }
}
