/*
 * Finishes a card recharge straight from the order-submission result, because creating the order
 * is the whole recharge and no payment step follows. Errors either show a card notice dialog or
 * report failure, and every path closes the recharge dialog.
 */
package app.recharge;

import android.view.Gravity;

import app.cardpay.CardNoticeDialog;
import app.util.AppUtils;
import log.Logger2;
import recharge.RechargeSubmitter;

import com.drarorel.reader.recharge.bean.Order;
import com.drarorel.reader.recharge.order.OrderResult;

public class CardRechargeCallback implements RechargeSubmitter.ResultCallback {
    public final RechargeDialog dialog;

    public CardRechargeCallback(RechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(String o) {
        // The "E0070" code opens a centred, non-cancelable card notice dialog with animation 0
        // through the parent fragment manager. In that case the listener's onFailed is not called.
        if ("E0070".equals(o))
            new CardNoticeDialog().setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0)
                    .show(dialog.getParentFragmentManager());
        else {
            // A blank error message falls back to a generic failure text.
            com.lanvarix.utils.library.ToastUtils.showErrorToast(dialog.getContext(), AppUtils.isBlank(o) ? "充值失败!" : o);
            if (null != dialog.listener) dialog.listener.onFailed();
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onOrderCreated(OrderResult result) {
        Logger2.log(result.toString());
        com.lanvarix.utils.library.ToastUtils.showSuccessToast(dialog.getContext(), "充值成功!");
        if (null != dialog.listener) {
            Order order = new Order();
            order.setOrderNum(result.getTransactionCode());
            // Unlike the Alipay and WeChat results, this order also carries the amount taken from
            // the result.
            order.setOrderType("cnkicard");
            order.setAmount(result.getAmount());
            dialog.listener.onRecharged(order);
        }
        dialog.dismissAllowingStateLoss();
    }
}
