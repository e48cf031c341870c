/*
 * Handles order type "17" without dialogs. View creation calls startAlternatePayment directly, a
 * success outcome calls it again, and a retry outcome is ignored. Completed and pending payments
 * report true and false respectively to the listener, if one is set, before dismissing the
 * fragment.
 */
package pay.fragments;

import android.os.Bundle;
import android.view.View;

import app.pay.StubPayFragment;

import com.drarorel.reader.core.pay.trunk.bean.OrderParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;

public class PayFragment17 extends StubPayFragment {

    @Override
    public void onPayResult(OrderResult result) {
        if (resultListener != null) {
            resultListener.onResult(result, true);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onOrderPending(OrderResult result) {
        if (resultListener != null) {
            resultListener.onResult(result, false);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onOrderSuccess(OrderResult result) {
        // Each success outcome starts another alternate payment, so repeated successes repeat the
        // call.
        startAlternatePayment();
    }

    @Override
    public void onOrderRetry(OrderResult result) {
        //ignore
    }

    @Override
    public OrderParam buildPaymentRequest() {
        OrderParam param = new OrderParam();
        param.orderType = "17";
        // Unlike the fragments with a fixed channel, both requests here take their channel from
        // payParams.
        param.channel = payParams.channel;
        param.action = "check";
        param.code = payParams.code;
        return param;
    }

    @Override
    public OrderParam buildAlternateRequest() {
        OrderParam param = new OrderParam();
        param.orderType = "17";
        param.channel = payParams.channel;
        param.action = "pay";
        param.code = payParams.code;
        return param;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startAlternatePayment();
    }
}
