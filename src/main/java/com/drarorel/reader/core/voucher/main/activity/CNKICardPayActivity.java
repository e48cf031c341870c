/*
 * Collects a card number and password and checks that both are non-empty. It then hands a type 6
 * recharge order with the signed-in user's name and uid to RechargeDialog, together with a
 * CardPayCallback built on this screen. onHint shows a toast. onMessage and onTitle each open the
 * voucher result screen with request code 600, passing the amount held by orderVerifier and a
 * final argument of 1 or 0. init binds the views and creates the verifier, so it must run before
 * any click.
 */
package com.drarorel.reader.core.voucher.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.drarorel.reader.R;
import com.lanvarix.utils.library.ToastUtils;

import app.callback4.MessageListener;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.recharge.RechargeDialog;
import app.recharge2.OrderVerifier;
import app.session.UserPrefs;
import app.ui.base2.StatusBarActivity;
import app.voucher.web.CardPayCallback;
import recharge.RechargeOrderParams;

/**
 * Recharges the account with a recharge card: its number and password go out as a card recharge
 * (type 6), and the order that comes back is verified like the other recharge ways; the outcome
 * shows on the recharge result screen.
 */
public class CNKICardPayActivity extends StatusBarActivity implements View.OnClickListener, MessageListener {

    /**
     * Request code for the result screen opened from onMessage and onTitle.
     */
    private static final int REQUEST_RESULT = 600;

    public EditText cardNumberView;
    public EditText cardPasswordView;
    public OrderVerifier orderVerifier;
    public String amount = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cnki_card_pay;
    }

    @Override
    public void init() {
        orderVerifier = new OrderVerifier(this);
        cardNumberView = findViewById(R.id.card_pay_number);
        cardPasswordView = findViewById(R.id.card_pay_password);
        findViewById(R.id.card_pay_back).setOnClickListener(this);
        findViewById(R.id.card_pay_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.card_pay_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.card_pay_confirm) {
            String number = cardNumberView.getText().toString().trim();
            // Both fields are trimmed, so input of only spaces counts as empty and shows the
            // matching prompt.
            String password = cardPasswordView.getText().toString().trim();
            // The number is checked first; when both fields are empty, only the card number prompt
            // appears.
            if (TextUtils.isEmpty(number)) {
                ToastUtils.showShortToast(this, "请输入充值卡卡号");
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils.showShortToast(this, "请输入充值卡密码");
            } else {
                RechargeOrderParams params = new RechargeOrderParams();
                params.userName = UserPrefs.getLoginName();
                params.rechargeType = 6;
                params.rechargeFlag = 0;
                params.appTag = "";
                params.uid = UserPrefs.getUid();
                params.rechargeCardNumber = number;
                params.rechargeCardPassword = password;
                // Nothing is sent unless both fields passed the checks above; the dialog is shown
                // on the support fragment manager.
                RechargeDialog.newInstance(params, new CardPayCallback(this)).show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onHint(String hint) {
        // An empty or null hint falls back to a default order-check failure text.
        ToastUtils.showShortToast(this, TextUtils.isEmpty(hint) ? "订单校验失败" : hint);
    }

    @Override
    public void onMessage(String message) {
        // The final argument is 1 here and 0 in onTitle; both calls share the request code and the
        // amount.
        ActivityLauncher.VoucherLauncher.launchVoucherResult2(this, message, orderAmount(), REQUEST_RESULT, 1);
    }

    @Override
    public void onTitle(String title) {
        ActivityLauncher.VoucherLauncher.launchVoucherResult2(this, title, orderAmount(), REQUEST_RESULT, 0);
    }

    /**
     * The amount of the card's order, as the recharge answered it.
     */
    private String orderAmount() {
        // With no order on the verifier yet, the amount is an empty string instead of a number.
        return orderVerifier.order == null ? "" : String.valueOf(orderVerifier.order.getAmount());
    }
}
