/*
 * Handles the reply to FindUserNameActivity's request. A reply with error 1 and content.Success
 * true switches the view animator to its second page and copies the entered text into mTitle.
 * Success false shows content.Message in an error toast. Other error values and parse errors show
 * an error toast too. The loading dialog is closed on failure, after logging the exception, and on
 * success before parsing.
 */
package app.callback2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.activity.FindUserNameActivity;
import com.lanvarix.utils.library.ToastUtils;

import common.ImageUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class FindUserNameCallback extends HttpCallback {

    public final FindUserNameActivity activity;

    public FindUserNameCallback(FindUserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageUtils.concat("", e));
        this.activity.loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            Logger2.log("" + result);
            this.activity.loadingDialog.dismissAllowingStateLoss();
            JSONObject jsonObject = JSON.parseObject(result);
            int error = jsonObject.getIntValue("error");
            if (error == 1) {
                boolean success = jsonObject.getJSONObject("content").getBooleanValue("Success");
                if (!success) {
                    String msg = jsonObject.getJSONObject("content").getString("Message");
                    ToastUtils.showErrorToast(this.activity, msg);
                } else {
                    // Child indexes count from 0, so 1 selects the second page of the
                    // ViewAnimator.
                    this.activity.binding.mViewAnimator.setDisplayedChild(1);
                    // The title comes from the input field as it is now, not from anything in the
                    // reply.
                    this.activity.binding.mTitle.setText(this.activity.binding.mInputEdit.getText());
                }
            } else {
                ToastUtils.showErrorToast(this.activity, "");
            }
        } catch (Exception e) {
            ToastUtils.showErrorToast(this.activity, "");
        }
    }
}
