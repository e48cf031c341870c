/*
 * Carries the same six product strings as PCF0600 but is a separate PCF0000 subtype, annotated
 * with the item_pcf_0700 layout. Because neither class extends the other, the instanceof test in
 * equals keeps a PCF0700 from ever equalling a PCF0600 with identical values. Equality runs
 * identity, type, canEqual, superclass and then field checks. hashCode mixes the superclass hash
 * with the fields in that same order, so equal objects hash alike.
 */
package com.drarorel.reader.bean.PCF;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_pcf_0700)
public class PCF0700 extends PCF0000 {
    private String ProductCode;
    private String ProductTitle;
    private String ProductImg;
    private String ProductType;
    private String AddTime;
    /**
     * ExpirationTime, like AddTime, is plain text. Any ordering or expiry test has to parse it
     * elsewhere, and equals treats differently formatted but equivalent times as different.
     */
    private String ExpirationTime;

    /**
     * Returns false at the first mismatch. Null fields compare equal only to null, and the
     * inherited check runs before any field of this class is read.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PCF0700)) return false;
        final PCF0700 other = (PCF0700) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows what
        // it will accept.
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
     * Each step computes result*59 plus the field hash, or plus 43 for null. For example, with
     * superclass hash H and ProductCode and ProductTitle both null, result is (H*59+43)*59+43
     * after two steps. Values wrap on int overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $ProductCode = this.getProductCode();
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
     * True for PCF0700 and any subclass. Overriding it in a subclass with extra fields stops plain
     * PCF0700 objects from equalling that subclass in either direction.
     */
    public boolean canEqual(final Object other) {
        return other instanceof PCF0700;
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
     * Prints only this class's six fields; unset ones show as null, and the inherited state is not
     * included.
     */
    @Override
    public String toString() {
        return "PCF0700(ProductCode=" + this.getProductCode() + ", ProductTitle=" + this.getProductTitle() + ", ProductImg=" + this.getProductImg() + ", ProductType=" + this.getProductType() + ", AddTime=" + this.getAddTime() + ", ExpirationTime=" + this.getExpirationTime() + ")";
    }

    /**
     * Every field starts null, and such an instance equals another empty PCF0700 whenever
     * super.equals agrees.
     */
    public PCF0700() {
    }

    /**
     * Fields are assigned in the order listed, unchecked. All six are String, so argument mix-ups
     * are not caught at compile time.
     */
    public PCF0700(String ProductCode, String ProductTitle, String ProductImg, String ProductType, String AddTime, String ExpirationTime) {
        this.ProductCode = ProductCode;
        this.ProductTitle = ProductTitle;
        this.ProductImg = ProductImg;
        this.ProductType = ProductType;
        this.AddTime = AddTime;
        this.ExpirationTime = ExpirationTime;
    }
}
