/*
 * Handles the reply to FindPwdByServiceActivity's request. Unlike the other find-password
 * callbacks, it reads the top-level "errorcode" key and never looks into "content". Code 1 shows a
 * success toast and any other code shows the server message. A failed request closes the loading
 * dialog and also shows an error toast. On success, the dialog is closed before the body is
 * parsed.
 */
package app.callback2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.activity.FindPwdByServiceActivity;
import com.lanvarix.utils.library.ToastUtils;

import common.ImageUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class FindPwdByServiceCallback extends HttpCallback {

    public final FindPwdByServiceActivity activity;

    public FindPwdByServiceCallback(FindPwdByServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageUtils.concat("sam failure -> ", e));
        this.activity.loadingDialog.dismissAllowingStateLoss();
        ToastUtils.showErrorToast(this.activity, "");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            Logger2.log("" + result);
            this.activity.loadingDialog.dismissAllowingStateLoss();
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("errorcode");
            String message = jsonObject.getString("message");
            // A missing "errorcode" key reads as 0, which takes the error branch.
            if (code == 1) {
                ToastUtils.showSuccessToast(this.activity, "");
            } else {
                ToastUtils.showErrorToast(this.activity, message);
            }
        } catch (Exception e) {
            ToastUtils.showErrorToast(this.activity, "");
        }
    }
}
