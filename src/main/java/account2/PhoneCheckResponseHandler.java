/*
 * Handles the reply to a phone-number check for PhoneRegisterFragment. A reply with Code 1 and a
 * true Rows chains a second request that asks whether the phone is already a username, and
 * UserExistCallback receives its answer. Every other outcome, including network failure and
 * unparsable replies, dismisses the fragment's presenter and shows an error toast.
 */
package account2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.subs.PhoneRegisterFragment;
import com.lanvarix.utils.library.ToastUtils;

import http.HttpCallback;
import log.Logger2;
import common.ImageUtils;
import app.util.AppUtils;

import okhttp3.Headers;

public class PhoneCheckResponseHandler extends HttpCallback {

    public final PhoneRegisterFragment fragment;
    public final String phone;

    public PhoneCheckResponseHandler(PhoneRegisterFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug(ImageUtils.concat("", e));
        ToastUtils.showErrorToast(fragment.getContext(), "网络超时，请稍后重试");
        fragment.presenter.dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String response = (String) object;
        try {
            Logger2.debug("" + response);
            JSONObject json = JSON.parseObject(response);
            int code = json.getIntValue("Code");
            String msg = json.getString("Message");
            // fastjson reads a missing Code as 0, which falls into the failure branch.
            if (code == 1) {
                if (json.getBooleanValue("Rows")) {
                    JSONObject params = new JSONObject();
                    params.put("type", "username");
                    params.put("account", phone);
                    // The presenter stays open here, while the chained request carries the flow
                    // on.
                    AppUtils.postJsonSimple("https://api.example/m014/api/account/CheckUserExist", params.toJSONString(),
                            new UserExistCallback(fragment));
                } else {
                    fragment.presenter.dismissAllowingStateLoss();
                    ToastUtils.showErrorToast(fragment.getContext(), "手机号格式错误");
                }
            } else {
                fragment.presenter.dismissAllowingStateLoss();
                ToastUtils.showErrorToast(fragment.getContext(), msg);
            }
        } catch (Exception e) {
            fragment.presenter.dismissAllowingStateLoss();
            ToastUtils.showErrorToast(fragment.getContext(), "");
        }
    }
}
