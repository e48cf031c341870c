/*
 * Passes the text field of a JSON response to OpenVipActivity.postVipValue. It passes null instead
 * when parsing throws or the request fails, so the activity gets a value for every outcome.
 */
package app.vip4;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.vip.main.OpenVipActivity;

import app.net.ActivityResponseHandler;

import okhttp3.Headers;

public class VipTextCallback extends ActivityResponseHandler {
    public final OpenVipActivity vipActivity;

    public VipTextCallback(OpenVipActivity vipActivity, Activity activity) {
        super(activity);
        this.vipActivity = vipActivity;
    }

    @Override
    public void handleSuccess(int i, Headers headers, String body) {
        try {
            JSONObject json = JSON.parseObject(body);
            // A reply without a text key also yields null here, the same value sent on errors.
            OpenVipActivity.postVipValue(vipActivity, json.getString("text"));
        } catch (Exception e) {
            OpenVipActivity.postVipValue(vipActivity, null);
        }
    }

    @Override
    public void handleFailure(Exception e) {
        OpenVipActivity.postVipValue(vipActivity, null);
    }
}
