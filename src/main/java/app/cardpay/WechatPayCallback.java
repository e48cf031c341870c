/*
 * Handles the WeChat payment outcome for a CardPayHandleDialog in the same way as the Alipay
 * callback. An error shows the codes, calls onFailure and closes. A cancel warns and closes. On
 * success it sends the transaction code to the dialog's verifier, or, if there is none, reports
 * success and closes.
 */
package app.cardpay;

import com.drarorel.reader.core.pay.trunk.bean.OrderResult;

import java.util.HashMap;

import app.pay.callback.PayCallback;

public class WechatPayCallback implements PayCallback {
    public final CardPayHandleDialog dialog;
    public final OrderResult orderResult;

    public WechatPayCallback(CardPayHandleDialog dialog, OrderResult orderResult) {
        this.dialog = dialog;
        this.orderResult = orderResult;
    }

    @Override
    public void onError(String error, String message) {
        com.lanvarix.utils.library.ToastUtils.showErrorToast(dialog.getContext(), "支付失败：errCode = " + error + " errText = " + message);
        if (dialog.listener != null) {
            dialog.listener.onFailure();
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel() {
        com.lanvarix.utils.library.ToastUtils.showWarningToast(dialog.getContext(), "取消支付");
        // No listener call here, so the cancelled payment ends with neither onSuccess nor
        // onFailure.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess() {
        if (dialog.payHelper != null) {

            // 统计参数，未被使用
            HashMap<String, String> props = new HashMap<>();
            props.put("充值渠道", "微信充值");
            props.put("充值金额", String.valueOf(orderResult.getPrice()));
            // The dialog is not closed on this path; what happens next is handled by the verifier.
            dialog.payHelper.verifyOrder(orderResult.getTransactionCode());

        } else {
            if (dialog.listener != null) {
                dialog.listener.onSuccess(orderResult.getTransactionCode());
            }
            dialog.dismissAllowingStateLoss();
        }
    }
}
