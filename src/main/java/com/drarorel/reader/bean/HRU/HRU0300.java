/*
 * Holds one row for the item_hru_0300 layout: seven strings covering a collection id, code, title,
 * memo, author, and category id and name. Values enter through the seven-argument constructor or
 * the setters and leave through getters and toString; nothing is derived or checked.
 */
package com.drarorel.reader.bean.HRU;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_hru_0300)
public class HRU0300 extends HRU0000{

    private String CollectionID;
    private String Code;
    private String Title;
    private String Memo;
    private String Author;
    private String CateId;
    private String CateName;

    /**
     * All seven parameters are Strings, so the compiler cannot catch two swapped arguments. The
     * order is CollectionID, Code, Title, Memo, Author, CateId, CateName, which differs from
     * HRU0100's constructor, where Author comes before Memo.
     */
    public HRU0300(String CollectionID, String Code, String Title, String Memo, String Author, String CateId, String CateName) {
        this.CollectionID = CollectionID;
        this.Code = Code;
        this.Title = Title;
        this.Memo = Memo;
        this.Author = Author;
        this.CateId = CateId;
        this.CateName = CateName;
    }

    public String getAuthor() {
        return Author;
    }

    public String getCateId() {
        return CateId;
    }

    public String getCateName() {
        return CateName;
    }

    public String getCode() {
        return Code;
    }

    public String getCollectionID() {
        return CollectionID;
    }

    public String getMemo() {
        return Memo;
    }

    public String getTitle() {
        return Title;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public void setCateId(String CateId) {
        this.CateId = CateId;
    }

    public void setCateName(String CateName) {
        this.CateName = CateName;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setCollectionID(String CollectionID) {
        this.CollectionID = CollectionID;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * Prints the fields in the same order as the constructor's parameters.
     */
    @Override
    public String toString() {
        return StringUtil.newBuilder("HRU0300(CollectionID=").append(getCollectionID())
                .append(", Code=").append(getCode())
                .append(", Title=").append(getTitle())
                .append(", Memo=").append(getMemo())
                .append(", Author=").append(getAuthor())
                .append(", CateId=").append(getCateId())
                .append(", CateName=").append(getCateName())
                .append(")")
                .toString();
    }

    /**
     * Leaves all seven fields null for the setters to fill.
     */
    public HRU0300(){

    }
}
