/*
 * One coupon entry listed in CouponListBean: type, face value, limit conditions, name and
 * description.
 */
package com.drarorel.reader.core.coupon.bean;

import lombok.Data;

@Data
public class CouponItemBean {
    private int DiscountType;
    private int DiscountNum;//面值
    private int DiscountCondition;//限制条件
    private String DiscountConLimit;//限制条件
    private String QName;
    private String Context;//描述
}
