/*
 * Turns the Alipay result into steps on a CardPayHandleDialog. An error shows the codes, reports
 * failure and closes. A cancel shows a warning and closes without calling the listener. On success
 * it passes the order's transaction code to the dialog's verifier, or, when there is no verifier,
 * reports success and closes.
 */
package app.cardpay;

import com.drarorel.reader.core.pay.trunk.bean.OrderResult;

import java.util.HashMap;

import app.pay.callback.PayCallback;

public class AlipayPayCallback implements PayCallback {
    public final CardPayHandleDialog dialog;
    public final OrderResult orderResult;

    public AlipayPayCallback(CardPayHandleDialog dialog, OrderResult orderResult) {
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
        // The listener is not told, so a cancelled payment yields neither onSuccess nor onFailure.
        com.lanvarix.utils.library.ToastUtils.showWarningToast(dialog.getContext(), "取消支付");
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess() {
        if (dialog.payHelper != null) {

            // 统计参数，未被使用
            HashMap<String, String> props = new HashMap<>();
            props.put("充值渠道", "阿里充值");
            props.put("充值金额", String.valueOf(orderResult.getPrice()));

            // The dialog stays open on this path; the verifier created in onViewCreated takes over
            // from here.
            dialog.payHelper.verifyOrder(orderResult.getTransactionCode());
        } else {
            if (dialog.listener != null) {
                dialog.listener.onSuccess(orderResult.getTransactionCode());
            }
            dialog.dismissAllowingStateLoss();
        }
    }
}
