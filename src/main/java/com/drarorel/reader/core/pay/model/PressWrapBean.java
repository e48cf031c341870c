/*
 * Combines the base, pay, price and order beans of one press purchase and turns them into display
 * strings for a payment screen. Most getters branch on the order type held by the pay bean: 0
 * shows the article balance and page count, 1 a single issue with its year and period, and 2 a
 * full year. Getters that read BaseBean or PriceBean fall back to empty text when those are unset,
 * but PayBean and OrderBean are read directly, so both must be set before any getter that uses
 * them.
 */
package com.drarorel.reader.core.pay.model;

import app.util.AppUtils;
import text.HighlightTextBuilder;

public class PressWrapBean {
    private PressBaseBean BaseBean;
    private PressPayBean PayBean;
    private PressPriceBean PriceBean;
    private PressOrderBean OrderBean;

    /**
     * For order type 0 the balance, ticket and ZhuanYe amounts are summed, e.g. 10 + 5 + 2.5 gives
     * 17.5 before formatting; other types show the applicable balance instead.
     */
    public String getAccountMoney() {
        if (getOrderType() == 0)
            return "账户余额：" + AppUtils.formatTwoDecimals(
                    OrderBean.getBalance() + OrderBean.getTicket() + OrderBean.getZhuanYe())
                    + " 元";
        return getConformMoney();
    }

    public String getAction() {
        return PayBean.getAction();
    }

    public String getCheapTip() {
        float total;
        if (PriceBean == null) return "";
        // The saving is the year original price minus the year discount price, e.g. "120" and
        // "99.5" give 20.5; Float.parseFloat throws if either string is null or not a number.
        total = Float.parseFloat(PriceBean.getPressYearOriginalPrice()) - Float.parseFloat(PriceBean.getPressYearDiscountPrice());
        return "（共" + getPeriodCount() + "期，节省" + AppUtils.formatTwoDecimals(total) + "元）";
    }

    public int getCategory() {
        if (BaseBean == null) return 0;
        return BaseBean.getCategory();
    }

    public String getCode() {
        return BaseBean == null ? "" : BaseBean.getCode();
    }

    public String getConformMoney() {
        return "适用余额：" + OrderBean.getConformMoney()  + " 元";
    }

    public String getFileFormat() {
        if (BaseBean == null) return "";
        return BaseBean.getFileFormat();
    }

    /**
     * Single issues append year and period to the code, so code "ab", year "21" and period "4"
     * give "ab214"; other types use the code alone.
     */
    public String getFileName() {
        switch (getOrderType()) {
            case 1:
                return getCode() + getYear() + getPeriod();
            default:
                return getCode();
        }
    }

    public String getFileTitle() {
        switch (getOrderType()) {
            case 2:
                return getTitle() + getYear() + "年全年";
            case 1:
                return getTitle() + " " + getYear() + "年" + getPeriod() + "期";
            default:
                return getTitle();
        }
    }

    public String getFormatText() {
        switch (getOrderType()){
            case 1:
                // Reads BaseBean directly, so it must be set for single-issue orders; a mark other
                // than the three listed leaves the switch and yields empty text.
                if ("PDF".equals(BaseBean.getMark())) return "格式：PDF原版";
                if ("EPB".equals(BaseBean.getMark())) return "格式：EPUB自适应版";
                if ("PES".equals(BaseBean.getMark())) return "格式：PDF原版，EPUB自适应版";
                break;
            case 2:
                return "格式：PDF版（部分年期同时提供EPUB版）";
        }
        return "";
    }

    public String getFx() {
        return PayBean == null ? "" : PayBean.getFx();
    }

    public CharSequence getNotice() {
        return OrderBean.getErrorMessage() + "。";
    }

    public String getOpenId() {
        return PayBean.getOpenId();
    }

    public PressOrderBean getOrderBean() {
        return OrderBean;
    }

    public int getOrderType() {
        return PayBean.getOrderType();
    }

    public PressPayBean getPayBean() {
        return PayBean;
    }

    public String getPeriod() {
        return BaseBean == null ? "" : BaseBean.getPeriod();
    }

    public String getPeriodCount() {
        return BaseBean == null ? "" : BaseBean.getPeriodCount();
    }

    public String getPressPeriodDiscountPrice() {
        // The unit suffix is added only when PriceBean exists, because the concatenation belongs
        // to the else branch of the ternary.
        return PriceBean == null ? "" : PriceBean.getPressPeriodDiscountPrice() + "元";
    }

    public String getPressYearDiscountPrice() {
        return PriceBean == null ? "" : PriceBean.getPressYearDiscountPrice() + "元";
    }

    public CharSequence getPrice() {
        // 应付金额：{39.50 元}
        String price = "应付金额：{" + OrderBean.getPrice() + " 元} ";
        HighlightTextBuilder builder = new HighlightTextBuilder(price);
        builder.setBrackets("{}");
        builder.highlightColor = 0xFFE6454A;
        builder.normalColor = 0xFF000000;
        return builder.build();
    }

    public String getSource() {
        return PayBean.getSource() == null ? "" : PayBean.getSource();
    }

    public String getTitle() {
        return BaseBean == null ? "" : BaseBean.getTitle();
    }

    public String getTotalMoney () {
        return "* 账户余额：" + AppUtils.formatTwoDecimals(
                OrderBean.getBalance() + OrderBean.getTicket() + OrderBean.getZhuanYe())
                + " 元";
    }

    public String getUnitPrice() {
        // The page count is shown only for article orders (type 0); every other type gets empty
        // text.
        return getOrderType() != 0 ? "" :
                ("( 文章" + OrderBean.getPageCount() + "页 )");
    }

    public String getYear() {
        return BaseBean == null ? "" : BaseBean.getYear();
    }

    /**
     * True for every type except 0, which already shows the full balance through getAccountMoney.
     */
    public boolean isTotalMoneyShow() {
        return getOrderType() != 0;
    }

    public void setAction(String action) {
        PayBean.setAction(action);
    }

    public void setBaseBean(PressBaseBean baseBean) {
        BaseBean = baseBean;
    }

    public void setOrderBean(PressOrderBean orderBean) {
        OrderBean = orderBean;
    }

    public void setPayBean(PressPayBean payBean) {
        PayBean = payBean;
    }

    public void setPriceBean(PressPriceBean priceBean) {
        PriceBean = priceBean;
    }
}
