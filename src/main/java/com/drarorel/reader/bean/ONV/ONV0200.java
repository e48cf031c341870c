package com.drarorel.reader.bean.ONV;

import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 选择vip时，vip价格信息
 */
@Getter
@Setter
@ToString()
@ItemLayout(R.layout.item_onv_0200)
public class ONV0200 extends ONV0000 {


    /*月*/
    private int monthType;
    /**
     * Month, season and year each hold the same eleven fields in the same order.
     */
    private int monthPrice;// 金额
    private int monthOPrice; // 原价
    private int monthState;
    private String monthCode;// 商品代码
    private String monthName;// 名称
    private String monthTerm;// 期限
    private String monthDesc;// 说明
    private String monthNotice;// 提示
    private String monthDiscount;// 折扣
    private int monthDefaultSelected;// 默认选中
    /*季*/
    private int seasonType;
    private int seasonPrice;// 金额
    private int seasonOPrice;// 原价
    private int seasonState;
    private String seasonCode;// 商品代码
    private String seasonName;// 名称
    private String seasonTerm;// 期限
    private String seasonDesc;// 说明
    private String seasonNotice;// 提示
    private String seasonDiscount;// 折扣
    private int seasonDefaultSelected;// 默认选中

    /*年*/
    private int yearType;
    private int yearPrice;// 金额
    private int yearOPrice;// 原价
    private int yearState;
    private String yearCode;// 商品代码
    private String yearName;// 名称
    private String yearTerm;// 期限
    private String yearDesc;// 说明
    private String yearNotice;// 提示
    private String yearDiscount;// 折扣
    private int yearDefaultSelected;// 默认选中

    /**
     * 选中的选项
     */
    private String selectName;
    /**
     * The chosen option is held apart from the month, season and year groups.
     */
    private String selectCode;
    private String selectTerm;
    private int selectType;
    private int selectPrice;

    private int couponPrice;//优惠券金额
    private String couponCode;//优惠券code
    private long couponValidity;//优惠券有效期
    /**
     * Lombok drops the is prefix for boolean fields, so the accessors are isHaveCoupon() and
     * setHaveCoupon().
     */
    private boolean isHaveCoupon;//是否有优惠券
    private String couponUsableInfo;//优惠券可用信息
    private String openVipNotice;//开通VIP时的提示语
    /**
     * The fastjson JSONArray stays untyped, and the generated toString prints its whole contents.
     */
    private com.alibaba.fastjson.JSONArray coupons;
}
