/*
 * Turns the reply to an order verification request into an action on the payment dialog held by
 * the verifier. E0056 reports success to the dialog's listener and closes the dialog. E0057 marks
 * the order as locked. Any other code, a network failure or a parse error asks the dialog to retry
 * payment for the same order number. The payer must be a CardPayHandleDialog, because every branch
 * casts it to that type.
 */
package app.payverify;

import http.HttpCallback;

import image.ImageLoader;

import log.Logger2;

import okhttp3.Headers;

import org.json.JSONObject;

import app.cardpay.CardPayHandleDialog;

public class CardOrderVerifyCallback extends HttpCallback {
    public final CardOrderVerifier state;

    public CardOrderVerifyCallback(CardOrderVerifier state) {
        this.state = state;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageLoader.appendMessage(e, new StringBuilder("check CardOrderNo onFailure:")));
        ((CardPayHandleDialog) state.payer).retryPay(state.orderNo);
    }

    @Override
    public void onSuccess(int i, Headers headers, Object o) {
        String result = (String) o;
        try {
            Logger2.log("check CardOrderNo onSuccess:" + result);
            JSONObject json = new JSONObject(result);
            // org.json's getString throws when either field is missing, which sends the reply to
            // the catch block and so to a retry.
            String errorCode = json.getString("ErrorCode");
            String errorMessage = json.getString("ErrorMessage");
            // The code is first mapped to an index, and -1 for an unlisted code falls through to
            // the default retry.
            int which = -1;
            switch (errorCode) {
                case "E0056":
                    which = 0;
                    break;
                case "E0057":
                    which = 1;
                    break;
                case "E0058":
                    which = 2;
                    break;
                case "E0059":
                    which = 3;
                    break;
            }
            switch (which) {
                case 0: {
                    CardPayHandleDialog dialog = (CardPayHandleDialog) state.payer;
                    CardPayHandleDialog.PayHandleListener listener = dialog.listener;
                    if (listener != null) {
                        listener.onSuccess(state.orderNo);
                    }
                    // dismissAllowingStateLoss lets the dialog close even after its host has saved
                    // its state.
                    dialog.dismissAllowingStateLoss();
                    break;
                }
                case 1:
                    ((CardPayHandleDialog) state.payer).onOrderLocked(state.orderNo);
                    break;
                case 2:
                    ((CardPayHandleDialog) state.payer).retryPay(state.orderNo);
                    break;
                case 3:
                    ((CardPayHandleDialog) state.payer).retryPay(state.orderNo);
                    break;
                default:
                    ((CardPayHandleDialog) state.payer).retryPay(state.orderNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((CardPayHandleDialog) state.payer).retryPay(state.orderNo);
        }
    }
}
