/*
 * Same routing as PayDialogCallback for another pay dialog. A reported success waits for
 * verifyOrder to check the order, and a cancel warns and closes the fragment. An error toasts the
 * code with its message before onFailure receives the transaction code.
 */
package app.pay;

import app.pay.callback.PayCallback;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;

public class PayDialogCallbackAlt implements PayCallback {

    public final PayFragment fragment;
    public final OrderResult result;
    public final PayFragment.PayCallback callback;

    public PayDialogCallbackAlt(PayFragment fragment, OrderResult result, PayFragment.PayCallback callback) {
        this.fragment = fragment;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        PayFragment.verifyOrder(fragment, result, callback);
    }

    @Override
    public void onCancel() {
        com.lanvarix.utils.library.ToastUtils.showWarningToast(fragment.getContext(), "");

        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onError(String code, String msg) {
        com.lanvarix.utils.library.ToastUtils.showErrorToast(fragment.getContext(), "" + code + " errText = " + msg);

        callback.onFailure(result.getTransactionCode());
    }

}
