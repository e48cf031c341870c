/*
 * Holds one invoice request as a serializable bean: title, content, amount, mailing contact, tax
 * registration fields and the list of item details.
 */
package com.drarorel.reader.core.invoice.main.bean;

import com.drarorel.reader.core.invoice.main.model.Item;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString; no field has an
 * initializer, so each starts null.
 */
@Data
public class InvoiceBean implements Serializable {
    private String invoiceTitle,   //发票抬头
    invoiceContent,     //发票内容
    invoicePrice,       //发票金额
    //邮寄信息
    userName,
    realName,
    mobile,
    phone,
    address,
    postCode,
    invoiceType,        //发票类型
    remark,             //备注
    source,             //发票来源
    txtInvoiceNsrsbh,   //纳税人识别号
    txtInvoiceKhyh,     //开户银行
    txtInvoiceYhzh,     //银行账号
    txtInvoiceZcdz,     //注册地址
    txtInvoiceZcdh;     //注册电话

    private List<Item> rechargeArr; //发票详情
}
