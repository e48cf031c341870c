/*
 * Holds one product record with seventeen values, each of them kept as a String, including the
 * times, the price and the yes/no flags. Setters fill the fields one at a time. toMarkBean then
 * passes the free-download, app-sale and label subset to a new LabelUtils.MarkBean, and toPMI01000
 * copies every value into a new PMI1000. No method here parses, checks or defaults a value, so a
 * null or malformed time passes through unchanged to whatever reads the result.
 */
package com.drarorel.reader.bean.PMI;

import app.label.LabelUtils;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * Declares no constructor, so a new instance starts with all seventeen of its own fields null
 * until the setters run.
 */
@ItemLayout(R.layout.item_pmi_1200)
public class PMI1200 extends PMI0000 {
    /**
     * Copied into the PMI1000 by toPMI01000 and printed by toString, but not passed to toMarkBean.
     */
    private String Sku;
    /**
     * 产品名称
     */
    private String Title;
    /**
     * 作译者
     */
    private String Author;
    /**
     * No method here reads it except the PMI1000 copy and toString.
     */
    private String Anchor;
    /**
     * 产品分类
     */
    private String CateId;
    /**
     * 导语
     */
    private String Memo;
    /**
     * 是否免费下载
     */
    private String IsFreeDownload;
    /**
     * 免费下载开始时间
     */
    private String FreeDownloadStartTime;
    /**
     * 免费下载结束时间
     */
    private String FreeDownloadEndTime;
    /**
     * 客户端售价
     */
    private String APPSalePrice;
    /**
     * 是否客户端售卖
     */
    private String IsAPPSale;
    /**
     * 客户端售卖开始时间
     */
    private String APPSaleStartTime;
    /**
     * 客户端售卖结束时间
     */
    private String APPSaleEndTime;
    /**
     * 客户端标签
     */
    private String AppLabels;
    /**
     * Read only by the copy into PMI1000 and by toString; it has no part in the MarkBean.
     */
    private String VBStatus;
    private String BookType;
    /**
     * 封面地址
     */
    private String BookCover;

    public String getSku() {
        return Sku;
    }

    public void setSku(String sku) {
        Sku = sku;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getAnchor() {
        return Anchor;
    }

    public void setAnchor(String anchor) {
        Anchor = anchor;
    }

    public String getCateId() {
        return CateId;
    }

    public void setCateId(String cateId) {
        CateId = cateId;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getIsFreeDownload() {
        return IsFreeDownload;
    }

    public void setIsFreeDownload(String isFreeDownload) {
        IsFreeDownload = isFreeDownload;
    }

    public String getFreeDownloadStartTime() {
        return FreeDownloadStartTime;
    }

    public void setFreeDownloadStartTime(String freeDownloadStartTime) {
        FreeDownloadStartTime = freeDownloadStartTime;
    }

    public String getFreeDownloadEndTime() {
        return FreeDownloadEndTime;
    }

    public void setFreeDownloadEndTime(String freeDownloadEndTime) {
        FreeDownloadEndTime = freeDownloadEndTime;
    }

    public String getAPPSalePrice() {
        return APPSalePrice;
    }

    public void setAPPSalePrice(String APPSalePrice) {
        // The parameter has the same name as the field, so the this. prefix is what makes the
        // assignment reach the field. Setters whose parameter is lowercase assign the capitalized
        // field without it.
        this.APPSalePrice = APPSalePrice;
    }

    public String getIsAPPSale() {
        return IsAPPSale;
    }

    public void setIsAPPSale(String isAPPSale) {
        IsAPPSale = isAPPSale;
    }

    public String getAPPSaleStartTime() {
        return APPSaleStartTime;
    }

    public void setAPPSaleStartTime(String APPSaleStartTime) {
        this.APPSaleStartTime = APPSaleStartTime;
    }

    public String getAPPSaleEndTime() {
        return APPSaleEndTime;
    }

    public void setAPPSaleEndTime(String APPSaleEndTime) {
        this.APPSaleEndTime = APPSaleEndTime;
    }

    public String getAppLabels() {
        return AppLabels;
    }

    public void setAppLabels(String appLabels) {
        AppLabels = appLabels;
    }

    public String getVBStatus() {
        return VBStatus;
    }

    public void setVBStatus(String VBStatus) {
        this.VBStatus = VBStatus;
    }

    public String getBookType() {
        return BookType;
    }

    public void setBookType(String bookType) {
        BookType = bookType;
    }

    public String getBookCover() {
        return BookCover;
    }

    public void setBookCover(String bookCover) {
        BookCover = bookCover;
    }

    /**
     * Builds a new MarkBean from seven fields: the free-download flag and window, the app-sale
     * flag and window, and the app labels. Sku, Title, the price and the rest are not passed. Each
     * call returns a separate bean, so a setter called afterwards is not seen by a bean already
     * built.
     */
    public LabelUtils.MarkBean toMarkBean() {
        LabelUtils.MarkBean bean = new LabelUtils.MarkBean();
        bean.isFree = IsFreeDownload;
        bean.freeStartTime = FreeDownloadStartTime;
        bean.freeEndTime = FreeDownloadEndTime;
        bean.isAppSale = IsAPPSale;
        bean.appSaleStartTime = APPSaleStartTime;
        bean.appSaleEndTime = APPSaleEndTime;
        bean.appLabel = AppLabels;
        return bean;
    }

    /**
     * Creates a new PMI1000 and copies all seventeen values through its setters in declaration
     * order. A field added to this class must also be added here and in toString, or the converted
     * item and the printed form will lack it.
     */
    public PMI1000 toPMI01000() {
        PMI1000 bean = new PMI1000();
        bean.setSku(Sku);
        bean.setTitle(Title);
        bean.setAuthor(Author);
        bean.setAnchor(Anchor);
        bean.setCateId(CateId);
        bean.setMemo(Memo);
        bean.setIsFreeDownload(IsFreeDownload);
        bean.setFreeDownloadStartTime(FreeDownloadStartTime);
        bean.setFreeDownloadEndTime(FreeDownloadEndTime);
        bean.setAPPSalePrice(APPSalePrice);
        bean.setIsAPPSale(IsAPPSale);
        bean.setAPPSaleStartTime(APPSaleStartTime);
        bean.setAPPSaleEndTime(APPSaleEndTime);
        bean.setAppLabels(AppLabels);
        bean.setVBStatus(VBStatus);
        bean.setBookType(BookType);
        bean.setBookCover(BookCover);
        return bean;
    }


    /**
     * Prints all seventeen fields as name=value pairs wrapped in PMI1200( ). IsAPPSale comes after
     * the app-sale times rather than in declaration order. A null field appears as the word null,
     * for example Sku=null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PMI1200(Sku=").append(getSku());
        builder.append(", Title=").append(getTitle());
        builder.append(", Author=").append(getAuthor());
        builder.append(", Anchor=").append(getAnchor());
        builder.append(", CateId=").append(getCateId());
        builder.append(", Memo=").append(getMemo());
        builder.append(", IsFreeDownload=").append(getIsFreeDownload());
        builder.append(", FreeDownloadStartTime=").append(getFreeDownloadStartTime());
        builder.append(", FreeDownloadEndTime=").append(getFreeDownloadEndTime());
        builder.append(", APPSalePrice=").append(getAPPSalePrice());
        builder.append(", APPSaleStartTime=").append(getAPPSaleStartTime());
        builder.append(", APPSaleEndTime=").append(getAPPSaleEndTime());
        builder.append(", IsAPPSale=").append(getIsAPPSale());
        builder.append(", AppLabels=").append(getAppLabels());
        builder.append(", VBStatus=").append(getVBStatus());
        builder.append(", BookType=").append(getBookType());
        builder.append(", BookCover=").append(getBookCover());
        builder.append(")");
        return builder.toString();
    }
}
