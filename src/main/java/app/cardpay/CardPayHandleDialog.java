/*
 * Runs payment for one card order. When the view is created it pays by WeChat if the order has a
 * prepay id, otherwise by Alipay if it has an Alipay string, and otherwise it reports failure and
 * closes. The payment callbacks send the transaction code to a CardOrderVerifier built here with
 * this dialog as its OrderPaymentView. retryPay and startPay share retryCount, which nothing here
 * resets, so verification attempts are limited per dialog instance. The listener ends with
 * onSuccess or onFailure, except that a user cancel reports neither.
 */
package app.cardpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.ApiError;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.lanvarix.cube.library.CubeDialog;

import app.pay.alipay.AliPayManager;
import app.pay.alipay.AliPayParams;
import result.ResultDialog;
import app.payverify.CardOrderVerifier;
import app.payment.OrderPaymentView;
import app.util.AppUtils;
import app.pay.wechat.WeChatPayManager;
import app.pay.wechat.WXPayParams;

public class CardPayHandleDialog extends CubeDialog<CardPayHandleDialog> implements OrderPaymentView {

    /**
     * Starts at 0 and is only raised by startPay; retryPay reads it to decide whether another
     * attempt is allowed.
     */
    public int retryCount;
    public OrderResult orderResult;
    public PayHandleListener listener;
    /**
     * Created before either payment starts, so both callbacks find it set and route success into
     * verification.
     */
    public CardOrderVerifier payHelper;

    public static CardPayHandleDialog newInstance(OrderResult result, PayHandleListener listener) {
        CardPayHandleDialog dialog = new CardPayHandleDialog();
        dialog.orderResult = result;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int initContentView() {
        return R.layout.cube_card_pay_handle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        payHelper = new CardOrderVerifier(this);

        // WeChat is checked first, so an order that carries both a prepay id and an Alipay string
        // is paid by WeChat.
        if (orderResult != null && !AppUtils.isBlank(orderResult.getPrepayid())) {
            final OrderResult result = orderResult;
            final WeChatPayManager instance = WeChatPayManager.Companion.getInstance();
            WXPayParams params = new WXPayParams();
            params.setAppId("YOUR_WECHAT_APP_ID");
            params.setPartnerId("YOUR_WECHAT_PARTNER_ID");
            params.setPrepayId(result.getPrepayid());
            params.setPackageValue("Sign=WXPay");
            params.setNonceStr(result.getNoncestr());
            // The timestamp is turned into its decimal string, since the params take strings.
            params.setTimeStamp(String.valueOf(result.getTimestamp()));
            params.setSign(result.getSign());

            if (getActivity() != null) {
                instance.pay(getActivity(), params, new WechatPayCallback(this, result));
            }
        } else if (orderResult != null && !AppUtils.isBlank(orderResult.getAlipayString())) {
            final OrderResult result = orderResult;
            final AliPayManager instance = new AliPayManager();
            String orderInfo = result.getAlipayString();
            AliPayParams params = new AliPayParams(orderInfo);
            if ((getActivity() != null) && !TextUtils.isEmpty(orderInfo)) {
                instance.pay(getActivity(), params, new AlipayPayCallback(this, result));
            } else {
                dismissAllowingStateLoss();
            }
        } else {
            // With no order, or with neither payment field filled, this is treated as a failed
            // payment.
            if (listener != null) {
                listener.onFailure();
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Allows three verifications. Counts 0, 1 and 2 pass into startPay and become 1, 2 and 3; at 3
     * this method fails on its own. So startPay's ResultDialog branch is reached only by
     * calling startPay directly.
     */
    public void retryPay(String orderNo) {
        if (retryCount < 3) {
            startPay(orderNo);
        } else {
            com.lanvarix.utils.library.ToastUtils.showShortToast(getContext(), "订单校验失败");
            if (listener != null) {
                listener.onFailure();
            }
            dismissAllowingStateLoss();
        }
    }

    public final void startPay(String orderNo) {
        // Post-increment: the test uses the old value, but the count rises on every call,
        // including calls that land in the ResultDialog branch.
        if (retryCount++ < 3) {
            // A missing order number or verifier still uses up an attempt and ends at once as a
            // failure.
            if (payHelper != null && orderNo != null) {
                payHelper.verifyOrder(orderNo);
            } else {
                com.lanvarix.utils.library.ToastUtils.showShortToast(getContext(), "支付异常");
                if (listener != null) {
                    listener.onFailure();
                }
                dismissAllowingStateLoss();
            }
        } else {
            // Here the listener call and the dismissal wait inside the callback given to
            // ResultDialog, which is shown non-cancelable as a child of this dialog.
            ResultDialog.newInstance(ApiError.PurchaseFailed, () -> {
                if (listener != null) {
                    listener.onFailure();
                }
                dismissAllowingStateLoss();
            }).setCancelAble(false).show(getChildFragmentManager());
        }
    }

    /**
     * The server holds the order locked (E0057): paying it again is refused, so this ends as a
     * failure.
     */
    public void onOrderLocked(String orderNo) {
        com.lanvarix.utils.library.ToastUtils.showShortToast(getContext(), "订单已锁定，请稍后再试");
        if (listener != null) {
            listener.onFailure();
        }
        dismissAllowingStateLoss();
    }

    /**
     * The callbacks in this package pass the order's transaction code to onSuccess.
     */
    public interface PayHandleListener {

        void onSuccess(String orderCode);

        void onFailure();
    }
}
