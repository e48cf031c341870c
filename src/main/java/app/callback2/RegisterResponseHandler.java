/*
 * Turns the reply to a RegisterActivity request into a choice of fragment. The JSON rows value
 * goes to RegisterActivity.showFragment, while a transport failure or an unparsable body passes 0.
 */
package app.callback2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.activity.RegisterActivity;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class RegisterResponseHandler extends HttpCallback {

    public final RegisterActivity activity;

    public RegisterResponseHandler(RegisterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Exception e) {
        RegisterActivity.showFragment(this.activity, 0);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String s = (String) response;
        try {
            Logger2.debug(s);
            JSONObject object = JSON.parseObject(s);
            // A missing rows field also reads as 0, the same value used on failure.
            int rows = object.getIntValue("rows");
            RegisterActivity.showFragment(this.activity, rows);
        } catch (Exception e) {
            RegisterActivity.showFragment(this.activity,0);
        }
    }

}
