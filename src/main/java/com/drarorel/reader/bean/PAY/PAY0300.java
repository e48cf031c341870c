package com.drarorel.reader.bean.PAY;

import androidx.annotation.Keep;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/*
【支付接口文档】订单中心列表
type: 类型
title: 标题
cardTerms: 适用点卡
dlexpire: 时间
price: 价格
totQty: 数量
code: 支付状态
saveMoney: 节省金额
description: 描述
subDescription: 副描述
tip: 提示
*/
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_pay_0300)
@Keep
public class PAY0300 extends PAY0000 {

    private int    type;

    private String title, cardTerms, dlexpire;

    /**
     * price and saveMoney are floats, while the payment status in code is text.
     */
    private float  price;

    private int    totQty;

    /**
     * Payment status is a String, so compare it as text, not as a number.
     */
    private String code;

    private float  saveMoney;

    private String description, subDescription, tip;
}
