/*
 * Pays for period codes through several channels. Once the view exists, only PeriodOptionDialog is
 * shown. Success and retry outcomes go back to cardDialog's subscribe page. A pending order is
 * paid through Alipay or WeChat Pay, depending on which field the result carries, and each
 * successful payment ends in onPayResult. That method works out whether the year or term code is
 * among the ordered codes, reports it, closes cardDialog and shows PeriodSuccessDialog.
 */
package pay.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.pay.PayDialogCallback;
import app.pay.PayDialogCallbackAlt;
import app.pay.PayFragment;
import app.pay.StubPayFragment;
import app.pay.alipay.AliPayManager;
import app.pay.alipay.AliPayParams;
import app.pay.wechat.WeChatPayManager;
import app.pay.wechat.WXPayParams;

import com.drarorel.reader.core.pay.trunk.bean.OrderParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import log.Logger2;
import pay.dialog.PeriodOptionDialog;
import pay.dialog.PeriodSuccessDialog;

public class MultiChannelPayFragment extends StubPayFragment {

    /**
     * Used only as the pay request's channel; the check request always sends "1".
     */
    public String payType = "1";

    /**
     * onOrderSuccess and onOrderRetry use it without a null check, so it must be set before those
     * outcomes arrive. onPayResult skips it when it is null.
     */
    public PeriodOptionDialog cardDialog;

    @Override
    public void onPayResult(OrderResult result) {
        if (resultListener != null) {
            String orderType = payParams.orderType;
            // Both codes are plain concatenations: code "ABCD", year "EFGH" and term "IJ" give
            // "ABCDEFGH" and "ABCDEFGHIJ". Each is then sought as a substring anywhere in the
            // codes string, not matched entry by entry. Order types other than "1", "2" and "1012"
            // leave purchased false.
            String yearCode = payParams.code + payParams.year;
            String termCode = payParams.code + payParams.year + payParams.term;
            boolean purchased = false;
            if (orderType.equals("1")) {
                purchased = payParams.codes.contains(termCode);
            }
            else if (orderType.equals("2")) {
                purchased = payParams.codes.contains(yearCode);
            }
            else if (orderType.equals("1012")) {
                // For "1012" the length of the first ';'-separated entry picks the rule. With
                // codes "ABCDEFGH;ABCDEFGHIJ" that entry has 8 characters, so yearCode is sought.
                // An entry of 10 characters uses termCode, and any other length keeps purchased
                // false.
                String[] arr = payParams.codes.split(";");
                // 年份
                if (arr[0].length() == 8) {
                    purchased = payParams.codes.contains(yearCode);
                }
                // 期号
                else if (arr[0].length() == 10) {
                    purchased = payParams.codes.contains(termCode);
                }
            }
            resultListener.onResult(result, purchased);
        }
        // Runs whether or not a listener exists: the option dialog closes, then a non-cancelable
        // PeriodSuccessDialog opens in the child fragment manager.
        if (cardDialog != null) {
            cardDialog.dismissAllowingStateLoss();
        }
        PayParams params = payParams;
        PeriodSuccessDialog.SuccessCallback callback = new PayFlowCallback(this);
        PeriodSuccessDialog dialog = new PeriodSuccessDialog()
                .setCancelAble(false);
        dialog.order = params;
        dialog.callback = callback;
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void onOrderPending(OrderResult result) {
        // A non-empty Alipay string wins over a WeChat prepay id; when neither is set, nothing
        // happens. In both branches a successful payment goes back to onPayResult with the same
        // result, and a failed one shows an error toast.
        if (!TextUtils.isEmpty(result.getAlipayString())) {
            PayFragment.PayCallback caller = new PayFragment.PayCallback() {
                @Override
                public void onSuccess(String msg) {
                    onPayResult(result);
                }

                @Override
                public void onFailure(String msg) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(MultiChannelPayFragment.this.getContext(), "支付失败");
                }
            };
            AliPayManager manager = new AliPayManager();
            String alipayString = result.getAlipayString();
            AliPayParams pay = new AliPayParams(alipayString);
            // Without an attached activity the fragment is dismissed instead of paying, while the
            // WeChat branch simply skips the call.
            if (getActivity() != null && !TextUtils.isEmpty(alipayString)) {
                PayDialogCallback callback = new PayDialogCallback(this, result, caller);
                manager.pay(getActivity(), pay, callback);
            } else {
                dismissAllowingStateLoss();
            }
        } else if (!TextUtils.isEmpty(result.getPrepayid())) {
            PayFragment.PayCallback caller = new PayFragment.PayCallback() {
                @Override
                public void onSuccess(String msg) {
                    onPayResult(result);
                }

                @Override
                public void onFailure(String msg) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(MultiChannelPayFragment.this.getContext(), "支付失败");
                }
            };
            WeChatPayManager manager = WeChatPayManager.Companion.getInstance();
            // Prepay id, nonce and sign are copied from the result, and the timestamp becomes its
            // decimal string. The package value is the fixed "Sign=WXPay" that WeChat Pay's app
            // flow expects.
            WXPayParams pay = new WXPayParams();
            pay.setAppId("YOUR_WECHAT_APP_ID");
            pay.setPartnerId("YOUR_WECHAT_PARTNER_ID");
            pay.setPrepayId(result.getPrepayid());
            pay.setPackageValue("Sign=WXPay");
            pay.setNonceStr(result.getNoncestr());
            pay.setTimeStamp(String.valueOf(result.getTimestamp()));
            pay.setSign(result.getSign());
            if (getActivity() != null) {
                PayDialogCallbackAlt callback = new PayDialogCallbackAlt(this, result, caller);
                manager.pay(getActivity(), pay, callback);
            }
        }
    }

    @Override
    public void onOrderSuccess(OrderResult result) {
        // Both success and retry only hand the result to cardDialog's subscribe page; success also
        // logs it.
        cardDialog.showSubscribePage(result);
        Logger2.debug(result.toString());
    }

    @Override
    public void onOrderRetry(OrderResult result) {
        cardDialog.showSubscribePage(result);
    }

    /**
     * Check and pay requests share orderType and the whole codes string. They differ in action and
     * in the channel, which the pay request takes from payType.
     */
    @Override
    public OrderParam buildPaymentRequest() {
        OrderParam param = new OrderParam();
        param.orderType = payParams.orderType;
        param.channel = "1";
        param.action = "check";
        param.code = payParams.codes;
        return param;
    }

    @Override
    public OrderParam buildAlternateRequest() {
        OrderParam param = new OrderParam();
        param.orderType = payParams.orderType;
        param.channel = payType;
        param.action = "pay";
        param.code = payParams.codes;
        return param;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No payment starts here. Only the non-cancelable PeriodOptionDialog is shown in the child
        // fragment manager, linked back through PeriodOptionCallback.
        PayParams params = payParams;
        PeriodOptionCallback callback = new PeriodOptionCallback(this);
        PeriodOptionDialog dialog = new PeriodOptionDialog()
                .setCancelAble(false);
        dialog.order = params;
        dialog.callback = callback;
        dialog.show(getChildFragmentManager());
    }
}
