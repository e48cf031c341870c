/*
 * Describes one book item tagged with the item_hmi_2300 layout. It holds identity and text fields
 * (Sku, Title, Author, AdInfo, BookDes), a numeric BookType, an image, and seven label and
 * promotion fields kept as plain strings. The promotion fields travel on through toMarkBean, which
 * copies them into a new MarkBean; the other fields are only exposed through getters. No field is
 * validated or converted, so strings such as IsAppSale or the start and end times reach MarkBean
 * exactly as they were set.
 */
package com.drarorel.reader.bean.HMI;

import util.StringUtil;

import app.label.LabelUtils.MarkBean;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_hmi_2300)
public class HMI2300 extends HMI0000 {
    private String Sku;
    private String Title;
    private String Author;
    private String AdInfo;
    private String BookDes;
    /**
     * Primitive int, so an instance built with the no-arg constructor reports 0 here until
     * setBookType is called.
     */
    private int BookType;
    private String AppImage;
    private String AppLabels;
    /**
     * Kept as a String, not a boolean, and handed unchanged to MarkBean.isAppSale; this class
     * never interprets its value.
     */
    private String IsAppSale;
    private String AppSaleStartTime;
    private String AppSaleEndTime;
    /**
     * Like IsAppSale, this is a String flag paired with a start and an end time. All three are
     * passed to MarkBean as they are, with no check that the start comes before the end.
     */
    private String IsFreeDownload;
    private String FreeDownloadStartTime;
    private String FreeDownloadEndTime;

    public String getAdInfo() {
        return AdInfo;
    }

    public String getAppImage() {
        return AppImage;
    }

    public String getAppLabels() {
        return AppLabels;
    }

    public String getAppSaleEndTime() {
        return AppSaleEndTime;
    }

    public String getAppSaleStartTime() {
        return AppSaleStartTime;
    }

    public String getAuthor() {
        return Author;
    }

    public String getBookDes() {
        return BookDes;
    }

    public int getBookType() {
        return BookType;
    }

    public String getFreeDownloadEndTime() {
        return FreeDownloadEndTime;
    }

    public String getFreeDownloadStartTime() {
        return FreeDownloadStartTime;
    }

    public String getIsAppSale() {
        return IsAppSale;
    }

    public String getIsFreeDownload() {
        return IsFreeDownload;
    }

    public String getSku() {
        return Sku;
    }

    public String getTitle() {
        return Title;
    }

    public void setAdInfo(String AdInfo) {
        this.AdInfo = AdInfo;
    }

    public void setAppImage(String AppImage) {
        this.AppImage = AppImage;
    }

    public void setAppLabels(String AppLabels) {
        this.AppLabels = AppLabels;
    }

    public void setAppSaleEndTime(String AppSaleEndTime) {
        this.AppSaleEndTime = AppSaleEndTime;
    }

    public void setAppSaleStartTime(String AppSaleStartTime) {
        this.AppSaleStartTime = AppSaleStartTime;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public void setBookDes(String BookDes) {
        this.BookDes = BookDes;
    }

    public void setBookType(int BookType) {
        this.BookType = BookType;
    }

    public void setFreeDownloadEndTime(String FreeDownloadEndTime) {
        this.FreeDownloadEndTime = FreeDownloadEndTime;
    }

    public void setFreeDownloadStartTime(String FreeDownloadStartTime) {
        this.FreeDownloadStartTime = FreeDownloadStartTime;
    }

    public void setIsAppSale(String IsAppSale) {
        this.IsAppSale = IsAppSale;
    }

    public void setIsFreeDownload(String IsFreeDownload) {
        this.IsFreeDownload = IsFreeDownload;
    }

    public void setSku(String Sku) {
        this.Sku = Sku;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * Returns a new MarkBean on each call, so assigning to the result's fields does not change
     * this object. The mapping renames fields: IsFreeDownload goes to isFree,
     * FreeDownloadStartTime and FreeDownloadEndTime go to freeStartTime and freeEndTime, and
     * AppLabels goes to appLabel. Sku, Title, Author, AdInfo, BookDes, BookType and AppImage are
     * left out.
     */
    public MarkBean toMarkBean() {
        MarkBean markBean = new MarkBean();
        markBean.isFree = this.IsFreeDownload;
        markBean.freeStartTime = this.FreeDownloadStartTime;
        markBean.freeEndTime = this.FreeDownloadEndTime;
        markBean.isAppSale = this.IsAppSale;
        markBean.appSaleStartTime = this.AppSaleStartTime;
        markBean.appSaleEndTime = this.AppSaleEndTime;
        markBean.appLabel = this.AppLabels;
        return markBean;
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("HMI2300(Sku=").append(getSku())
                .append(", Title=").append(getTitle())
                .append(", Author=").append(getAuthor())
                .append(", AdInfo=").append(getAdInfo())
                .append(", BookDes=").append(getBookDes())
                .append(", BookType=").append(getBookType())
                .append(", AppImage=").append(getAppImage())
                .append(", AppLabels=").append(getAppLabels())
                .append(", IsAppSale=").append(getIsAppSale())
                .append(", AppSaleStartTime=").append(getAppSaleStartTime())
                .append(", AppSaleEndTime=").append(getAppSaleEndTime())
                .append(", IsFreeDownload=").append(getIsFreeDownload())
                .append(", FreeDownloadStartTime=").append(getFreeDownloadStartTime())
                .append(", FreeDownloadEndTime=").append(getFreeDownloadEndTime())
                .append(")")
                .toString();
    }

    /**
     * Takes fourteen arguments, thirteen of them String, in field declaration order. Because
     * neighbouring strings share a type, swapping two of them still compiles, so callers must
     * match this order exactly.
     */
    public HMI2300(String Sku, String Title, String Author, String AdInfo, String BookDes, int BookType, String AppImage, String AppLabels, String IsAppSale, String AppSaleStartTime, String AppSaleEndTime, String IsFreeDownload, String FreeDownloadStartTime, String FreeDownloadEndTime) {
        this.Sku = Sku;
        this.Title = Title;
        this.Author = Author;
        this.AdInfo = AdInfo;
        this.BookDes = BookDes;
        this.BookType = BookType;
        this.AppImage = AppImage;
        this.AppLabels = AppLabels;
        this.IsAppSale = IsAppSale;
        this.AppSaleStartTime = AppSaleStartTime;
        this.AppSaleEndTime = AppSaleEndTime;
        this.IsFreeDownload = IsFreeDownload;
        this.FreeDownloadStartTime = FreeDownloadStartTime;
        this.FreeDownloadEndTime = FreeDownloadEndTime;
    }

    /**
     * Leaves every String null and BookType 0, so calling toMarkBean on such an instance yields a
     * MarkBean whose seven copied fields are all null.
     */
    public HMI2300() {
    }
}
