/*
 * Starts verification of a card payment order. It stores the order number so the callback can read
 * it, then sends the number as the "id" parameter to the verify endpoint, and
 * CardOrderVerifyCallback handles the reply.
 */
package app.payverify;

import app.util.AppUtils;

import app.payment.OrderPaymentView;

import java.util.LinkedHashMap;

//检查订单
public class CardOrderVerifier {
    public final OrderPaymentView payer;
    public String orderNo;

    public CardOrderVerifier(OrderPaymentView payer) {
        this.payer = payer;
    }

    public void verifyOrder(String orderNo) {
        this.orderNo = orderNo;
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("id", this.orderNo);
        String url = "https://bcd.example/m016/reader/recharge/pay/verify.action";
        AppUtils.getApiWithParamsOnly(url, map, new CardOrderVerifyCallback(this));
    }
}
