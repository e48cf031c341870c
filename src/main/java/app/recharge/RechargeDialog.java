/*
 * Dialog that drives a recharge. When its view is created it shows a progress hint and submits the
 * order through RechargeSubmitter, choosing the result callback by recharge type. That callback
 * later updates the hint, notifies the PayListener and dismisses the dialog.
 */
package app.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.recharge.bean.Order;

import recharge.RechargeOrderParams;
import recharge.RechargeSubmitter;

public class RechargeDialog extends com.lanvarix.cube.library.CubeDialog<RechargeDialog> {
    /**
     * Copied from params.rechargeType. It selects the callback in onViewCreated: 0 uses Alipay, 2
     * uses Umpay, 6 uses a card and 11 uses WeChat.
     */
    public int type;
    /**
     * May be null. Every callback checks it before notifying.
     */
    public PayListener listener;

    /**
     * Assigned in onViewCreated before any order is submitted, so callbacks that later set its
     * text find it ready.
     */
    public TextView hintView;
    public RechargeOrderParams params;

    public static RechargeDialog newInstance(RechargeOrderParams params, PayListener listener) {
        RechargeDialog dialog = new RechargeDialog();
        dialog.type = params.rechargeType;
        dialog.params = params;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintView = (TextView) view.findViewById(R.id.hint);
        // Any type other than 0, 2, 6 or 11 submits nothing, so the dialog keeps showing the
        // layout's own hint and nothing shown here dismisses it.
        switch (type) {
            case 0:
                hintView.setText("正在生成订单...");
                RechargeSubmitter.submitOrder(params, new AlipayOrderCallback(this));
                break;
            case 2:
                hintView.setText("正在生成订单...");
                RechargeSubmitter.submitOrder(params, new UmpayRechargeCallback(this));
                break;
            case 6:
                hintView.setText("正在充值...");
                RechargeSubmitter.submitOrder(params, new CardRechargeCallback(this));
                break;
            case 11:
                hintView.setText("正在生成订单...");
                RechargeSubmitter.submitOrder(params, new WechatOrderCallback(this));
                break;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.cube_recharge;
    }

    /**
     * Receives the final result of a recharge from whichever callback the dialog chose.
     */
    public interface PayListener {
        void onRecharged(Order order);

        void onFailed();
    }
}
