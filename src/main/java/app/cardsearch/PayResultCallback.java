/*
 * Relays a purchase outcome to BuyCardFragment: a success passes the code to the host's
 * CardSelectListener when one is attached, and a failure shows a purchase-failed toast.
 */
package app.cardsearch;

import app.cardpay.CardPayHandleDialog;

import com.lanvarix.utils.library.ToastUtils;

public class PayResultCallback implements CardPayHandleDialog.PayHandleListener {

    public final BuyCardFragment fragment;

    public PayResultCallback(BuyCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String code) {
        if (fragment.listener != null) {
            fragment.listener.onSelected(code);
        }
    }

    @Override
    public void onFailure() {
        ToastUtils.showIconToastAt(fragment.getContext(), "购买失败", -1, 0, 1000);
    }
}
