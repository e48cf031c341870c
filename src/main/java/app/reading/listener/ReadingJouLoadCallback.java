/*
 * Handles the journal detail request by storing the response's data object on the activity and
 * then rendering the detail. Success, a non-zero code, a parse error and a network failure all end
 * in one renderDetail call.
 */
package app.reading.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.reading.main.ReadingJouDetailActivity;

import http.HttpCallback;
import okhttp3.Headers;

public class ReadingJouLoadCallback extends HttpCallback {
    public final ReadingJouDetailActivity activity;

    public ReadingJouLoadCallback(ReadingJouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        ReadingJouDetailActivity.renderDetail(activity);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        String json = (String) body;

        try {
            JSONObject object = JSON.parseObject(json);
            // Only code 0 replaces listJson. Any other code keeps the earlier value, yet the
            // detail is still rendered below.
            if (object.getIntValue("code") == 0)
                activity.listJson = object.getJSONObject("data");
            ReadingJouDetailActivity.renderDetail(activity);
        } catch (Exception e) {
            ReadingJouDetailActivity.renderDetail(activity);
        }
    }
}
