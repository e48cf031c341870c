/*
 * Turns the result of an Alipay payment into a call on the recharge dialog's PayListener and then
 * closes the dialog. It keeps the created OrderResult so that a success can be reported with that
 * order's transaction code.
 */
package app.recharge;

import app.pay.callback.PayCallback;

import com.drarorel.reader.recharge.bean.Order;
import com.drarorel.reader.recharge.order.OrderResult;

public class AlipayPayListener implements PayCallback {
    public final RechargeDialog dialog;
    public final OrderResult result;

    public AlipayPayListener(RechargeDialog dialog, OrderResult result) {
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void onSuccess() {
        if (null != dialog.listener) {
            // The reported Order carries only the transaction code and the "alipay" type, with no
            // amount.
            Order order = new Order();
            order.setOrderNum(result.getTransactionCode());
            order.setOrderType("alipay");
            dialog.listener.onRecharged(order);
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onError(String errCode, String errText) {
        com.lanvarix.utils.library.ToastUtils.showErrorToast(dialog.getContext(), "充值失败：errCode = " + errCode + " errText = " + errText);
        // Each outcome below closes the dialog. Failure notifies the listener when one is set,
        // while cancelling only shows a warning.
        if (null != dialog.listener) dialog.listener.onFailed();
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel() {
        dialog.dismissAllowingStateLoss();
        com.lanvarix.utils.library.ToastUtils.showWarningToast(dialog.getContext(), "取消充值");
    }
}
