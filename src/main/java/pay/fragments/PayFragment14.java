/*
 * Handles order type "14". Payment starts as soon as the view exists. A success outcome opens
 * PayAudioDialog through PayAudioFragmentHost, and a retry opens RecAudioDialog through
 * RecAudioFragmentHost. A completed payment reports true to the listener, if one is set, and
 * dismisses the fragment.
 */
package pay.fragments;

import android.os.Bundle;
import android.view.View;

import app.pay.StubPayFragment;

import com.drarorel.reader.core.pay.trunk.bean.OrderParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import pay.dialog.PayAudioDialog;
import pay.dialog.RecAudioDialog;

public class PayFragment14 extends StubPayFragment {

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
        // Both dialogs get payParams and the result, are non-cancelable, and are shown in the
        // parent fragment manager rather than among this fragment's children.
        PayAudioDialog.PayAudioHost host = new PayAudioFragmentHost(this);
        PayAudioDialog dialog = new PayAudioDialog();
        dialog.payInfo = params;
        dialog.orderResult = result;
        dialog.listener = host;
        dialog.setCancelAble(false)
                .show(getParentFragmentManager());
    }

    @Override
    public void onOrderRetry(OrderResult result) {
        PayParams params = payParams;
        RecAudioDialog.RecAudioHost host = new RecAudioFragmentHost(this);
        RecAudioDialog dialog = new RecAudioDialog();
        dialog.payInfo = params;
        dialog.orderResult = result;
        dialog.listener = host;
        dialog.setCancelAble(false)
                .show(getParentFragmentManager());
    }

    @Override
    public OrderParam buildPaymentRequest() {
        // Check and pay requests both use channel "1" and the single payParams.code, and differ
        // only in action.
        OrderParam param = new OrderParam();
        param.orderType = "14";
        param.channel = "1";
        param.action = "check";
        param.code = payParams.code;
        return param;
    }

    @Override
    public OrderParam buildAlternateRequest() {
        OrderParam param = new OrderParam();
        param.orderType = "14";
        param.channel = "1";
        param.action = "pay";
        param.code = payParams.code;
        return param;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Payment starts straight from view creation, with no selection dialog first.
        startPayment();
    }
}
