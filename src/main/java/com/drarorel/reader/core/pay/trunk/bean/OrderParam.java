/*
 * Mutable holder of five String order fields; toString also prints year and period entries, which
 * are always the literal null because the class has no such fields.
 */
package com.drarorel.reader.core.pay.trunk.bean;

public class OrderParam {
    public String orderType;

    public String channel;

    public String action;

    public String code;

    public String card;

    public OrderParam() {
    }

    public String toString() {
        return "OrderParam(orderType=" + this.orderType + ", channel=" + this.channel + ", action=" + this.action + ", code=" + this.code + ", year=" + null + ", card=" + this.card + ", period=" + null + ")";
    }
}
