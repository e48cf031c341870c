/*
 * Holds one book entry as a ListItem, with catalogue data, a nested ClsMap/ClassInfo category
 * tree, and the flags and time windows for an app sale and a free download. Fields are filled
 * either through the twenty-argument constructor or through the no-argument constructor followed
 * by setters. toMarkBean then copies the sale, free-download and label fields into a new MarkBean.
 * The nested ClsMap and ClassInfo classes get their accessors, equals, hashCode and toString from
 * Lombok @Data.
 */
package com.drarorel.reader.bean.PDU;

import model.ListItem;

import app.label.LabelUtils.MarkBean;

import lombok.Data;

public class PDU0000 extends ListItem {

    private String Sku;

    private String Title;

    private String Author;

    private String Anchor;

    private String CateId;

    private String CateName;

    private String Memo;

    /**
     * Stays null unless it is passed to the constructor or set through setClsMap, so callers
     * reading getClsMap().getClassInfo() must handle null.
     */
    private ClsMap clsMap;

    private String BookDes;

    private String AppLabels;

    /**
     * VBStatus and BookType are ints, so after the no-argument constructor they read 0 rather than
     * null.
     */
    private int VBStatus;

    private int BookType;

    private String BookCover;

    /**
     * The flags and times are kept as raw strings; this class never parses or checks them, and any
     * format rules belong to whoever reads them.
     */
    private String IsAPPSale;

    /**
     * APPSalePrice is the only sale field that toMarkBean does not copy.
     */
    private String APPSalePrice;

    private String APPSaleStartTime;

    private String APPSaleEndTime;

    private String IsFreeDownload;

    private String FreeDownloadStartTime;

    private String FreeDownloadEndTime;

    public String getAPPSaleEndTime() {
        return APPSaleEndTime;
    }

    public String getAPPSalePrice() {
        return APPSalePrice;
    }

    public String getAPPSaleStartTime() {
        return APPSaleStartTime;
    }

    public String getAnchor() {
        return Anchor;
    }

    public String getAppLabels() {
        return AppLabels;
    }

    public String getAuthor() {
        return Author;
    }

    public String getBookCover() {
        return BookCover;
    }

    public String getBookDes() {
        return BookDes;
    }

    public int getBookType() {
        return BookType;
    }

    public String getCateId() {
        return CateId;
    }

    public String getCateName() {
        return CateName;
    }

    public ClsMap getClsMap() {
        return clsMap;
    }

    public String getFreeDownloadEndTime() {
        return FreeDownloadEndTime;
    }

    public String getFreeDownloadStartTime() {
        return FreeDownloadStartTime;
    }

    public String getIsAPPSale() {
        return IsAPPSale;
    }

    public String getIsFreeDownload() {
        return IsFreeDownload;
    }

    public String getMemo() {
        return Memo;
    }

    public String getSku() {
        return Sku;
    }

    public String getTitle() {
        return Title;
    }

    public int getVBStatus() {
        return VBStatus;
    }

    public void setAPPSaleEndTime(String APPSaleEndTime) {
        this.APPSaleEndTime = APPSaleEndTime;
    }

    public void setAPPSalePrice(String APPSalePrice) {
        this.APPSalePrice = APPSalePrice;
    }

    public void setAPPSaleStartTime(String APPSaleStartTime) {
        this.APPSaleStartTime = APPSaleStartTime;
    }

    public void setAnchor(String anchor) {
        Anchor = anchor;
    }

    public void setAppLabels(String appLabels) {
        AppLabels = appLabels;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public void setBookCover(String bookCover) {
        BookCover = bookCover;
    }

    public void setBookDes(String bookDes) {
        BookDes = bookDes;
    }

    public void setBookType(int bookType) {
        BookType = bookType;
    }

    public void setCateId(String cateId) {
        CateId = cateId;
    }

    public void setCateName(String cateName) {
        CateName = cateName;
    }

    public void setClsMap(ClsMap clsMap) {
        this.clsMap = clsMap;
    }

    public void setFreeDownloadEndTime(String freeDownloadEndTime) {
        FreeDownloadEndTime = freeDownloadEndTime;
    }

    public void setFreeDownloadStartTime(String freeDownloadStartTime) {
        FreeDownloadStartTime = freeDownloadStartTime;
    }

    public void setIsAPPSale(String isAPPSale) {
        IsAPPSale = isAPPSale;
    }

    public void setIsFreeDownload(String isFreeDownload) {
        IsFreeDownload = isFreeDownload;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setSku(String sku) {
        Sku = sku;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setVBStatus(int VBStatus) {
        this.VBStatus = VBStatus;
    }

    /**
     * Builds a fresh MarkBean on every call and assigns seven field references with no conversion,
     * so null or empty values pass through unchanged; for example IsFreeDownload goes to isFree
     * and AppLabels to appLabel.
     */
    public MarkBean toMarkBean() {
        MarkBean bean = new MarkBean();
        bean.isFree = this.IsFreeDownload;
        bean.freeStartTime = this.FreeDownloadStartTime;
        bean.freeEndTime = this.FreeDownloadEndTime;
        bean.isAppSale = this.IsAPPSale;
        bean.appSaleStartTime = this.APPSaleStartTime;
        bean.appSaleEndTime = this.APPSaleEndTime;
        bean.appLabel = this.AppLabels;
        return bean;
    }

    /**
     * The parameters follow the field declaration order, and most of them are Strings, so two
     * swapped arguments still compile and end up in the wrong fields.
     */
    public PDU0000(String sku, String title, String author, String anchor, String cateId, String cateName, String memo, ClsMap clsMap, String bookDes, String appLabels, int VBStatus, int bookType, String bookCover, String isappsale, String appsaleprice, String appsalestarttime, String appsaleendtime, String isfreeDownload, String freedownloadstartTime, String freedownloadendTime) {
        Sku = sku;
        Title = title;
        Author = author;
        Anchor = anchor;
        CateId = cateId;
        CateName = cateName;
        Memo = memo;
        this.clsMap = clsMap;
        BookDes = bookDes;
        AppLabels = appLabels;
        this.VBStatus = VBStatus;
        BookType = bookType;
        BookCover = bookCover;
        IsAPPSale = isappsale;
        APPSalePrice = appsaleprice;
        APPSaleStartTime = appsalestarttime;
        APPSaleEndTime = appsaleendtime;
        IsFreeDownload = isfreeDownload;
        FreeDownloadStartTime = freedownloadstartTime;
        FreeDownloadEndTime = freedownloadendTime;
    }

    /**
     * Leaves every String and clsMap null and both ints 0 until the setters run.
     */
    public PDU0000() {
    }

    /**
     * Because the field has the same name as its type, Lombok generates getClassInfo and
     * setClassInfo for it.
     */
    @Data
    public static class ClsMap {
        private ClassInfo ClassInfo;
    }

    @Data
    public static class ClassInfo {
        private String CODE;
        private String NAME;
        /**
         * Grade is an int, but SubclassCount is a String, so a count has to be parsed by whoever
         * reads it.
         */
        private int Grade;
        private String Theme;
        private String ParentCode;
        private String SubclassCount;
    }
}
