/*
 * Lets the user pick WeChat or Alipay for a shown amount. Each payment button notifies the
 * listener and closes, while the close button only closes. It only reports the choice; starting
 * the payment is up to the listener.
 */
package app.cardpay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

import app.util.AppUtils;

public class CardPaySelectDialog extends CubeDialog<CardPaySelectDialog> implements View.OnClickListener {

    /**
     * Shown as text through the "¥ %s" pattern, so "99" appears as "¥ 99"; it is never parsed as a
     * number here.
     */
    public String amount;
    public PaySelectListener listener;

    public static CardPaySelectDialog newInstance(String amount, PaySelectListener listener) {
        CardPaySelectDialog dialog = new CardPaySelectDialog();
        dialog.amount = amount;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int initContentView() {
        return R.layout.cube_card_pay_select;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.cube_card_pay_close).setOnClickListener(this);
        findViewById(R.id.cube_card_pay_wechat).setOnClickListener(this);
        findViewById(R.id.cube_card_pay_alipay).setOnClickListener(this);
        ((TextView)findViewById(R.id.cube_card_pay_amount)).setText(AppUtils.formatLocale("¥ %s", amount));
    }

    @Override
    public void onClick(View v) {
        // Only these three views are given this listener, so one of the branches always matches.
        if (v.getId() == R.id.cube_card_pay_close) {
            dismissAllowingStateLoss();

        } else if (v.getId() == R.id.cube_card_pay_wechat) {
            if (listener != null) {
                // The listener runs before the dialog closes; with a null listener the choice is
                // dropped and the dialog simply closes.
                listener.onWechatSelected();
            }
            dismissAllowingStateLoss();

        } else if (v.getId() == R.id.cube_card_pay_alipay) {
            if (listener != null) {
                listener.onAlipaySelected();
            }
            dismissAllowingStateLoss();
        }
    }

    public interface PaySelectListener {

        void onWechatSelected();

        void onAlipaySelected();
    }
}
