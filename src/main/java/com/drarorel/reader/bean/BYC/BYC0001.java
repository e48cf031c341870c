/*
 * Holds the fields shared by BYC0200 and BYC0300. Lombok generates accessors, equals and hashCode
 * that include superclass fields, toString, and both constructors.
 */
package com.drarorel.reader.bean.BYC;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes all eleven fields in declaration order, so reordering fields
 * changes its signature.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class BYC0001 extends BYC0000 {
    /**
     * 时长
     **/
    private int type;
    /**
     * 售价
     **/
    private int price;
    /**
     * 原价
     **/
    private int oprice;
    /**
     * 实际支付
     **/
    private int realPrice;
    /**
     * 每天
     **/
    private int totQty;
    /**
     * 代码
     **/
    private String code;
    /**
     * 附加
     **/
    private String tip;
    /**
     * 标题
     **/
    private String title;
    /**
     * 描述
     **/
    private String description;
    /**
     * 优惠
     **/
    private int saveMoney;
    /**
     * Lombok drops the is prefix on this boolean, so the accessors are isSelect() and setSelect().
     */
    private boolean isSelect;
}
