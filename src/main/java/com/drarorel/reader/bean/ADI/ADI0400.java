/*
 * Holds the eleven text fields of one ADI0400 list item (book code, title, author, cover and the
 * label data) as nullable Strings, on top of whatever ADI0000 holds. Values go in through setters
 * or the all-arguments constructor, and toMarkBean turns the seven label fields into a new
 * LabelUtils.MarkBean. equals and hashCode combine the parent's result with these eleven fields in
 * one fixed order, so adding a field means updating both, plus toString and the constructor.
 */
package com.drarorel.reader.bean.ADI;

import app.label.LabelUtils;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * Associates the class with the layout resource item_adi_0400 through the ItemLayout annotation;
 * no code here reads it.
 */
@ItemLayout(R.layout.item_adi_0400)
public class ADI0400 extends ADI0000 {

    /**
     * All fields start null and accept any String; nothing in this class checks format or
     * presence.
     */
    private String bookcode;
    private String bookTitle;
    private String author;
    private String listCover;
    private String appLabels;
    /**
     * The free flag is text rather than a boolean, and it reaches the mark bean exactly as stored.
     */
    private String isFree;
    /**
     * Free and promotion windows are stored as unparsed text, so their format and ordering are not
     * checked here.
     */
    private String freeStartTime;
    private String freeEndTime;
    private String isPromotion;
    private String proStartTime;
    private String proEndTime;

    /**
     * Returns a fresh MarkBean each time, filled from the current field values; promotion fields
     * are renamed to the appSale names and appLabels to appLabel. Book code, title, author and
     * cover are left out of the bean.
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

    public String getBookcode() { return bookcode; }

    public void setBookcode(String bookcode) { this.bookcode = bookcode; }

    public String getBookTitle() { return bookTitle; }

    public void setBookTitle(String bookTitle) { this.bookTitle = bookTitle; }

    public String getAuthor() { return author; }

    public void setAuthor(String author) { this.author = author; }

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
     * Every field of this class stays null until a setter runs; the parent is set up by its own
     * no-argument constructor.
     */
    public ADI0400() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Null and objects of other types fail this test, so both return false.
        if (!(o instanceof ADI0400)) return false;
        ADI0400 other = (ADI0400) o;
        // The other object's canEqual gets the final say, so a subclass that narrows canEqual
        // cannot be equal to a plain ADI0400 in either direction.
        if (!other.canEqual(this)) return false;
        // Equality also requires ADI0000.equals to agree on the parent's state.
        if (!super.equals(o)) return false;
        final Object this$bookcode = getBookcode();
        final Object other$bookcode = other.getBookcode();
        // Null-safe comparison: both null counts as a match, exactly one null does not, and two
        // values are compared with String.equals. The method stops at the first field that
        // differs.
        if (this$bookcode == null ? other$bookcode != null : !this$bookcode.equals(other$bookcode)) return false;
        final Object this$bookTitle = getBookTitle();
        final Object other$bookTitle = other.getBookTitle();
        if (this$bookTitle == null ? other$bookTitle != null : !this$bookTitle.equals(other$bookTitle)) return false;
        final Object this$author = getAuthor();
        final Object other$author = other.getAuthor();
        if (this$author == null ? other$author != null : !this$author.equals(other$author)) return false;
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
     * Returning true for any ADI0400, including subclasses, unless a subclass overrides it to be
     * stricter.
     */
    public boolean canEqual(Object other) {
        return other instanceof ADI0400;
    }

    @Override
    public int hashCode() {
        // Each field adds one round of result * 59 + hash, with 43 standing in for null. With a
        // parent hash of 1, a null bookcode gives 1 * 59 + 43 = 102, and a bookTitle of "b" (hash
        // 98) then gives 102 * 59 + 98 = 6116. Overflow wraps around silently.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $bookcode = getBookcode();
        result = result * PRIME + ($bookcode == null ? 43 : $bookcode.hashCode());
        final Object $bookTitle = getBookTitle();
        result = result * PRIME + ($bookTitle == null ? 43 : $bookTitle.hashCode());
        final Object $author = getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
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
        // The parent's fields are not included, and null values print as null.
        return "ADI0400(" +
                "bookcode=" + getBookcode() +
                ", bookTitle=" + getBookTitle() +
                ", author=" + getAuthor() +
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
     * Eleven String parameters in a row make swapped arguments compile without error; the order
     * here is bookcode, bookTitle, author, listCover, then the label fields.
     */
    public ADI0400(String bookcode, String bookTitle, String author, String listCover, String appLabels, String isFree, String freeStartTime, String freeEndTime, String isPromotion, String proStartTime, String proEndTime) {
        this.bookcode = bookcode;
        this.bookTitle = bookTitle;
        this.author = author;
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
