/*
 * Relays the Alipay SDK outcome for one payment started by OrderPayDialog: an error or a cancel
 * closes the dialog and shows a toast, while success passes this transaction code to the
 * order-status check with pay type "alipay".
 */
package app.vip2;

import app.pay.callback.PayCallback;

import com.lanvarix.utils.library.ToastUtils;

public class AlipayResultCallback implements PayCallback {

    public final OrderPayDialog dialog;
    /**
     * Transaction code from the order reply; it becomes the orderId that the check dialog polls.
     */
    public final String transactionCode;

    public AlipayResultCallback(OrderPayDialog dialog, String transactionCode) {
        this.dialog = dialog;
        this.transactionCode = transactionCode;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        dialog.dismissAllowingStateLoss();
        ToastUtils.showErrorToast(dialog.getContext(), "");
    }

    @Override
    public void onCancel() {
        dialog.dismissAllowingStateLoss();
        ToastUtils.showWarningToast(dialog.getContext(), "");
    }

    @Override
    public void onSuccess() {
        OrderPayDialog.showCheckDialog(dialog, transactionCode, "alipay");
    }

}
