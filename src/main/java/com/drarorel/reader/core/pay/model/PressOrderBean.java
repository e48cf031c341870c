/*
 * Holds an order result: error fields, float amounts, a transaction code, an int Timestamp with
 * prepay fields, and an EpubBean; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.drarorel.reader.core.pay.model;

import lombok.Data;

@Data
public class PressOrderBean {

    private String ErrorCode;
    private String ErrorMessage;
    private String TransactionCode;
    private float Price;
    private float OriginaliPrice;
    private boolean HasRight;
    private float SavePrice;
    private float PagePrice;
    private int PageCount;
    private float Balance;
    private float Ticket;
    private float ZhuanYe;
    private float ConformMoney;

    private int Timestamp;
    private String Prepayid;
    private String Noncestr;
    private String Sign;

    private EpubBean Epub;

}
