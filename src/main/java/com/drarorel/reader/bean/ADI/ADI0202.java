/*
 * Holds the thirteen text fields of one ADI0202 list item as nullable Strings, on top of whatever
 * state ADI0002 holds. Callers fill it through setters or the all-arguments constructor and read
 * it back through getters. toMarkBean copies the seven label fields into a fresh
 * LabelUtils.MarkBean. equals and hashCode each take the parent's result first and then walk the
 * same thirteen fields, so a field added here must also go into equals, hashCode, toString and the
 * constructor, or equal objects could hash differently.
 */
package com.drarorel.reader.bean.ADI;

import app.label.LabelUtils;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * Ties this class to the layout resource item_adi_0202 through the ItemLayout annotation; nothing
 * in the class itself reads the annotation.
 */
@ItemLayout(R.layout.item_adi_0202)
public class ADI0202 extends ADI0002 {

    /**
     * Book details are plain Strings with no validation, and any of them may be null; equals,
     * hashCode and toString all accept null.
     */
    private String author;
    private String anchor;
    private String keyword;
    private String bookcode;
    private String bookTitle;
    private String listCover;


    //标签相关
    private String appLabels;
    /**
     * isFree and isPromotion are Strings, not booleans, and toMarkBean hands them on unchanged, so
     * this class never interprets their values.
     */
    private String isFree;
    /**
     * Start and end times are kept as text; nothing here parses them or checks that a start comes
     * before its end.
     */
    private String freeStartTime;
    private String freeEndTime;
    private String isPromotion;
    private String proStartTime;
    private String proEndTime;

    /**
     * Builds a new MarkBean on every call and copies String references into it, so later setter
     * calls on this item do not change a bean already returned. Four names change on the way:
     * isPromotion becomes isAppSale, proStartTime and proEndTime become appSaleStartTime and
     * appSaleEndTime, and appLabels becomes appLabel. The book details (author, anchor, keyword,
     * code, title, cover) are not carried over.
     */
    public LabelUtils.MarkBean toMarkBean() {
        final LabelUtils.MarkBean label = new LabelUtils.MarkBean();
        label.isFree = isFree;
        label.freeStartTime = freeStartTime;
        label.freeEndTime = freeEndTime;
        label.isAppSale = isPromotion;
        label.appSaleStartTime = proStartTime;
        label.appSaleEndTime = proEndTime;
        label.appLabel = appLabels;
        return label;
    }

    public String getAuthor() { return author; }

    public void setAuthor(String author) { this.author = author; }

    public String getAnchor() { return anchor; }

    public void setAnchor(String anchor) { this.anchor = anchor; }

    public String getKeyword() { return keyword; }

    public void setKeyword(String keyword) { this.keyword = keyword; }

    public String getBookcode() { return bookcode; }

    public void setBookcode(String bookcode) { this.bookcode = bookcode; }

    public String getBookTitle() { return bookTitle; }

    public void setBookTitle(String bookTitle) { this.bookTitle = bookTitle; }

    public String getListCover() { return listCover; }

    public void setListCover(String listCover) { this.listCover = listCover; }

    public String getAppLabels() { return appLabels; }

    public void setAppLabels(String appLabels) { this.appLabels = appLabels; }

    public String getIsFree() { return isFree; }

    public void setIsFree(String isFree) { this.isFree = isFree; }

    public String getFreeStartTime() { return freeStartTime; }

    public void setFreeStartTime(String freeStartTime) { this.freeStartTime = freeStartTime; }

    public String getFreeEndTime() { return freeEndTime; }

    public void setFreeEndTime(String freeEndTime) { this.freeEndTime = freeEndTime; }

    public String getIsPromotion() { return isPromotion; }

    public void setIsPromotion(String isPromotion) { this.isPromotion = isPromotion; }

    public String getProStartTime() { return proStartTime; }

    public void setProStartTime(String proStartTime) { this.proStartTime = proStartTime; }

    public String getProEndTime() { return proEndTime; }

    public void setProEndTime(String proEndTime) { this.proEndTime = proEndTime; }

    /**
     * Leaves every field of this class null; the parent's fields get whatever its own no-argument
     * constructor sets.
     */
    public ADI0202() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here without a separate
        // check.
        if (!(o instanceof ADI0202)) return false;
        ADI0202 other = (ADI0202) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
        // canEqual to accept only its own type rejects this plain ADI0202, even though the
        // instanceof check above passed.
        if (!other.canEqual(this)) return false;
        // The parent's state must match as well; which fields count there is decided by
        // ADI0002.equals.
        if (!super.equals(o)) return false;
        final Object this$author = getAuthor();
        final Object other$author = other.getAuthor();
        // Each field is compared null-safely: two nulls are equal, null against a value is not,
        // and otherwise String.equals decides. The first mismatch returns false, so later fields
        // are not read.
        if (this$author == null ? other$author != null : !this$author.equals(other$author)) return false;
        final Object this$anchor = getAnchor();
        final Object other$anchor = other.getAnchor();
        if (this$anchor == null ? other$anchor != null : !this$anchor.equals(other$anchor)) return false;
        final Object this$keyword = getKeyword();
        final Object other$keyword = other.getKeyword();
        if (this$keyword == null ? other$keyword != null : !this$keyword.equals(other$keyword)) return false;
        final Object this$bookcode = getBookcode();
        final Object other$bookcode = other.getBookcode();
        if (this$bookcode == null ? other$bookcode != null : !this$bookcode.equals(other$bookcode)) return false;
        final Object this$bookTitle = getBookTitle();
        final Object other$bookTitle = other.getBookTitle();
        if (this$bookTitle == null ? other$bookTitle != null : !this$bookTitle.equals(other$bookTitle)) return false;
        final Object this$listCover = getListCover();
        final Object other$listCover = other.getListCover();
        if (this$listCover == null ? other$listCover != null : !this$listCover.equals(other$listCover)) return false;
        final Object this$appLabels = getAppLabels();
        final Object other$appLabels = other.getAppLabels();
        if (this$appLabels == null ? other$appLabels != null : !this$appLabels.equals(other$appLabels)) return false;
        final Object this$isFree = getIsFree();
        final Object other$isFree = other.getIsFree();
        if (this$isFree == null ? other$isFree != null : !this$isFree.equals(other$isFree)) return false;
        final Object this$freeStartTime = getFreeStartTime();
        final Object other$freeStartTime = other.getFreeStartTime();
        if (this$freeStartTime == null ? other$freeStartTime != null : !this$freeStartTime.equals(other$freeStartTime))
            return false;
        final Object this$freeEndTime = getFreeEndTime();
        final Object other$freeEndTime = other.getFreeEndTime();
        if (this$freeEndTime == null ? other$freeEndTime != null : !this$freeEndTime.equals(other$freeEndTime))
            return false;
        final Object this$isPromotion = getIsPromotion();
        final Object other$isPromotion = other.getIsPromotion();
        if (this$isPromotion == null ? other$isPromotion != null : !this$isPromotion.equals(other$isPromotion))
            return false;
        final Object this$proStartTime = getProStartTime();
        final Object other$proStartTime = other.getProStartTime();
        if (this$proStartTime == null ? other$proStartTime != null : !this$proStartTime.equals(other$proStartTime))
            return false;
        final Object this$proEndTime = getProEndTime();
        final Object other$proEndTime = other.getProEndTime();
        if (this$proEndTime == null ? other$proEndTime != null : !this$proEndTime.equals(other$proEndTime))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this to accept only its own type, and equals then
     * applies that rule from both sides.
     */
    public boolean canEqual(Object other) {
        return other instanceof ADI0202;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in each field as result * 59 + fieldHash, using
        // 43 for null. For example, with a parent hash of 0 and author "a" (hash 97), the first
        // step gives 97, and a null anchor then gives 97 * 59 + 43 = 5766. Large values wrap
        // around in int arithmetic.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $author = getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
        final Object $anchor = getAnchor();
        result = result * PRIME + ($anchor == null ? 43 : $anchor.hashCode());
        final Object $keyword = getKeyword();
        result = result * PRIME + ($keyword == null ? 43 : $keyword.hashCode());
        final Object $bookcode = getBookcode();
        result = result * PRIME + ($bookcode == null ? 43 : $bookcode.hashCode());
        final Object $bookTitle = getBookTitle();
        result = result * PRIME + ($bookTitle == null ? 43 : $bookTitle.hashCode());
        final Object $listCover = getListCover();
        result = result * PRIME + ($listCover == null ? 43 : $listCover.hashCode());
        final Object $appLabels = getAppLabels();
        result = result * PRIME + ($appLabels == null ? 43 : $appLabels.hashCode());
        final Object $isFree = getIsFree();
        result = result * PRIME + ($isFree == null ? 43 : $isFree.hashCode());
        final Object $freeStartTime = getFreeStartTime();
        result = result * PRIME + ($freeStartTime == null ? 43 : $freeStartTime.hashCode());
        final Object $freeEndTime = getFreeEndTime();
        result = result * PRIME + ($freeEndTime == null ? 43 : $freeEndTime.hashCode());
        final Object $isPromotion = getIsPromotion();
        result = result * PRIME + ($isPromotion == null ? 43 : $isPromotion.hashCode());
        final Object $proStartTime = getProStartTime();
        result = result * PRIME + ($proStartTime == null ? 43 : $proStartTime.hashCode());
        final Object $proEndTime = getProEndTime();
        result = result * PRIME + ($proEndTime == null ? 43 : $proEndTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only this class's fields, not the parent's, and a null field appears as the word
        // null.
        return "ADI0202(" +
                "author=" + getAuthor() +
                ", anchor=" + getAnchor() +
                ", keyword=" + getKeyword() +
                ", bookcode=" + getBookcode() +
                ", bookTitle=" + getBookTitle() +
                ", listCover=" + getListCover() +
                ", appLabels=" + getAppLabels() +
                ", isFree=" + getIsFree() +
                ", freeStartTime=" + getFreeStartTime() +
                ", freeEndTime=" + getFreeEndTime() +
                ", isPromotion=" + getIsPromotion() +
                ", proStartTime=" + getProStartTime() +
                ", proEndTime=" + getProEndTime() +
                ")";
    }

    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile; they must
     * follow the field order above. The parent is built by its no-argument constructor.
     */
    public ADI0202(String author, String anchor, String keyword, String bookcode, String bookTitle, String listCover, String appLabels, String isFree, String freeStartTime, String freeEndTime, String isPromotion, String proStartTime, String proEndTime) {
        this.author = author;
        this.anchor = anchor;
        this.keyword = keyword;
        this.bookcode = bookcode;
        this.bookTitle = bookTitle;
        this.listCover = listCover;
        this.appLabels = appLabels;
        this.isFree = isFree;
        this.freeStartTime = freeStartTime;
        this.freeEndTime = freeEndTime;
        this.isPromotion = isPromotion;
        this.proStartTime = proStartTime;
        this.proEndTime = proEndTime;
    }

}
