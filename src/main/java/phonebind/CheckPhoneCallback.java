package phonebind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * The answer of the phone check: a number the server accepts ("Code" 1 with "Rows" true) gets the
 * code sent to it; any other answer shows the phone notice.
 */
public class CheckPhoneCallback extends HttpCallback {

    public final BindPhoneDialog dialog;
    public final String phone;

    public CheckPhoneCallback(BindPhoneDialog dialog, String phone) {
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log("onFailure:" + e);
        BindPhoneDialog.showPhoneNotice(dialog, "网络超时，请稍后重试");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        try {
            JSONObject object = JSON.parseObject((String) body);
            if (object.getIntValue("Code") == 1 && object.getBooleanValue("Rows")) {
                if (dialog.isAdded()) {
                    dialog.progressLayout.setVisibility(android.view.View.GONE);
                    BindPhoneDialog.sendSms(dialog, phone);
                }
            } else {
                String message = object.getString("Message");
                BindPhoneDialog.showPhoneNotice(dialog, message == null || message.isEmpty() ? "手机号格式错误" : message);
            }
        } catch (Exception e) {
            BindPhoneDialog.showPhoneNotice(dialog, "手机号格式错误");
        }
    }
}
