/*
 * Handles the HTTP reply to a phone-binding request from BindPhoneActivity. It hides the
 * activity's progress view if one exists. If the JSON code is 200 and success is true, it opens
 * CheckStudentActivity and finishes the binding screen. If success is false, it toasts the
 * server's msg. A non-200 code, a parse error or a transport failure shows an empty toast.
 */
package app.callback2;

import android.content.Intent;
import android.view.View;

import http.HttpCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.activity.BindPhoneActivity;
import com.drarorel.reader.core.account.main.activity.CheckStudentActivity;

import okhttp3.Headers;

public class BindPhoneResponseHandler extends HttpCallback {

    public final BindPhoneActivity activity;

    public BindPhoneResponseHandler(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        BindPhoneActivity.showToast(this.activity, "");
        if (null != this.activity.mProcessView) this.activity.mProcessView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String s = (String) response;
        try {
            if (null != this.activity.mProcessView)
                this.activity.mProcessView.setVisibility(View.GONE);
            JSONObject j = JSON.parseObject(s);
            // getIntValue returns 0 when code is missing, so such a reply takes the non-200 branch
            // and shows the empty toast.
            int code = j.getIntValue("code");
            if (200 == code) {
                boolean b = j.getBooleanValue("success");
                if (b) {
                    //跳转到学生认证页面
                    BindPhoneActivity activity = this.activity;
                    activity.startActivity(new Intent(activity, CheckStudentActivity.class));
                    // Finishing after the start removes the binding screen from the back stack, so
                    // pressing back on the student check screen does not return to it.
                    activity.finish();
                } else {
                    String msg = j.getString("msg");
                    BindPhoneActivity.showToast(this.activity, msg);
                }
            } else {
                BindPhoneActivity.showToast(this.activity, "");
            }
        } catch (Exception e) {
            BindPhoneActivity.showToast(this.activity, "");
        }
    }

}
