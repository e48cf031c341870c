/*
 * Pairs one coupon entry's fields with its activity's ID, title, time window and status, flagged
 * by isGet.
 */
package com.drarorel.reader.core.coupon.bean;

import lombok.Data;

@Data
public class CouponWarpBean {
    private String DiscountInfoID;
    private String Tittle;
    private String StartTime;
    private String EndTime;
    private int Status;
    private int DiscountType;
    private int DiscountNum;
    private int DiscountCondition;
    private String DiscountConLimit;
    private String QName;
    private String Context;
    /**
     * Lombok names this boolean's accessors isGet() and setGet().
     */
    private boolean isGet;
}
