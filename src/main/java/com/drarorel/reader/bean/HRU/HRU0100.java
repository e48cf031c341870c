/*
 * Carries one book row for the item_hru_0100 layout: text fields such as Sku, Title, Author,
 * Anchor, category id and name, Memo and BookCover, plus two int fields, VBStatus and BookType. It
 * has no conversion logic. Values go in through the constructor or setters and come out through
 * getters and a toString that lists all ten fields.
 */
package com.drarorel.reader.bean.HRU;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_hru_0100)
public class HRU0100 extends HRU0000 {
    private String Sku;
    private String Title;
    private String Author;
    private String Anchor;
    private String CateId;
    private String CateName;
    private String Memo;
    /**
     * VBStatus and BookType are primitive ints, so they read 0 rather than null when never set.
     */
    private int VBStatus;
    private int BookType;
    private String BookCover;

    /**
     * Arguments map by position, not by name: the seventh through tenth are memo, VBStatus,
     * BookType and BookCover. All strings are stored without checks, so passing two strings in
     * swapped order compiles but fills the wrong fields.
     */
    public HRU0100(String sku, String title, String author, String anchor, String cateId, String cateName, String memo, int VBStatus, int BookType, String BookCover) {
        this.Sku = sku;
        this.Title = title;
        this.Author = author;
        this.Anchor = anchor;
        this.CateId = cateId;
        this.CateName = cateName;
        this.Memo = memo;
        this.VBStatus = VBStatus;
        this.BookType = BookType;
        this.BookCover = BookCover;
    }

    public String getAnchor() {
        return Anchor;
    }

    public String getAuthor() {
        return Author;
    }

    public String getBookCover() {
        return BookCover;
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

    public void setAnchor(String Anchor) {
        this.Anchor = Anchor;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public void setBookCover(String BookCover) {
        this.BookCover = BookCover;
    }

    public void setBookType(int BookType) {
        this.BookType = BookType;
    }

    public void setCateId(String CateId) {
        this.CateId = CateId;
    }

    public void setCateName(String CateName) {
        this.CateName = CateName;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public void setSku(String Sku) {
        this.Sku = Sku;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setVBStatus(int VBStatus) {
        this.VBStatus = VBStatus;
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("HRU0100(Sku=").append(getSku())
                .append(", Title=").append(getTitle())
                .append(", Author=").append(getAuthor())
                .append(", Anchor=").append(getAnchor())
                .append(", CateId=").append(getCateId())
                .append(", CateName=").append(getCateName())
                .append(", Memo=").append(getMemo())
                .append(", VBStatus=").append(getVBStatus())
                .append(", BookType=").append(getBookType())
                .append(", BookCover=").append(getBookCover())
                .append(")")
                .toString();

    }

    /**
     * Creates an empty row with every String null and both ints 0, to be filled through the
     * setters.
     */
    public HRU0100() {
    }
}
