/*
 * Turns the student-identify HTTP reply into one boolean for
 * StudentIdentifyActivity.updateVerifyState. The boolean is true only when the body parses as JSON
 * with a true success field, and a request failure reports false.
 */
package app.callback2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.activity.StudentIdentifyActivity;

import http.HttpCallback;
import okhttp3.Headers;

@SuppressWarnings("unused")
public class StudentIdentifyResponseHandler extends HttpCallback {

    public final StudentIdentifyActivity activity;

    public StudentIdentifyResponseHandler(StudentIdentifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        StudentIdentifyActivity.updateVerifyState(activity, false);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object data) {
        String result = (String) data;
        try {
            // Unparseable bodies end in the catch and report false, as does an empty one that
            // parses to null and then throws; a missing success key also gives false, because
            // getBooleanValue defaults to false.
            JSONObject json = JSON.parseObject(result);
            StudentIdentifyActivity.updateVerifyState(activity, json.getBooleanValue("success"));
        } catch (Exception exception) {
            StudentIdentifyActivity.updateVerifyState(activity, false);
        }
    }

}
