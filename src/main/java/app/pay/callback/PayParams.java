package app.pay.callback;

/**
 * The order data a payment way needs to start paying (AliPayParams, WXPayParams).
 */
public interface PayParams {
}
