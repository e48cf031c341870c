/*
 * Turns the bind request's answer into stored credentials and a closed dialog, or into the
 * dialog's code notice. Every path other than success ends in that notice, including a network
 * failure or a body that does not parse.
 */
package phonebind;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanvarix.utils.library.ToastUtils;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;
import prefs.BindStore;

/**
 * The answer of the phone binding: "code" 0 carries the bind ticket, which is kept (with the
 * organisation) for the organisation library's calls, and the dialog closes; any other answer
 * shows the code notice.
 */
public class LoginByPhoneCallback extends HttpCallback {

    public final BindPhoneDialog dialog;

    public LoginByPhoneCallback(BindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log("onFailure:" + e);
        BindPhoneDialog.showCodeNotice(dialog, "网络超时，请稍后重试");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        try {
            JSONObject object = JSON.parseObject((String) body);
            if (object.getIntValue("code") == 0) {
                // getContext and the views are needed below, so a detached dialog stops here
                // before anything is stored.
                if (!dialog.isAdded()) return;
                JSONObject data = object.getJSONObject("data");
                // Through BindStore this lands in the file PACKAGE.bind under the key
                // PACKAGE.bind.bindTicket.
                BindStore.putString(dialog.getContext(), "bind", "bind", "bindTicket", data.getString("bindticket"));
                // Without orgid, the organisation stored earlier is left as it was.
                if (data.containsKey("orgid")) {
                    BindStore.putString(dialog.getContext(), "bind", "bind", "orgId", data.getString("orgid"));
                }
                dialog.progressLayout.setVisibility(View.GONE);
                dialog.countDownTimer.cancel();
                ToastUtils.showSuccessToast(dialog.getContext(), "绑定成功");
                dialog.dismissAllowingStateLoss();
            } else {
                BindPhoneDialog.showCodeNotice(dialog, object.getString("msg"));
            }
        } catch (Exception e) {
            // A reply with code 0 but no data object ends here too, since data.getString then
            // throws.
            BindPhoneDialog.showCodeNotice(dialog, "数据解析异常");
        }
    }
}
