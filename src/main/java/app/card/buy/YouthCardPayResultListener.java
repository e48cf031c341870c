/*
 * Reacts to the final result of a youth card payment. Success logs the info, shows a toast and
 * opens the purchase-success screen. That screen gets the transaction code of the OrderResult
 * given at construction. Failure only shows a toast.
 */
package app.card.buy;

import com.drarorel.reader.core.card.main.BuyYouthCardActivity;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;

import util.StringUtil;

import app.cardpay.CardPayHandleDialog;
import app.launcher.ActivityLauncher;

import log.Logger2;

/**
 * 卡包支付结果回调监听器
 */
public class YouthCardPayResultListener implements CardPayHandleDialog.PayHandleListener {

    private final BuyYouthCardActivity activity;
    /**
     * Order whose transaction code is passed on after a successful payment.
     */
    private final OrderResult result;

    public YouthCardPayResultListener(BuyYouthCardActivity activity, OrderResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(String info) {
        Logger2.log(StringUtil.concat("开通成功", info));
        com.lanvarix.utils.library.ToastUtils.showShortToast(activity, "卡包开通成功");
        ActivityLauncher.launchBuyCardSuccess(activity, result.getTransactionCode());
    }

    @Override
    public void onFailure() {
        com.lanvarix.utils.library.ToastUtils.showIconToastAt(activity, "购买失败", -1, 0, 1000);
    }
}
