/*
 * Holds one coupon claimed by a user; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.drarorel.reader.core.coupon.bean;

import lombok.Data;

import java.io.Serializable;

@Data
public class CouponBean implements Serializable {
    private int UserID;
    private String QName;//优惠券名称
    private int DiscountType;//优惠券类型
    private int DiscountNum;//优惠券的面值
    private int DiscountCondition;//优惠券的限定条件
    /**
     * Lombok names these accessors getDiscountConlimit and setDiscountConlimit, with a lowercase
     * l.
     */
    private String DiscountConlimit;//优惠券的限定条件
    private String StartTime;//优惠券开始时间
    private String EndTime;//优惠券结束时间
    private String PostTime;//用户抢到优惠券的时间
    private int UseStatus;//优惠券的使用状态
}
