/*
 * One recharge record in the invoice list. Fastjson reads and writes it under the keys
 * rechargeTime, rechargePrice and rechargeWay, in that order, with the date as yyyy-MM-dd. Its
 * view type is the invoice-item layout id, so the layout resource serves as the row type, the same
 * way as for the head and foot rows.
 */
package com.drarorel.reader.core.invoice.main.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.R;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import typing.ViewTypeContext;
import typing.ViewTypeProvider;

public class Item implements ViewTypeProvider, Serializable {
    @JSONField(name = "rechargeTime", ordinal = 1, format = "yyyy-MM-dd")
    public Date date;
    @JSONField(name = "rechargePrice", ordinal = 2)
    private float money;
    @JSONField(name = "rechargeWay", ordinal = 3)
    private String mode;

    /**
     * Empty constructor gives a deserializer an instance to fill through the fields and setters.
     */
    public Item() {
    }

    /**
     * Money arrives as a whole number and is widened to the float field, so 12 is stored as 12.0.
     */
    public Item(Date date, int money, String mode) {
        this.date = date;
        this.money = money;
        this.mode = mode;
    }

    public Date getDate() {
        return date;
    }

    public String getMode() {
        return mode;
    }

    public float getMoney() {
        return money;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    @Override
    public int type(ViewTypeContext context) {
        Objects.requireNonNull(context);
        return R.layout.item_invoice_item;
    }
}
