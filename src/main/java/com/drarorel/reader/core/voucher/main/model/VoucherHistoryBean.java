/*
 * Plain holder for one voucher history record, with type, order, date and amount all kept as
 * strings behind getters and setters; nothing here parses or validates them.
 */
package com.drarorel.reader.core.voucher.main.model;

import common.ImageUtils;
import util.StringUtil;

public class VoucherHistoryBean {
    private String amount;
    private String date;
    private String order;
    private String type;

    public String getAmount() {
        return this.amount;
    }

    public String getDate() {
        return this.date;
    }

    public String getOrder() {
        return this.order;
    }

    public String getType() {
        return this.type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Each appendField call gets a field, a closing quote and the label of the next field,
        // which chains the labels in the order type, order, date, amount. amount is appended last,
        // directly, then closed with a quote and a brace.
        StringBuilder newBuilder = StringUtil.newBuilder("VoucherHistoryBean{type='");
        ImageUtils.appendField(newBuilder, this.type, '\'', ", order='");
        ImageUtils.appendField(newBuilder, this.order, '\'', ", date='");
        ImageUtils.appendField(newBuilder, this.date, '\'', ", amount='");
        return newBuilder.append(this.amount).append('\'').append('}').toString();
    }
}
