/*
 * Holds six string fields for one product entry, among them an add time and an expiration time. It
 * is a PCF0000 subtype whose ItemLayout annotation names the item_pcf_0600 layout. Equality and
 * hashing fold in the superclass result first, then each field in declaration order, so two
 * instances match only when the inherited state and all six strings match. Setters and the
 * all-args constructor write the fields as given, and toString lists only these six fields.
 */
package com.drarorel.reader.bean.PCF;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_pcf_0600)
public class PCF0600 extends PCF0000 {
    private String ProductCode;
    private String ProductTitle;
    private String ProductImg;
    private String ProductType;
    /**
     * AddTime and ExpirationTime are kept as raw strings, so equals compares them as text: two
     * spellings of the same moment make two instances unequal.
     */
    private String AddTime;
    private String ExpirationTime;

    /**
     * Checks identity, then type, then canEqual, then the superclass, and only then the six
     * fields; a null field matches only a null field on the other side.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PCF0600)) return false;
        final PCF0600 other = (PCF0600) o;
        // Calling canEqual on the other object rather than on this one lets a subclass that
        // overrides canEqual refuse the match, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$ProductCode = this.getProductCode();
        final Object other$ProductCode = other.getProductCode();
        if (this$ProductCode == null ? other$ProductCode != null : !this$ProductCode.equals(other$ProductCode))
            return false;
        final Object this$ProductTitle = this.getProductTitle();
        final Object other$ProductTitle = other.getProductTitle();
        if (this$ProductTitle == null ? other$ProductTitle != null : !this$ProductTitle.equals(other$ProductTitle))
            return false;
        final Object this$ProductImg = this.getProductImg();
        final Object other$ProductImg = other.getProductImg();
        if (this$ProductImg == null ? other$ProductImg != null : !this$ProductImg.equals(other$ProductImg))
            return false;
        final Object this$ProductType = this.getProductType();
        final Object other$ProductType = other.getProductType();
        if (this$ProductType == null ? other$ProductType != null : !this$ProductType.equals(other$ProductType))
            return false;
        final Object this$AddTime = this.getAddTime();
        final Object other$AddTime = other.getAddTime();
        if (this$AddTime == null ? other$AddTime != null : !this$AddTime.equals(other$AddTime)) return false;
        final Object this$ExpirationTime = this.getExpirationTime();
        final Object other$ExpirationTime = other.getExpirationTime();
        if (this$ExpirationTime == null ? other$ExpirationTime != null : !this$ExpirationTime.equals(other$ExpirationTime))
            return false;
        return true;
    }

    /**
     * Starts from super.hashCode() and, for each field in the same order as equals, multiplies by
     * 59 and adds that field's hash. Int overflow wraps silently. Changing any field after the
     * object is put in a hashed collection changes this value, so the entry may not be found
     * again.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $ProductCode = this.getProductCode();
        // With superclass hash H and a null ProductCode, result becomes H*59+43 before
        // ProductTitle is mixed in.
        result = result * PRIME + ($ProductCode == null ? 43 : $ProductCode.hashCode());
        final Object $ProductTitle = this.getProductTitle();
        result = result * PRIME + ($ProductTitle == null ? 43 : $ProductTitle.hashCode());
        final Object $ProductImg = this.getProductImg();
        result = result * PRIME + ($ProductImg == null ? 43 : $ProductImg.hashCode());
        final Object $ProductType = this.getProductType();
        result = result * PRIME + ($ProductType == null ? 43 : $ProductType.hashCode());
        final Object $AddTime = this.getAddTime();
        result = result * PRIME + ($AddTime == null ? 43 : $AddTime.hashCode());
        final Object $ExpirationTime = this.getExpirationTime();
        result = result * PRIME + ($ExpirationTime == null ? 43 : $ExpirationTime.hashCode());
        return result;
    }

    /**
     * Accepts PCF0600 and its subclasses. A subclass that adds fields can override this to return
     * false for a plain PCF0600, which makes equals fail from both sides.
     */
    public boolean canEqual(final Object other) {
        return other instanceof PCF0600;
    }

    public String getProductCode() {
        return this.ProductCode;
    }

    public String getProductTitle() {
        return this.ProductTitle;
    }

    public String getProductImg() {
        return this.ProductImg;
    }

    public String getProductType() {
        return this.ProductType;
    }

    public String getAddTime() {
        return this.AddTime;
    }

    public String getExpirationTime() {
        return this.ExpirationTime;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public void setProductTitle(String ProductTitle) {
        this.ProductTitle = ProductTitle;
    }

    public void setProductImg(String ProductImg) {
        this.ProductImg = ProductImg;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public void setExpirationTime(String ExpirationTime) {
        this.ExpirationTime = ExpirationTime;
    }

    /**
     * Leaves out the superclass state, so two instances that differ only in inherited PCF0000
     * state print the same text yet compare unequal.
     */
    @Override
    public String toString() {
        return "PCF0600(ProductCode=" + this.getProductCode() + ", ProductTitle=" + this.getProductTitle() + ", ProductImg=" + this.getProductImg() + ", ProductType=" + this.getProductType() + ", AddTime=" + this.getAddTime() + ", ExpirationTime=" + this.getExpirationTime() + ")";
    }

    /**
     * Leaves every field null; null fields hash as 43 and print as null.
     */
    public PCF0600() {
    }

    /**
     * Assigns in parameter order with no checks. Swapping two of the string arguments compiles and
     * stores them in the wrong fields.
     */
    public PCF0600(String ProductCode, String ProductTitle, String ProductImg, String ProductType, String AddTime, String ExpirationTime) {
        this.ProductCode = ProductCode;
        this.ProductTitle = ProductTitle;
        this.ProductImg = ProductImg;
        this.ProductType = ProductType;
        this.AddTime = AddTime;
        this.ExpirationTime = ExpirationTime;
    }
}
