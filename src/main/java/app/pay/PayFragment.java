/*
 * Base class for the pay dialogs. onCreate reads the PayParams stored under "PARAMS", and both
 * payment entry points need them. Each entry point builds its request through a subclass hook,
 * shows a non-cancellable OrderDialog as a child, and routes the dialog's outcomes to the abstract
 * hooks or to error dialogs. The confirm, pay, submit and tips methods are aliases that other
 * dialogs call by their own names. verifyOrder checks an order with the server and shares the
 * fragment's retryCount with OrderCheckCallback, which calls it again on every unconfirmed reply.
 */
package app.pay;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.model.DownLoadBean;
import com.drarorel.reader.core.pay.trunk.bean.ApiError;
import com.drarorel.reader.core.pay.trunk.bean.LinksParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import java.util.LinkedHashMap;

import app.callback2.ActionCallback;
import app.callback2.UiCallback;
import http.HttpCallback;
import app.launcher.ActivityLauncher;
import app.pay.dialog.ListCallback;
import app.pay.dialog.OrderDialog;
import result.ResultDialog;
import app.pay.dialog.RechargeDialog;
import app.util.AppUtils;

public abstract class PayFragment extends com.lanvarix.cube.library.CubeDialog {

    public static final int DEFAULT_CODE = 0;

    public PayParams payParams;
    public PayResultListener resultListener;
    /**
     * Counts verifyOrder calls on this fragment; a check is sent only while the count before the
     * increment is below 3.
     */
    public int retryCount;

    @Override
    public int initContentView() {
        return R.layout.cube_trunk;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments payParams stays null, and startPayment and startAlternatePayment then
        // return without doing anything.
        if (getArguments() != null)
            payParams = getArguments().getParcelable("PARAMS");
    }

    public static void showErrorDialog(PayFragment fragment, ApiError error) {
        ResultDialog.newInstance(error, new UiCallback(fragment, 21))
                .setCancelAble(false).show(fragment.getChildFragmentManager());
    }

    public void startPayment() {
        if (payParams == null) return;
        OrderParam params = buildPaymentRequest();
        // Routes success, finish and retry to the subclass hooks. Result errors and API errors
        // open the error dialog, warnings open a non-cancellable ListCallback dialog, and pending
        // is ignored.
        OrderDialog.Callback callback = new OrderDialog.Callback() {
            @Override
            public void onSuccess(OrderResult result) {
                PayFragment.this.onOrderSuccess(result);
            }

            @Override
            public void onFinish(OrderResult result) {
                PayFragment.this.onPayResult(result);
            }

            @Override
            public void onResultError(OrderResult result) {
                showErrorDialog(PayFragment.this, result.toError());
            }

            @Override
            public void onResultWarning(OrderResult result) {
                Fragment fragment = PayFragment.this;
                ApiError error = result.toError();
                int defaultCode = PayFragment.DEFAULT_CODE;
                // The warning is shown in a ListCallback dialog carrying the error and an
                // ActionCallback bound to this fragment with the value 25.
                ActionCallback actionCallback = new ActionCallback(fragment, 25);
                ListCallback listCallback = new ListCallback();
                listCallback.error = error;
                listCallback.callback = actionCallback;
                listCallback.setCancelAble(false).show(fragment.getChildFragmentManager());
            }

            @Override
            public void onError(ApiError error) {
                showErrorDialog(PayFragment.this, error);
            }

            @Override
            public void onPending(OrderResult result) {
            }

            @Override
            public void onRetry(OrderResult result) {
                PayFragment.this.onOrderRetry(result);
            }

        };
        OrderDialog dialog = new OrderDialog();
        dialog.request = params;
        dialog.callback = callback;
        dialog.setCancelAble(false).show(getChildFragmentManager());
    }

    public void startAlternatePayment() {
        if (payParams == null) return;
        OrderParam params = buildAlternateRequest();
        // Unlike startPayment, this callback reacts only to finish, result errors, API errors and
        // pending; success, warning and retry are ignored, so outcomes reach onPayResult or
        // onOrderPending instead.
        OrderDialog.Callback callback = new OrderDialog.Callback() {
            @Override
            public void onSuccess(OrderResult result) {

            }

            @Override
            public void onFinish(OrderResult result) {
                PayFragment.this.onPayResult(result);
            }

            @Override
            public void onResultError(OrderResult result) {
                showErrorDialog(PayFragment.this, result.toError());
            }

            @Override
            public void onResultWarning(OrderResult result) {

            }

            @Override
            public void onError(ApiError error) {
                showErrorDialog(PayFragment.this, error);
            }

            @Override
            public void onPending(OrderResult result) {
                PayFragment.this.onOrderPending(result);
            }

            @Override
            public void onRetry(OrderResult result) {

            }

        };
        OrderDialog dialog = new OrderDialog();
        dialog.request = params;
        dialog.callback = callback;
        dialog.setCancelAble(false).show(getChildFragmentManager());
    }

    public void showRechargeDialog() {
        // Skipped when the fragment is not attached, because the dialog is shown on its child
        // fragment manager.
        if (!isAdded()) return;
        LinksParam token = buildRechargeRequest();
        // The callback overrides nothing, so the recharge dialog's outcomes reach no method of
        // this fragment.
        RechargeDialog.Callback callback = new RechargeDialog.Callback() {
        };
        RechargeDialog d = new RechargeDialog();
        d.params = token;
        d.callback = callback;
        d.setCancelAble(false).show(getChildFragmentManager());
    }

    public void openExplanation() {
        ActivityLauncher.launchCommonWebView(getContext(), "", "https://portal.example/explanation.html", true);
    }

    public void showHelp() {
        ActivityLauncher.VoucherLauncher.launchVoucherCenter(getContext());
    }

    /**
     * The user confirmed the order in a pay dialog: it is paid ("pay" request). confirm and pay
     * are the same step under the names other dialogs use.
     */
    public void confirmPurchase() {
        startAlternatePayment();
    }

    public void confirm() {
        confirmPurchase();
    }

    public void pay() {
        confirmPurchase();
    }

    /**
     * The balance is short: the user goes to recharge (the voucher centre). confirmRecPurchase is
     * the same step from the audio recharge dialog.
     */
    public void submit() {
        showHelp();
    }

    public void confirmRecPurchase() {
        submit();
    }

    /**
     * The pay dialog's explanation link. showExplain is the same under another dialog's name.
     */
    public void showTips() {
        openExplanation();
    }

    public void showExplain() {
        showTips();
    }

    public static void verifyOrder(PayFragment fragment, OrderResult result, PayCallback callback) {
        // retryCount is compared before it is incremented, so checks are sent on counts 0, 1 and
        // 2: the first call plus two re-checks from OrderCheckCallback, at most three requests per
        // fragment. The fourth call goes straight to onFailure.
        if (fragment.retryCount++ < 3) {
            LinkedHashMap<String, Object> pMap = new LinkedHashMap<>();
            pMap.put("", result.getTransactionCode());
            HttpCallback checkCallback = new OrderCheckCallback(fragment, callback, result);
            // The check request carries the transaction code, and its reply or failure goes to
            // OrderCheckCallback, which may call back into this method.
            AppUtils.getApiWithParamsOnly("https://service.example/m016/shop/recharge/pay/verify.action", pMap, checkCallback);

        } else {
            callback.onFailure(result.getTransactionCode());
        }
    }

    /**
     * Subclass hooks: the three builders supply the request for each entry point, and
     * onOrderSuccess, onOrderRetry, onPayResult and onOrderPending receive OrderDialog outcomes.
     */
    public abstract OrderParam buildPaymentRequest();

    public abstract LinksParam buildRechargeRequest();

    public abstract OrderParam buildAlternateRequest();

    public abstract void onOrderSuccess(OrderResult result);

    public abstract void onOrderRetry(OrderResult result);

    public abstract void onPayResult(OrderResult result);

    public abstract void onOrderPending(OrderResult result);

    public abstract DownLoadBean createDownloadBean(String cookie, String url);

    public abstract void onDownloadReady(DownLoadBean bean);

    /**
     * Set on the fragment by PayLauncher before it is shown.
     */
    public interface PayResultListener {
        void onResult(OrderResult result, boolean success);
    }

    /**
     * Receives the transaction code once verification ends: onSuccess when a check confirms
     * payment, and onFailure when retries run out or the pay dialog reports an error.
     */
    public interface PayCallback {
        void onFailure(String transactNo);

        void onSuccess(String transactNo);
    }
}
