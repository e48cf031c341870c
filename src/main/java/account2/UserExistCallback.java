package account2;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.activity.PhoneRegisterActivity;
import com.drarorel.reader.core.account.subs.PhoneRegisterFragment;
import com.lanvarix.utils.library.ToastUtils;

import app.ui.list.CommonUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * The answer of the user check for a phone to register ("Code" 1, "Rows" true when an account
 * already has it): a free number goes on to PhoneRegisterActivity (request code 888, the number
 * under "phone"); a taken one is refused.
 */
public class UserExistCallback extends HttpCallback {

    public final PhoneRegisterFragment fragment;

    public UserExistCallback(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug(String.valueOf(e));
        fragment.presenter.dismissAllowingStateLoss();
        ToastUtils.showErrorToast(fragment.getContext(), "网络超时，请稍后重试");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        fragment.presenter.dismissAllowingStateLoss();
        try {
            JSONObject json = JSON.parseObject((String) object);
            if (json.getIntValue("Code") != 1) {
                ToastUtils.showErrorToast(fragment.getContext(), json.getString("Message"));
            } else if (json.getBooleanValue("Rows")) {
                ToastUtils.showErrorToast(fragment.getContext(), "该手机号已注册，请直接登录");
            } else if (fragment.getActivity() != null) {
                Intent intent = new Intent(fragment.getActivity(), PhoneRegisterActivity.class);
                intent.putExtra("phone", CommonUtils.getTrimmedText(fragment.mPhoneEdit));
                fragment.startActivityForResult(intent, 888);
            }
        } catch (Exception e) {
            ToastUtils.showErrorToast(fragment.getContext(), "网络超时，请稍后重试");
        }
    }
}
