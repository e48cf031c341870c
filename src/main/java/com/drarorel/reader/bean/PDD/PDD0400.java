/*
 * Row item for a book listing, laid out by item_pdd_0400. It holds seven string fields, among them
 * a sku, title, author, description, labels and two flags kept as text. equals checks the
 * superclass first, then each field in declaration order, with null matching only null. hashCode
 * mixes the superclass hash with the same seven values in that order. Setters and the all-args
 * constructor store values as given.
 */
package com.drarorel.reader.bean.PDD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_pdd_0400)
public class PDD0400 extends PDD0000 {
    private String Sku;
    private String Title;
    private String Author;
    private String BookDes;
    private String AppLabels;
    /**
     * IsAPPSale and IsFreeDownload are strings, not booleans, so equals compares their text. Two
     * different spellings of the same flag make rows unequal, and null differs from any text.
     */
    private String IsAPPSale;
    private String IsFreeDownload;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PDD0400)) return false;
        final PDD0400 other = (PDD0400) o;
        // Using the other object's canEqual lets a subclass that overrides it decline the
        // comparison, keeping equals symmetric between the two classes.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$Sku = this.getSku();
        final Object other$Sku = other.getSku();
        // Every field check returns false at the first mismatch, so later fields are only read
        // when all earlier ones match.
        if (this$Sku == null ? other$Sku != null : !this$Sku.equals(other$Sku)) return false;
        final Object this$Title = this.getTitle();
        final Object other$Title = other.getTitle();
        if (this$Title == null ? other$Title != null : !this$Title.equals(other$Title)) return false;
        final Object this$Author = this.getAuthor();
        final Object other$Author = other.getAuthor();
        if (this$Author == null ? other$Author != null : !this$Author.equals(other$Author)) return false;
        final Object this$BookDes = this.getBookDes();
        final Object other$BookDes = other.getBookDes();
        if (this$BookDes == null ? other$BookDes != null : !this$BookDes.equals(other$BookDes)) return false;
        final Object this$AppLabels = this.getAppLabels();
        final Object other$AppLabels = other.getAppLabels();
        if (this$AppLabels == null ? other$AppLabels != null : !this$AppLabels.equals(other$AppLabels)) return false;
        final Object this$IsAPPSale = this.getIsAPPSale();
        final Object other$IsAPPSale = other.getIsAPPSale();
        if (this$IsAPPSale == null ? other$IsAPPSale != null : !this$IsAPPSale.equals(other$IsAPPSale)) return false;
        final Object this$IsFreeDownload = this.getIsFreeDownload();
        final Object other$IsFreeDownload = other.getIsFreeDownload();
        if (this$IsFreeDownload == null ? other$IsFreeDownload != null : !this$IsFreeDownload.equals(other$IsFreeDownload))
            return false;
        return true;
    }

    /**
     * With superclass hash H and every field null, each of the seven steps multiplies by 59 and
     * adds 43. The result is H*59^7 plus 43*(59^6+59^5+...+59+1), wrapped to int. A field change
     * after insertion into a hashed collection moves the row to a different bucket.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $Sku = this.getSku();
        result = result * PRIME + ($Sku == null ? 43 : $Sku.hashCode());
        final Object $Title = this.getTitle();
        result = result * PRIME + ($Title == null ? 43 : $Title.hashCode());
        final Object $Author = this.getAuthor();
        result = result * PRIME + ($Author == null ? 43 : $Author.hashCode());
        final Object $BookDes = this.getBookDes();
        result = result * PRIME + ($BookDes == null ? 43 : $BookDes.hashCode());
        final Object $AppLabels = this.getAppLabels();
        result = result * PRIME + ($AppLabels == null ? 43 : $AppLabels.hashCode());
        final Object $IsAPPSale = this.getIsAPPSale();
        result = result * PRIME + ($IsAPPSale == null ? 43 : $IsAPPSale.hashCode());
        final Object $IsFreeDownload = this.getIsFreeDownload();
        result = result * PRIME + ($IsFreeDownload == null ? 43 : $IsFreeDownload.hashCode());
        return result;
    }

    /**
     * Accepts PDD0400 and subclasses only; rows of the other PDD0000 subtypes never equal this
     * one.
     */
    public boolean canEqual(final Object other) {
        return other instanceof PDD0400;
    }

    public String getSku() {
        return this.Sku;
    }

    public String getTitle() {
        return this.Title;
    }

    public String getAuthor() {
        return this.Author;
    }

    public String getBookDes() {
        return this.BookDes;
    }

    public String getAppLabels() {
        return this.AppLabels;
    }

    public String getIsAPPSale() {
        return this.IsAPPSale;
    }

    public String getIsFreeDownload() {
        return this.IsFreeDownload;
    }

    public void setSku(String Sku) {
        this.Sku = Sku;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public void setBookDes(String BookDes) {
        this.BookDes = BookDes;
    }

    public void setAppLabels(String AppLabels) {
        this.AppLabels = AppLabels;
    }

    public void setIsAPPSale(String IsAPPSale) {
        this.IsAPPSale = IsAPPSale;
    }

    public void setIsFreeDownload(String IsFreeDownload) {
        this.IsFreeDownload = IsFreeDownload;
    }

    /**
     * Prints all seven fields of this class, with unset ones shown as null; inherited state is not
     * included.
     */
    @Override
    public String toString() {
        return "PDD0400(Sku=" + this.getSku() + ", Title=" + this.getTitle() + ", Author=" + this.getAuthor() + ", BookDes=" + this.getBookDes() + ", AppLabels=" + this.getAppLabels() + ", IsAPPSale=" + this.getIsAPPSale() + ", IsFreeDownload=" + this.getIsFreeDownload() + ")";
    }

    /**
     * Leaves all seven fields null. Two such rows are equal whenever super.equals agrees.
     */
    public PDD0400() {
    }

    /**
     * Takes seven String parameters in declaration order. Positions are not checked, so swapping
     * Title and Author compiles and stores each in the other's field.
     */
    public PDD0400(String Sku, String Title, String Author, String BookDes, String AppLabels, String IsAPPSale, String IsFreeDownload) {
        this.Sku = Sku;
        this.Title = Title;
        this.Author = Author;
        this.BookDes = BookDes;
        this.AppLabels = AppLabels;
        this.IsAPPSale = IsAPPSale;
        this.IsFreeDownload = IsFreeDownload;
    }
}
