/*
 * One discount activity or coupon campaign: time window, status flags, area settings, and the
 * coupon entries it offers, each a CouponItemBean in ObjDiscountType.
 */
package com.drarorel.reader.core.coupon.bean;

import lombok.Data;

import java.util.ArrayList;

@Data
public class CouponListBean {
    private String DiscountInfoID;
    private String Tittle;//优惠券或活动名称
    private String Type;
    private int DiscountType;
    private String Instruction;//说明
    private String URL;
    private String StartTime;
    private String EndTime;
    private String MoneyType;
    private int IsLive;
    private int UserAreaType;
    private int ProductAreaType;
    private int ProviderID;
    private int Status;
    private String PostTime;
    private int jiesheng;
    private int AddUserNum;
    /**
     * Null until set, since neither list field is initialized.
     */
    private ArrayList<CouponItemBean> ObjDiscountType;//优惠券
    private ArrayList<ProductAreaItem> ProductArea;
}
