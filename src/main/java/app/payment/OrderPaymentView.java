package app.payment;

/**
 * A screen or dialog that pays an order and whose order a CardOrderVerifier checks.
 */
public interface OrderPaymentView {
}
