/*
 * Receives the outcome of creating a WeChat recharge order. On success it fills WeChat payment
 * parameters from the order result and starts payment through the shared WeChatPayManager, and a
 * WechatPayListener reports the result.
 */
package app.recharge;

import app.pay.wechat.WeChatPayManager;
import app.pay.wechat.WXPayParams;
import log.Logger2;
import recharge.RechargeSubmitter;

import com.drarorel.reader.recharge.order.OrderResult;

public class WechatOrderCallback implements RechargeSubmitter.ResultCallback {
    public final RechargeDialog dialog;

    public WechatOrderCallback(RechargeDialog dialog) {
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
        WeChatPayManager manager = WeChatPayManager.Companion.getInstance();
        WXPayParams params = new WXPayParams();
        params.setAppId("WECHAT_APP_ID");
        params.setPartnerId("WECHAT_PARTNER_ID");
        params.setPrepayId(result.getPrepayid());
        // The package value is the fixed "Sign=WXPay", and the timestamp is turned into a string
        // by concatenation. For example, 1700000000 becomes "1700000000".
        params.setPackageValue("Sign=WXPay");
        params.setNonceStr(result.getNoncestr());
        params.setTimeStamp(result.getTimestamp() + "");
        params.setSign(result.getSign());
        if (null != dialog.getActivity())
            manager.pay(dialog.getActivity(), params, new WechatPayListener(dialog, result));
    }
}
