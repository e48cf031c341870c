/*
 * Carries the money figures and order number of a corpus order as raw strings, exactly as they are
 * set. No parsing or arithmetic happens here, so CorpusWrapBean shows these strings verbatim
 * inside its labels.
 */
package com.drarorel.reader.core.pay.model;

public class CorpusOrderBean {

    public String Amount;      // 应付金额
    public String Avail;       // 适用账户余额
    public String Balance;     // 账户余额
    public String Order;       // 订单编号

    public String getAmount() {
        return Amount;
    }

    public String getAvail() {
        return Avail;
    }

    public String getBalance() {
        return Balance;
    }

    public String getOrder() {
        return Order;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setAvail(String avail) {
        Avail = avail;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public void setOrder(String order) {
        Order = order;
    }

}
