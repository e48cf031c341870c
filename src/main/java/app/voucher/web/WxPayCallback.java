/*
 * Handles the outcome of a WeChat Pay recharge. On success the order is stored on the activity's
 * order verifier before verifyOrder is called, so verification runs on that order.
 */
package app.voucher.web;

import app.recharge.RechargeDialog;

import com.drarorel.reader.core.voucher.main.activity.WxPayVoucherActivity;
import com.drarorel.reader.recharge.bean.Order;

public class WxPayCallback implements RechargeDialog.PayListener {

    public final WxPayVoucherActivity activity;

    public WxPayCallback(WxPayVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecharged(Order order) {
        activity.orderVerifier.order = order;
        activity.orderVerifier.verifyOrder();
    }

    /**
     * A failed payment changes nothing.
     */
    @Override
    public void onFailed() {
    }

}
