/*
 * Shows the result of a voucher recharge and the user's current balances. init reads the
 * transaction code and a recharge flag from the launching intent, shows either the success panel
 * or the still-recharging panel, and then fetches balances through AccountApi into innerSwitcher
 * (child 0 while loading, 1 with data, 2 on failure). Tapping the recharging panel moves
 * resultSwitcher to child 1 and starts order verification with the stored transaction code. The
 * MessageListener callbacks move resultSwitcher back to child 0, and onTitle also reloads the
 * balances.
 */
package com.drarorel.reader.core.voucher.main.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.drarorel.reader.R;

import account.AccountApi;
import app.ui.base2.StatusBarActivity;
import app.launcher.ActivityFinisher;
import app.callback4.MessageListener;
import app.recharge2.OrderVerifier;
import app.session.UserPrefs;

public class VoucherResultActivity extends StatusBarActivity implements View.OnClickListener, MessageListener {

    public LinearLayout rechargingView;
    public LinearLayout successView;

    public ViewAnimator resultSwitcher;
    public ViewAnimator innerSwitcher;

    public TextView introView;
    public TextView usernameView;
    public TextView accountBalanceView;
    public TextView couponBalanceView;

    public OrderVerifier orderVerifier;

    public String transactionCode;
    /**
     * Holds -1 when the intent carries no "RechargeFlag"; only 0 and 1 change which panel is
     * visible.
     */
    public int rechargeFlag;

    @Override
    public void finish() {
        // Every exit path reports RESULT_OK to the caller, whatever the recharge outcome was.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voucher_result;
    }

    @Override
    public void init() {
        transactionCode = getIntent().getStringExtra("TransactionCode");
        rechargeFlag = getIntent().getIntExtra("RechargeFlag", -1);

        // The verifier is given this activity, which implements MessageListener and so can receive
        // onHint, onMessage and onTitle.
        orderVerifier = new OrderVerifier(this);

        resultSwitcher = (ViewAnimator) findViewByIdSafe(R.id.va_switcher_voucher_result);
        innerSwitcher = (ViewAnimator) findViewByIdSafe(R.id.va_innerswitcher_voucher_result);
        introView = (TextView) findViewByIdSafe(R.id.tv_result_intro);
        rechargingView = (LinearLayout) findViewByIdSafe(R.id.voucher_result_recharging_view);
        successView = (LinearLayout) findViewByIdSafe(R.id.voucher_result_success_view);
        usernameView = (TextView) findViewByIdSafe(R.id.voucher_recharge_username);
        accountBalanceView = (TextView) findViewByIdSafe(R.id.voucher_recharge_account_balances);
        couponBalanceView = (TextView) findViewByIdSafe(R.id.voucher_recharge_coupon_balances);

        Button backHomeButton = (Button) findViewByIdSafe(R.id.voucher_recharge_back_to_mycnki);
        backHomeButton.setOnClickListener(this);
        View backButton = findViewByIdSafe(R.id.voucher_result_backview);
        backButton.setOnClickListener(this);
        View loadFailure = findViewByIdSafe(R.id.voucher_result_loading_faliure_view);
        loadFailure.setOnClickListener(this);

        // The recharging panel is itself a click target; tapping it starts order verification in
        // onClick.
        rechargingView.setOnClickListener(this);

        // Any other flag value, including the -1 default, leaves both panels as the layout
        // declares them.
        if (rechargeFlag == 0) {
            successView.setVisibility(View.VISIBLE);
            rechargingView.setVisibility(View.GONE);
        } else if (rechargeFlag == 1) {
            successView.setVisibility(View.GONE);
            rechargingView.setVisibility(View.VISIBLE);
        }

        SpannableString intro = new SpannableString(getResources().getString(R.string.recharge_result_intro));
        // Both spans run from character 35 to the end, so the tappable area matches the underlined
        // text; the string resource must be at least 35 characters long or setSpan throws.
        intro.setSpan(new UnderlineSpan(), 35, intro.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        intro.setSpan(new URLSpan(""), 35, intro.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        introView.setText(intro);
        // Without LinkMovementMethod the TextView would not pass taps to the URLSpan.
        introView.setMovementMethod(LinkMovementMethod.getInstance());

        loadRechargeResult();
    }

    /**
     * Shows the loading child first, then replaces it asynchronously with the data child or the
     * failure child. It is called on start, on retry, and after onTitle.
     */
    public final void loadRechargeResult() {
        if (innerSwitcher != null)
            innerSwitcher.setDisplayedChild(0);

        AccountApi.fetchBalance(new AccountApi.AccountCallback() {
            @Override
            public void onSuccess(Object object) {
                // The callback delivers a Pair whose first element is shown as the account balance
                // and whose second is shown as the coupon balance; String.valueOf turns a null
                // element into "null".
                Pair pair = (Pair) object;
                if (innerSwitcher != null)
                    innerSwitcher.setDisplayedChild(1);
                updateViews(String.valueOf(pair.first), String.valueOf(pair.second));
            }

            @Override
            public void onError(String message, double credit, int count) {
                if (innerSwitcher != null)
                    innerSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onError(String message) {
                if (innerSwitcher != null)
                    innerSwitcher.setDisplayedChild(2);
            }
        });
    }

    private void updateViews(String account, String coupon) {
        // The user name comes from UserPrefs, not from the balance response.
        this.usernameView.setText(UserPrefs.getLoginName());
        this.accountBalanceView.setText(account);
        this.couponBalanceView.setText(coupon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voucher_result_recharging_view:
                if (resultSwitcher != null)
                    resultSwitcher.setDisplayedChild(1);
                // transactionCode is null if the intent had no "TransactionCode" extra.
                orderVerifier.orderNum = transactionCode;
                orderVerifier.verifyOrder();
                break;
            case R.id.voucher_recharge_back_to_mycnki:
            case R.id.voucher_result_backview:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            // The failure view doubles as a retry button.
            case R.id.voucher_result_loading_faliure_view:
                loadRechargeResult();
                break;
        }
    }

    @Override
    public void onHint(String message) {
        if (resultSwitcher != null)
            resultSwitcher.setDisplayedChild(0);
        // onHint is the only callback here that also shows the message, as an error toast.
        com.lanvarix.utils.library.ToastUtils.showErrorToast(this, message);
    }

    @Override
    public void onMessage(String errorMsg) {
        // The message text is ignored here; only the switcher is reset.
        if (resultSwitcher != null)
            resultSwitcher.setDisplayedChild(0);
    }

    @Override
    public void onTitle(String orderNo) {
        if (resultSwitcher != null)
            resultSwitcher.setDisplayedChild(0);
        // The order number is ignored, and the balances are refetched so they reflect the
        // completed order.
        loadRechargeResult();
    }
}
