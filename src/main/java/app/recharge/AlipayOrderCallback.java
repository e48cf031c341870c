/*
 * Receives the outcome of creating an Alipay recharge order. On success it starts the Alipay
 * payment, and an AlipayPayListener reports the result.
 */
package app.recharge;

import android.text.TextUtils;

import app.pay.alipay.AliPayManager;
import app.pay.alipay.AliPayParams;
import log.Logger2;
import recharge.RechargeSubmitter;

import com.drarorel.reader.recharge.order.OrderResult;

public class AlipayOrderCallback implements RechargeSubmitter.ResultCallback {
    public final RechargeDialog dialog;

    public AlipayOrderCallback(RechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(String o) {
        com.lanvarix.utils.library.ToastUtils.showErrorToast(dialog.getContext(), "订单生成失败!");
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onOrderCreated(OrderResult result) {
        Logger2.log(result.toString());
        dialog.hintView.setText("正在支付...");
        AliPayManager manager = new AliPayManager();
        AliPayParams params = new AliPayParams(result.getAlipayString());
        // Payment starts only when the dialog is still attached to an activity and the order
        // carries a non-empty Alipay string. Otherwise the dialog closes without telling the
        // listener.
        if (null != dialog.getActivity() && !TextUtils.isEmpty(result.getAlipayString()))
            manager.pay(dialog.getActivity(), params, new AlipayPayListener(dialog, result));
        else dialog.dismissAllowingStateLoss();
    }
}
