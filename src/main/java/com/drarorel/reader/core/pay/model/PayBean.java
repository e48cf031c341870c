/*
 * Holds payment order fields; Lombok generates accessors, equals, hashCode, toString and an
 * all-fields constructor in declaration order.
 */
package com.drarorel.reader.core.pay.model;

import app.recharge2.PayChannel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PayBean {
    private String        order;
    private PayChannel payPlatform;
    private String        amount;
    private String        actuFee;
    private int      rechargeFlag;
}
