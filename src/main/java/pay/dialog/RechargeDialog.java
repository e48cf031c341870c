package pay.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.lanvarix.cube.library.CubeDialog;
import com.lanvarix.utils.library.ToastUtils;

import app.callback4.MessageListener;
import app.recharge2.OrderVerifier;
import app.session.UserPrefs;
import app.util.AppUtils;
import recharge.RechargeOrderParams;

/**
 * The balance is short for an order: shows its price and the balance, and offers to recharge the
 * difference by Alipay or WeChat, to pay from the balance anyway, or to close. A recharge goes
 * through the recharge dialog; its order is then verified (payTask), and only a verified one
 * tells the listener that paying can go on.
 */
public class RechargeDialog extends CubeDialog<RechargeDialog> implements View.OnClickListener, MessageListener {

    public PayParams payInfo;
    public OrderResult orderResult;
    public RechargeListener listener;
    public OrderVerifier payTask;

    @Override
    public int initContentView() {
        return R.layout.cube_recharge_pay;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        payTask = new OrderVerifier(this);
        if (payInfo != null) {
            ((TextView) findViewById(R.id.cube_recharge_pay_title)).setText(payInfo.title);
        }
        ((TextView) findViewById(R.id.cube_recharge_pay_price)).setText(AppUtils.formatLocale("应付金额：%s 元", price()));
        ((TextView) findViewById(R.id.cube_recharge_pay_balance)).setText(AppUtils.formatLocale("账户余额：%s 元", balance()));
        findViewById(R.id.cube_recharge_pay_alipay).setOnClickListener(this);
        findViewById(R.id.cube_recharge_pay_wechat).setOnClickListener(this);
        findViewById(R.id.cube_recharge_pay_balance_pay).setOnClickListener(this);
        findViewById(R.id.cube_recharge_pay_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cube_recharge_pay_alipay || id == R.id.cube_recharge_pay_wechat) {
            // The difference, in whole yuan and at least 1.
            String amount = String.valueOf(Math.max(1, (int) Math.ceil(price() - balance())));
            RechargeOrderParams params = new RechargeOrderParams();
            params.userName = UserPrefs.getLoginName();
            params.uid = UserPrefs.getUid();
            params.appTag = "";
            params.rechargeType = id == R.id.cube_recharge_pay_alipay ? 0 : 11;
            params.rechargeFlag = 0;
            params.amount = amount;
            params.actualFee = amount;
            app.recharge.RechargeDialog.newInstance(params, new RechargeResultListener(this)).show(getChildFragmentManager());
        } else if (id == R.id.cube_recharge_pay_balance_pay) {
            dismissAllowingStateLoss();
            if (listener != null) listener.onBalancePay();
        } else if (id == R.id.cube_recharge_pay_close) {
            dismissAllowingStateLoss();
            if (listener != null) listener.onClose();
        }
    }

    public final double price() {
        return orderResult == null || orderResult.getPrice() == null ? 0 : orderResult.getPrice();
    }

    public final double balance() {
        return orderResult == null || orderResult.getBalance() == null ? 0 : orderResult.getBalance();
    }

    /**
     * The recharge order was checked and is paid.
     */
    @Override
    public void onTitle(String orderNo) {
        dismissAllowingStateLoss();
        if (listener != null) listener.onPaySucceeded();
    }

    /**
     * The recharge order is still being paid or was refused.
     */
    @Override
    public void onMessage(String message) {
        failed(message);
    }

    @Override
    public void onHint(String hint) {
        failed(hint);
    }

    private void failed(String message) {
        ToastUtils.showShortToast(getContext(), TextUtils.isEmpty(message) ? "充值未完成" : message);
        dismissAllowingStateLoss();
        if (listener != null) listener.onPayFailed();
    }

    public interface RechargeListener {
        void onPayFailed();

        void onPaySucceeded();

        void onClose();

        void onBalancePay();
    }
}
