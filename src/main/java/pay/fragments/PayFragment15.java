/*
 * Handles order type "15". Payment starts as soon as the view exists. A success outcome opens
 * CourseDialog and a retry opens CourseOrderDialog, both wired to a CourseFragmentHost. A
 * completed payment reports true to the listener, if one is set, and dismisses the fragment.
 */
package pay.fragments;

import android.os.Bundle;
import android.view.View;

import app.pay.StubPayFragment;

import com.drarorel.reader.core.pay.trunk.bean.OrderParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import pay.dialog.CourseDialog;
import pay.dialog.CourseOrderDialog;

public class PayFragment15 extends StubPayFragment {

    @Override
    public void onPayResult(OrderResult result) {
        if (resultListener != null) {
            resultListener.onResult(result, true);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onOrderSuccess(OrderResult result) {
        PayParams params = payParams;
        // CourseFragmentHost serves both as this dialog's host and as CourseOrderDialog's
        // listener, and each dialog gets its own instance.
        CourseDialog.CourseHost host = new CourseFragmentHost(this);
        CourseDialog dialog = new CourseDialog();
        dialog.payInfo = params;
        dialog.orderResult = result;
        dialog.listener = host;
        dialog.setCancelAble(false)
                .show(getParentFragmentManager());
    }

    @Override
    public void onOrderRetry(OrderResult result) {
        PayParams params = payParams;
        CourseOrderDialog.CourseOrderListener listener = new CourseFragmentHost(this);
        CourseOrderDialog dialog = new CourseOrderDialog();
        // This dialog takes its data through payItem and order rather than payInfo and
        // orderResult. Like CourseDialog, it is non-cancelable and shown in the parent fragment
        // manager.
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
        param.orderType = "15";
        param.channel = "1";
        param.action = "check";
        param.code = payParams.code;
        return param;
    }

    @Override
    public OrderParam buildAlternateRequest() {
        OrderParam param = new OrderParam();
        param.orderType = "15";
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
