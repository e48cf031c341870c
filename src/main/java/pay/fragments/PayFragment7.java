/*
 * Payment starts as soon as the view exists. A completed payment reports true to the listener, if
 * one is set, then dismisses the fragment. Of the four RechargeDialog outcomes, only success moves
 * the payment forward. Failure, close and balance pay all dismiss the fragment without reporting
 * to the listener.
 */
package pay.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import app.pay.StubPayFragment;
import util.StringUtil;

import com.drarorel.reader.core.pay.trunk.bean.OrderParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import log.Logger2;
import pay.dialog.ZalsanixPayDialog;
import pay.dialog.RechargeDialog;

/**
 * Order type "7" with a recharge detour. Retry shows RechargeDialog. After a successful recharge,
 * "check" runs again, and paidFlag makes the next success pay at once instead of showing
 * ZalsanixPayDialog.
 */
public class PayFragment7 extends StubPayFragment {

    /**
     * Set only when a recharge succeeds and never cleared. Every later success in this fragment
     * skips ZalsanixPayDialog.
     */
    public boolean paidFlag;

    @Override
    public void onPayResult(OrderResult result) {
        if (resultListener != null) {
            resultListener.onResult(result, true);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onOrderSuccess(OrderResult result) {
        Logger2.debug(StringUtil.newBuilder("即时支付标示:").append(paidFlag).toString());
        if (paidFlag) {
            startAlternatePayment();
        } else {
            PayParams params = payParams;
            ZalsanixPayDialog.PayCallback callback = new ZalsanixPayHost(this);
            ZalsanixPayDialog dialog = new ZalsanixPayDialog();
            // ZalsanixPayDialog receives payParams in its order field and the outcome in
            // orderResult, and it is non-cancelable.
            dialog.order = params;
            dialog.orderResult = result;
            dialog.callback = callback;
            dialog.setCancelAble(false)
                    .show(getParentFragmentManager());
        }
    }

    @Override
    public void onOrderRetry(OrderResult result) {
        PayParams params = payParams;
        RechargeDialog.RechargeListener listener = new RechargeDialog.RechargeListener() {
            @Override
            public void onPayFailed() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onPaySucceeded() {
                // Because the flag is set first, any success outcome reached through startPayment
                // already sees it as true.
                paidFlag = true;
                startPayment();
            }

            @Override
            public void onClose() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onBalancePay() {
                dismissAllowingStateLoss();
            }
        };
        RechargeDialog dialog = new RechargeDialog();
        dialog.payInfo = params;
        dialog.orderResult = result;
        dialog.listener = listener;
        // The recharge dialog is centered, uses setAnimation(0), is non-cancelable, and is shown
        // in the parent fragment manager.
        dialog.setGravity(Gravity.CENTER)
                .setAnimation(0)
                .setCancelAble(false)
                .show(getParentFragmentManager());
    }

    @Override
    public OrderParam buildPaymentRequest() {
        // Check and pay requests both use order type "7", channel "1" and payParams.code, and
        // differ only in action.
        OrderParam param = new OrderParam();
        param.orderType = "7";
        param.channel = "1";
        param.action = "check";
        param.code = payParams.code;
        return param;
    }

    @Override
    public OrderParam buildAlternateRequest() {
        OrderParam param = new OrderParam();
        param.orderType = "7";
        param.channel = "1";
        param.action = "pay";
        param.code = payParams.code;
        return param;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // paidFlag is still false on this first run, because only the recharge listener sets it.
        startPayment();
    }
}
