/*
 * Builds display strings for buying a subject reading package from a pay bean, a subject order
 * bean, and the subject's code and name. The pay bean's order type selects the wording: 4 and 6
 * add a begin-to-end time line and a quoted package title, while other types show the bare name.
 * PayBean and OrderBean are read directly, so both must be set before the getters that use them.
 */
package com.drarorel.reader.core.pay.model;

import app.util.AppUtils;
import text.HighlightTextBuilder;

public class SubjectPayWrapBean {

    private PressPayBean PayBean;
    private SubjectOrderBean OrderBean;
    private String Code;
    private String Name;

    public String getCode() {
        return Code;
    }

    public String getConformMoney() {
        return "适用余额：" + OrderBean.getConformMoney() + " 元";
    }

    public String getName() {
        return Name;
    }

    public CharSequence getNotice() { return OrderBean.getErrorMessage() + "。"; }
    public SubjectOrderBean getOrderBean() { return OrderBean; }
    public PressPayBean getPayBean() { return PayBean; }

    public CharSequence getPrice() {
        // 应付金额：{199.00 元}
        String price = "应付金额：{" + OrderBean.getPrice() + " 元}";
        HighlightTextBuilder builder = new HighlightTextBuilder(price);
        builder.setBrackets("{}");
        builder.highlightColor = 0xFFFF0000;
        builder.normalColor = 0xFF000000;
        return builder.build();
    }

    public String getTime() {
        // Types 4 and 6 share the same begin-to-end format and differ only in the leading label;
        // any other type has no time line.
        switch (PayBean.getOrderType()) {
            case 4: // 包月
                return "包月时间：" + OrderBean.getBeginDate() + " 至 " + OrderBean.getEndDate();
            case 6: // 包年
                return "包年时间：" + OrderBean.getBeginDate() + " 至 " + OrderBean.getEndDate();
            default:
                return "";
        }
    }

    public String getTitle() {
        switch (PayBean.getOrderType()) {
            case 4: { // 包月
                return "“" + Name + "”阅读包";
            }
            case 6: { // 包年
                return "“" + Name + "”阅读包";
            }
            default:
                return Name;
        }
    }

    public String getTotalMoney() {
        // Unlike PressWrapBean, this total adds only balance and ticket and leaves out the ZhuanYe
        // amount.
        return "* 账户余额：" + AppUtils.formatTwoDecimals(
                OrderBean.getBalance() + OrderBean.getTicket()) + " 元";
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrderBean(SubjectOrderBean orderBean) {
        OrderBean = orderBean;
    }

    public void setPayBean(PressPayBean payBean) {
        PayBean = payBean;
    }

}
