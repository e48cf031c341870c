/*
 * Handles the order result for an Umpay recharge. Success is reported as soon as the order is
 * created, and errors report failure, mirroring the card flow. The dialog is dismissed on both
 * paths.
 */
package app.recharge;

import app.util.AppUtils;
import log.Logger2;
import recharge.RechargeSubmitter;

import com.drarorel.reader.recharge.bean.Order;
import com.drarorel.reader.recharge.order.OrderResult;

import java.util.Objects;

public class UmpayRechargeCallback implements RechargeSubmitter.ResultCallback {
    public final RechargeDialog dialog;

    public UmpayRechargeCallback(RechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(String o) {
        // A blank error message falls back to a generic failure text.
        com.lanvarix.utils.library.ToastUtils.showErrorToast(dialog.getContext(), AppUtils.isBlank(o) ? "充值失败!" : o);
        if (null != dialog.listener) dialog.listener.onFailed();
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onOrderCreated(OrderResult result) {
        Logger2.log(result.toString());
        if (null != dialog.listener) {
            Order order = new Order();
            order.setOrderNum(result.getTransactionCode());
            order.setOrderType("umpay");
            order.setAmount(result.getAmount());
            // Throws NullPointerException if the dialog has no order params, so in that case the
            // listener is never told of the recharge.
            Objects.requireNonNull(dialog.params);
            // The phone is always set to null.
            order.setPhone(null);
            dialog.listener.onRecharged(order);
        }
        dialog.dismissAllowingStateLoss();
    }
}
