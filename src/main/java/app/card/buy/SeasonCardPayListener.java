/*
 * Turns a payment choice in CardPaySelectDialog into a payment for the season card chosen on
 * BuySeasonCardActivity. Each handler builds a CAD0001 record from the selected card's code and
 * price and converts it with PayParams.fromCad. It then passes the result to PayLauncher with a
 * UiCallback tagged 10. The two handlers differ only in the channel string.
 */
package app.card.buy;

import com.drarorel.reader.bean.CAD.CAD0001;
import com.drarorel.reader.core.card.main.BuySeasonCardActivity;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import app.callback2.UiCallback;
import app.pay.PayLauncher;
import app.cardpay.CardPaySelectDialog;

/**
 * 卡包购买页面支付监听器
 */
public class SeasonCardPayListener implements CardPaySelectDialog.PaySelectListener {

    private final BuySeasonCardActivity activity;

    public SeasonCardPayListener(BuySeasonCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWechatSelected() {
        /* 1.组装支付记录 */
        CAD0001 paymentRecord = new CAD0001();
        // activity.selectedCard must be set before a payment method is picked, or this call
        // throws.
        paymentRecord.setCode(activity.selectedCard.getCode());
        paymentRecord.setChannel("11");
        // The price is sent as its String.valueOf text.
        paymentRecord.setAmount(String.valueOf(activity.selectedCard.getPrice()));
        /* 2.组装支付参数 */
        PayParams pay_params = PayParams.fromCad(paymentRecord);
        /* 3.启动支付界面 */
        PayLauncher.launchByType(activity.getSupportFragmentManager(), pay_params, new UiCallback(activity, 10));
    }

    @Override
    public void onAlipaySelected() {
        /* 1.组装支付记录 */
        CAD0001 paymentRecord = new CAD0001();
        paymentRecord.setCode(activity.selectedCard.getCode());
        // Same flow as onWechatSelected, but with channel 4.
        paymentRecord.setChannel("4");
        paymentRecord.setAmount(String.valueOf(activity.selectedCard.getPrice()));
        /* 2.组装支付参数 */
        PayParams pay_params = PayParams.fromCad(paymentRecord);
        /* 3.启动支付界面 */
        PayLauncher.launchByType(activity.getSupportFragmentManager(), pay_params, new UiCallback(activity, 10));

    }
}
