/*
 * Holds one row for the item_corpus_hot layout as seven String fields with capitalized names. They
 * are set by the all-argument constructor or by setters that take lower-case parameters.
 */
package com.drarorel.reader.bean.COR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

import util.StringUtil;

@ItemLayout(R.layout.item_corpus_hot)
public class COR00010 extends ListItem {

    private String CollectionID;

    private String Code;

    private String Title;

    private String Memo;

    private String Author;

    private String CateId;

    private String CateName;

    public COR00010() {
    }

    public String getAuthor() {
        return this.Author;
    }

    public String getCateId() {
        return this.CateId;
    }

    public String getCateName() {
        return this.CateName;
    }

    public String getCode() {
        return this.Code;
    }

    public String getCollectionID() {
        return this.CollectionID;
    }

    public String getMemo() {
        return this.Memo;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setAuthor(String author) {
        this.Author = author;
    }

    public void setCateId(String cateId) {
        this.CateId = cateId;
    }

    public void setCateName(String cateName) {
        this.CateName = cateName;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setCollectionID(String collectionId) {
        this.CollectionID = collectionId;
    }

    public void setMemo(String memo) {
        this.Memo = memo;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    /**
     * Prints the seven fields in declaration order, with null ones shown as null. equals and
     * hashCode are not overridden here, so the ones inherited from ListItem apply.
     */
    @Override
    public String toString() {
        StringBuilder sb = StringUtil.newBuilder("COR00010(CollectionID=").append(this.getCollectionID());
        sb.append(", Code=").append(this.getCode());
        sb.append(", Title=").append(this.getTitle());
        sb.append(", Memo=").append(this.getMemo());
        sb.append(", Author=").append(this.getAuthor());
        sb.append(", CateId=").append(this.getCateId());
        sb.append(", CateName=").append(this.getCateName());
        sb.append(")");
        return sb.toString();
    }

    /**
     * Parameters map one-to-one onto the capitalized fields in declaration order. All are Strings,
     * so argument order at call sites must match exactly.
     */
    public COR00010(String collectionId, String code, String title, String memo, String author, String cateId, String cateName) {
        this.CollectionID = collectionId;
        this.Code = code;
        this.Title = title;
        this.Memo = memo;
        this.Author = author;
        this.CateId = cateId;
        this.CateName = cateName;
    }
}
