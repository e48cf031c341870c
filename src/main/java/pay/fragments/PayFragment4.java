/*
 * Handles order type "4". Payment starts as soon as the view exists. A success outcome opens
 * DicPayDialog and a retry opens DicRecDialog, both wired to a DicFragmentHost. A completed
 * payment reports to the listener, if one is set, and dismisses the fragment.
 */
package pay.fragments;

import android.os.Bundle;
import android.view.View;

import app.pay.StubPayFragment;

import com.drarorel.reader.core.pay.trunk.bean.OrderParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import pay.dialog.DicPayDialog;
import pay.dialog.DicRecDialog;

public class PayFragment4 extends StubPayFragment {

    @Override
    public void onPayResult(OrderResult result) {
        if (resultListener != null) {
            // Unlike the other single-type fragments, the listener gets false here even after a
            // completed payment.
            resultListener.onResult(result, false);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onOrderSuccess(OrderResult result) {
        PayParams params = payParams;
        // Each dialog gets its own DicFragmentHost and fills payItem and order. Both are
        // non-cancelable and shown in the parent fragment manager.
        DicPayDialog.DicPayListener listener = new DicFragmentHost(this);
        DicPayDialog dialog = new DicPayDialog();
        dialog.payItem = params;
        dialog.order = result;
        dialog.listener = listener;
        dialog.setCancelAble(false)
                .show(getParentFragmentManager());
    }

    @Override
    public void onOrderRetry(OrderResult result) {
        PayParams params = payParams;
        DicRecDialog.DicRecListener listener = new DicFragmentHost(this);
        DicRecDialog dialog = new DicRecDialog();
        dialog.payItem = params;
        dialog.order = result;
        dialog.listener = listener;
        dialog.setCancelAble(false)
                .show(getParentFragmentManager());
    }

    @Override
    public OrderParam buildPaymentRequest() {
        // Check and pay requests both use channel "1" and payParams.code, and differ only in
        // action.
        OrderParam param = new OrderParam();
        param.orderType = "4";
        param.channel = "1";
        param.action = "check";
        param.code = payParams.code;
        return param;
    }

    @Override
    public OrderParam buildAlternateRequest() {
        OrderParam param = new OrderParam();
        param.orderType = "4";
        param.channel = "1";
        param.action = "pay";
        param.code = payParams.code;
        return param;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startPayment();
    }
}
