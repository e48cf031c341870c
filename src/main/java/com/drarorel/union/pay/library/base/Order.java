/*
 * Lombok holder for an order's state: signing and timing values, error details, access right,
 * payment identifiers, period range and float amounts. It also carries nested Epub file details.
 */
package com.drarorel.union.pay.library.base;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class Order {
    private String external;
    private String Timestamp; //时间戳
    private String Sign; //签名
    private String ErrorCode; //错误码
    private String ErrorMessage; //错误消息
    private String TransactionCode; //订单过程码

    private boolean HasRight; //是否具有权限
    private int PageCount; //页数

    private String CallBackToken;
    private Epub Epub;

    private String Prepayid;
    private String Noncestr;
    private String ArticleStatus; //状态码

    private String BeginDate; //期开始时间
    private String EndDate; //期结束时间
    private String PeriodCount; //总期数

    private float Price;
    private float OriginaliPrice;
    private float PagePrice;
    private float SavePrice;
    private float ZhuanYe;

    private float ConformMoney;

    private float Balance;

    private float Ticket;

    /**
     * Declared without static, so an Epub can only be created through an enclosing Order instance,
     * as in order.new Epub().
     */
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Getter
    @Setter
    public
    class Epub {
        private String FileName;
        private String Domain;
        private String Title;
        private String EncryptString;
        private String DbCode;
        private String IsPrior;
    }
}
