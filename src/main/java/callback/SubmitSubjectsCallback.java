package callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.tramp.GuideActivity;
import com.lanvarix.utils.library.ToastUtils;

import app.launcher.ActivityFinisher;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * The answer to the subjects chosen in the guide: once they are kept the guide closes; otherwise
 * it stays open with the server's message so the user can submit again.
 */
public class SubmitSubjectsCallback extends HttpCallback {

    public final GuideActivity activity;

    public SubmitSubjectsCallback(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        activity.loadingDialog.dismissAllowingStateLoss();
        String message = null;
        try {
            JSONObject json = JSON.parseObject((String) response);
            if (json != null && json.getIntValue("errorcode") == 1) {
                ToastUtils.showSuccessToast(activity, "提交成功");
                ActivityFinisher.finishWithSlideOut(activity);
                return;
            }
            message = json == null ? null : json.getString("errormessage");
        } catch (Exception e) {
            Logger2.log(e.toString());
        }
        ToastUtils.showErrorToast(activity, message == null || message.isEmpty() ? "提交失败" : message);
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        activity.loadingDialog.dismissAllowingStateLoss();
        ToastUtils.showErrorToast(activity, "提交失败");
    }
}
