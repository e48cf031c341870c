/*
 * Pairs an item's CorpusBaseBean with its CorpusOrderBean and turns them into display values. Item
 * getters fall back to "", 0 or false when no base bean is set. The amount, avail, balance and
 * order getters dereference OrderBean directly, so setOrderBean must be called before any of them
 * is used.
 */
package com.drarorel.reader.core.pay.model;

import text.HighlightTextBuilder;

public class CorpusWrapBean {

    private CorpusBaseBean BaseBean;
    private CorpusOrderBean OrderBean;

    /**
     * With Amount "12.50", the text becomes 应付金额：{12.50 元}. The braces are passed to setBrackets,
     * so the bracketed part gets highlightColor and the rest gets normalColor. Both colours are
     * opaque ARGB ints.
     */
    public CharSequence getAmount() {
        final String value = new StringBuilder("应付金额：{")
                .append(OrderBean.getAmount()).append(" 元}").toString();
        HighlightTextBuilder builder = new HighlightTextBuilder(value);
        builder.setBrackets("{}");
        builder.highlightColor = 0xFFE6454A;
        builder.normalColor = 0xFF000000;
        return builder.build();
    }

    public String getAvail() {
        return new StringBuilder("适用余额：").append(OrderBean.getAvail()).append(" 元").toString();
    }

    public String getBalance() {
        return new StringBuilder("* 账户余额：").append(OrderBean.getBalance()).append(" 元").toString();
    }

    public CorpusBaseBean getBaseBean() {
        return BaseBean;
    }

    public int getCategory() {
        if (BaseBean == null) return 0;
        return BaseBean.getCategory();
    }

    public String getCode() {
        // The fallback covers only a missing bean; a present bean with no code still returns null.
        if (BaseBean == null) return "";
        return BaseBean.getCode();
    }

    public String getCollectionId() {
        if (BaseBean == null) return "";
        return BaseBean.getCollectionId();
    }

    public String getFileFormat() {
        if (BaseBean == null) return "";
        return BaseBean.getFileFormat();
    }

    public String getOrder() {
        return OrderBean.getOrder();
    }

    public CorpusOrderBean getOrderBean() {
        return OrderBean;
    }

    public String getTitle() {
        if (BaseBean == null) return "";
        return BaseBean.getTitle();
    }

    public boolean isMedia() {
        if (BaseBean == null) return false;
        return BaseBean.isMedia();
    }

    public boolean isPurchase() {
        if (BaseBean == null) return false;
        return BaseBean.isPurchase();
    }

    public void setBaseBean(CorpusBaseBean baseBean) {
        BaseBean = baseBean;
    }

    public void setOrderBean(CorpusOrderBean orderBean) {
        OrderBean = orderBean;
    }

    /**
     * Returns fixed text whatever the order amounts are, so the caller decides when to show it.
     */
    public CharSequence getNotice() {
        return "适用余额不足，请充值。";
    }

}
