/*
 * Handles the server's reply to the order request that OrderPayDialog posts. A reply whose
 * ErrorCode is 106 goes to OrderPayDialog.handlePayResponse, which launches a payment SDK. Every
 * other outcome dismisses the dialog and shows a toast, including a transport failure and JSON
 * that cannot be parsed.
 */
package app.vip2;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanvarix.utils.library.ToastUtils;

import account.AccountApi;
import account.AccountRequest;
import app.net.ActivityResponseHandler;
import app.session.UserPrefs;
import okhttp3.Headers;

public class OrderCheckResponseCallback extends ActivityResponseHandler {

    public final OrderPayDialog dialog;

    public OrderCheckResponseCallback(OrderPayDialog dialog, Fragment fragment) {
        super(fragment);
        this.dialog = dialog;
    }

    @Override
    public void handleFailure(Exception exception) {
        dialog.dismissAllowingStateLoss();
        ToastUtils.showShortToast(dialog.getContext(), "订单生成失败");
    }

    @Override
    public void handleSuccess(int statusCode, Headers headers, String response) {
        try {
            JSONObject object = JSON.parseObject(response);
            int errorCode = object.getIntValue("ErrorCode");
            String errorMessage = object.getString("ErrorMessage");

            // 106 is the only code that goes on to payment, and the dialog stays open here; the
            // SDK result callbacks close it later.
            if (errorCode == 106) {
                OrderPayDialog.handlePayResponse(dialog, object);
            } else if (errorCode == 400) {
                // For 400, the account is requested again only when a user is logged in. The
                // server's ErrorMessage is shown when it is non-empty; otherwise the generic
                // failure text is shown.
                if (UserPrefs.isLoggedIn()) AccountApi.requestAccount(new AccountRequest());
                dialog.dismissAllowingStateLoss();
                ToastUtils.showShortToast(dialog.getContext(), TextUtils.isEmpty(errorMessage) ? "订单生成失败" : errorMessage);
            } else {
                dialog.dismissAllowingStateLoss();
                ToastUtils.showShortToast(dialog.getContext(), "订单生成失败");
            }
        } catch (Exception exception) {
            //订单解析异常
            dialog.dismissAllowingStateLoss();
            ToastUtils.showShortToast(dialog.getContext(), "订单生成失败");
        }
    }

}
