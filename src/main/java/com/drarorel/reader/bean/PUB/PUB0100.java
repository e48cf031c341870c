/*
 * Describes one book row using the item_pub_0001 layout: an id, a name, a picture, labels, two
 * flag fields and a numeric type. A row is filled all at once through the seven-argument
 * constructor, or field by field after the no-argument constructor. toString prints every field in
 * declaration order.
 */
package com.drarorel.reader.bean.PUB;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

@ItemLayout(R.layout.item_pub_0001)
public class PUB0100 extends ListItem {

    private String bookId;
    private String bookName;
    private String bookPic;
    private String appLabels;
    /**
     * Both flags are kept as Strings rather than booleans and are stored exactly as given, so any
     * test on them compares text.
     */
    private String isPromotion;
    private String isFreeDownload;
    /**
     * This is the only primitive field, so an unset value reads as 0 rather than null.
     */
    private int bookType;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookPic() {
        return bookPic;
    }

    public void setBookPic(String bookPic) {
        this.bookPic = bookPic;
    }

    public String getAppLabels() {
        return appLabels;
    }

    public void setAppLabels(String appLabels) {
        this.appLabels = appLabels;
    }

    public String getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getIsFreeDownload() {
        return isFreeDownload;
    }

    public void setIsFreeDownload(String isFreeDownload) {
        this.isFreeDownload = isFreeDownload;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    @Override
    public String toString() {
        // Fields are read through the getters and joined into one string, so a null field prints
        // as the text null instead of throwing.
        return "PUB0100(bookId=" + this.getBookId() + ", bookName=" + this.getBookName() + ", bookPic=" + this.getBookPic() + ", appLabels=" + this.getAppLabels() + ", isPromotion=" + this.getIsPromotion() + ", isFreeDownload=" + this.getIsFreeDownload() + ", bookType=" + this.getBookType() + ")";
    }

    /**
     * The argument order matches the field order. Six of the arguments are Strings, so swapping
     * two of them still compiles. Each value, including null, is stored without any check.
     */
    public PUB0100(String bookId, String bookName, String bookPic, String appLabels, String isPromotion, String isFreeDownload, int bookType) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookPic = bookPic;
        this.appLabels = appLabels;
        this.isPromotion = isPromotion;
        this.isFreeDownload = isFreeDownload;
        this.bookType = bookType;
    }

    public PUB0100() {
    }
}
