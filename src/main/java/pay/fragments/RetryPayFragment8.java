/*
 * Handles order type "8". Payment starts once the view exists, and a retry opens RechargeDialog. A
 * success outcome opens CorpusDialog, wired to CorpusFragmentHost, unless a recharge has already
 * succeeded; in that case startAlternatePayment runs at once. Failure, close and balance pay from
 * the recharge dialog dismiss the fragment without reporting. A completed payment reports true to
 * the listener, if one is set, then dismisses the fragment.
 */
package pay.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import app.pay.StubPayFragment;

import com.drarorel.reader.core.pay.trunk.bean.OrderParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import pay.dialog.CorpusDialog;
import pay.dialog.RechargeDialog;

public class RetryPayFragment8 extends StubPayFragment {

    /**
     * Set only by a successful recharge and never cleared, so every later success in this fragment
     * skips CorpusDialog.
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
        if (paidFlag) {
            startAlternatePayment();
        } else {
            PayParams params = payParams;
            CorpusDialog.CorpusHost host = new CorpusFragmentHost(this);
            CorpusDialog dialog = new CorpusDialog();
            dialog.payInfo = params;
            dialog.orderResult = result;
            dialog.listener = host;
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
                // Because the flag is set before startPayment, any success outcome reached from
                // that call already sees it as true.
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
        dialog.setGravity(Gravity.CENTER)
                .setAnimation(0)
                .setCancelAble(false)
                .show(getParentFragmentManager());
    }

    @Override
    public OrderParam buildPaymentRequest() {
        // Check and pay requests both use order type "8", channel "1" and payParams.code, and
        // differ only in action.
        OrderParam param = new OrderParam();
        param.orderType = "8";
        param.channel = "1";
        param.action = "check";
        param.code = payParams.code;
        return param;
    }

    @Override
    public OrderParam buildAlternateRequest() {
        OrderParam param = new OrderParam();
        param.orderType = "8";
        param.channel = "1";
        param.action = "pay";
        param.code = payParams.code;
        return param;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // paidFlag is still false here, because only the recharge listener sets it.
        startPayment();
    }
}
