/*
 * Carries one action string, an integer category and any mix of payload beans, each payload
 * staying null unless a constructor or setter assigns it. Constructors cover fixed combinations
 * (an action with a press or subject payload, a notice with a corpus payload, a notice with a
 * download URL and press payload), and setters fill in the rest, including the category, which no
 * constructor sets. getFileFormat reads through the press payload, and the inner Action class
 * holds string constants whose values match their names.
 */
package com.drarorel.reader.core.pay.model;

public class Messenger {

    /**
     * The field and the nested type are both named Action; Java keeps variable and type names
     * apart, so getAction and setAction refer to this field and Messenger.Action names the
     * constants class.
     */
    private String Action;
    /**
     * Stays 0 unless setCategory is called, because no constructor assigns it.
     */
    private int Category;

    /**
     * Payload fields are independent, so one instance can carry several at once, as the
     * three-argument constructor shows; readers must null-check whichever payload they expect.
     */
    private PayBean PayBean;
    private CorpusWrapBean CorpusWrapBean;
    private DownUrlBean DownUrlBean;
    private NoticeBean NoticeBean;
    private PressWrapBean PressWrapBean;
    private SubjectPayWrapBean SubjectPayWrapBean;
    private DownLoadBean DownLoadBean;

    /**
     * Leaves every reference field null and Category at 0.
     */
    public Messenger() {
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public CorpusWrapBean getCorpusWrapBean() {
        return CorpusWrapBean;
    }

    public void setCorpusWrapBean(CorpusWrapBean CorpusWrapBean) {
        this.CorpusWrapBean = CorpusWrapBean;
    }

    public DownUrlBean getDownUrlBean() {
        return DownUrlBean;
    }

    public void setDownUrlBean(DownUrlBean DownUrlBean) {
        this.DownUrlBean = DownUrlBean;
    }

    /**
     * The qualified name denotes the same NoticeBean class as the simple name used elsewhere in
     * this class.
     */
    public com.drarorel.reader.core.pay.model.NoticeBean getNoticeBean() {
        return NoticeBean;
    }

    /**
     * The parameter is lowercase, so the plain assignment reaches the field without this.
     */
    public void setNoticeBean(com.drarorel.reader.core.pay.model.NoticeBean noticeBean) {
        NoticeBean = noticeBean;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public com.drarorel.reader.core.pay.model.PayBean getPayBean() {
        return PayBean;
    }

    public void setPayBean(com.drarorel.reader.core.pay.model.PayBean payBean) {
        PayBean = payBean;
    }

    /**
     * Returns an empty string when no PressWrapBean is set, so the call cannot throw
     * NullPointerException here; otherwise it returns whatever PressWrapBean.getFileFormat
     * returns.
     */
    public String getFileFormat() {
        if (PressWrapBean == null) return "";
        return PressWrapBean.getFileFormat();
    }

    public PressWrapBean getPressWrapBean() {
        return PressWrapBean;
    }

    public void setPressWrapBean(PressWrapBean pressWrapBean) {
        PressWrapBean = pressWrapBean;
    }

    public SubjectPayWrapBean getSubjectPayWrapBean() {
        return SubjectPayWrapBean;
    }

    public void setSubjectPayWrapBean(SubjectPayWrapBean subjectPayWrapBean) {
        SubjectPayWrapBean = subjectPayWrapBean;
    }

    public DownLoadBean getDownLoadBean() {
        return DownLoadBean;
    }

    public void setDownLoadBean(DownLoadBean downLoadBean) {
        DownLoadBean = downLoadBean;
    }

    /**
     * Several constructors take exactly one reference argument (String, NoticeBean, DownLoadBean,
     * PressWrapBean, CorpusWrapBean, SubjectPayWrapBean), so new Messenger(null) is ambiguous and
     * will not compile; cast the null to choose one.
     */
    public Messenger(String action) {
        Action = action;
    }

    public Messenger(NoticeBean noticeBean) {
        NoticeBean = noticeBean;
    }

    public Messenger(DownLoadBean downLoadBean) {
        DownLoadBean = downLoadBean;
    }

    public Messenger(com.drarorel.reader.core.pay.model.PressWrapBean pressWrapBean) {
        PressWrapBean = pressWrapBean;
    }

    /**
     * Sets the action and press payload together; every other payload stays null.
     */
    public Messenger(String action, com.drarorel.reader.core.pay.model.PressWrapBean pressWrapBean) {
        Action = action;
        PressWrapBean = pressWrapBean;
    }

    /**
     * Pairs an action with a subject payload, leaving the press payload null, so getFileFormat
     * then returns an empty string.
     */
    public Messenger(String action, com.drarorel.reader.core.pay.model.SubjectPayWrapBean subjectPayWrapBean) {
        Action = action;
        SubjectPayWrapBean = subjectPayWrapBean;
    }

    public Messenger(com.drarorel.reader.core.pay.model.CorpusWrapBean corpusWrapBean) {
        CorpusWrapBean = corpusWrapBean;
    }

    public Messenger(com.drarorel.reader.core.pay.model.SubjectPayWrapBean subjectPayWrapBean) {
        SubjectPayWrapBean = subjectPayWrapBean;
    }

    /**
     * Combines a notice with a corpus payload and no action, so getAction returns null.
     */
    public Messenger(com.drarorel.reader.core.pay.model.NoticeBean noticeBean, com.drarorel.reader.core.pay.model.CorpusWrapBean corpusWrapBean) {
        NoticeBean = noticeBean;
        CorpusWrapBean = corpusWrapBean;
    }

    /**
     * Sets three payloads at once; with the press payload present, getFileFormat delegates to it.
     */
    public Messenger(com.drarorel.reader.core.pay.model.NoticeBean noticeBean, com.drarorel.reader.core.pay.model.DownUrlBean downUrlBean, com.drarorel.reader.core.pay.model.PressWrapBean pressWrapBean) {
        NoticeBean = noticeBean;
        DownUrlBean = downUrlBean;
        PressWrapBean = pressWrapBean;
    }

    /**
     * Each constant's value is identical to its identifier, so the text passed to setAction is
     * exactly the name written in code; being compile-time constants, they are reachable as
     * Messenger.Action.X without an instance of this inner class.
     */
    public class Action {
        ///执行逻辑选择
        public static final String 执行逻辑选择 = "执行逻辑选择";
        ///校验包月订单
        public static final String 校验包月订单 = "校验包月订单";
        ///校验包年订单
        public static final String 校验包年订单 = "校验包年订单";
        ///校验整年订单
        public static final String 校验整年订单 = "校验整年订单";
        ///校验期刊订单
        public static final String 校验期刊订单 = "校验期刊订单";
        ///校验书籍订单
        public static final String 校验图书订单 = "校验图书订单";
        ///校验单篇订单
        public static final String 校验单篇订单 = "校验单篇订单";
        ///校验文集订单
        public static final String 校验文集订单 = "校验文集订单";
        ///支付包月订单
        public static final String 支付包月订单 = "支付包月订单";
        ///支付包年订单
        public static final String 支付包年订单 = "支付包年订单";
        ///支付整年订单
        public static final String 支付整年订单 = "支付整年订单";
        ///支付期刊订单
        public static final String 支付期刊订单 = "支付期刊订单";
        ///支付书籍订单
        public static final String 支付图书订单 = "支付图书订单";
        ///支付单篇订单
        public static final String 支付单篇订单 = "支付单篇订单";
        ///支付文集订单
        public static final String 支付文集订单 = "支付文集订单";
        public static final String 下载单篇文献 = "下载单篇文献";


        //校验充值权限
        public static final String 校验充值权限 = "校验充值权限";
        //获取下载链接
        public static final String 获取下载链接 = "获取下载链接";
        //查询充值结果
        public static final String 查询充值结果 = "查询充值结果";
        //校验终端设备
        public static final String 校验终端设备 = "校验终端设备";
        //绑定终端设备
        public static final String 绑定终端设备 = "绑定终端设备";
    }
}
