/*
 * Handles the reply to FindPwdByEmailActivity's password-recovery request. The loading dialog is
 * closed on failure and, on success, before the body is parsed. A reply with error 1 and
 * content.Success true opens a NoticeDialog using MultiActionCallback.DEFAULT_CALLBACK, whose
 * confirm sends a local broadcast. Other replies show an error toast with the server's message. A
 * failed request only closes the dialog and shows no toast.
 */
package app.callback2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.activity.FindPwdByEmailActivity;
import com.lanvarix.utils.library.ToastUtils;

import app.dialog2.NoticeDialog;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class FindPwdByEmailCallback extends HttpCallback {

    public final FindPwdByEmailActivity activity;

    public FindPwdByEmailCallback(FindPwdByEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        this.activity.loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            Logger2.log("" + result);
            // The dialog is dismissed before parsing, so it closes even when the body is not valid
            // JSON and the catch branch runs.
            this.activity.loadingDialog.dismissAllowingStateLoss();
            JSONObject jsonObject = JSON.parseObject(result);
            int error = jsonObject.getIntValue("error");
            String message = jsonObject.getString("message");
            // Only error 1 looks inside "content"; any other value, including 0 when the key is
            // missing, shows the top-level message instead.
            if (error == 1) {
                boolean success = jsonObject.getJSONObject("content").getBooleanValue("Success");
                String msg = jsonObject.getJSONObject("content").getString("Message");
                if (success) {
                    NoticeDialog.newInstance("", "", MultiActionCallback.DEFAULT_CALLBACK).show(this.activity.getSupportFragmentManager());
                } else {
                    ToastUtils.showErrorToast(this.activity, msg);
                }
            } else {
                ToastUtils.showErrorToast(this.activity, message);
            }
        } catch (Exception e) {
            ToastUtils.showErrorToast(this.activity, "");
        }
    }
}
