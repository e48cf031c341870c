/*
 * Holds three nullable Strings (orgCode, orgName, orgContent) for one ADI0500 list item, on top of
 * ADI0000's state. equals and hashCode combine the parent's result with these three fields, in the
 * same order.
 */
package com.drarorel.reader.bean.ADI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * Links the class to the layout resource item_adi_0500 through the ItemLayout annotation.
 */
@ItemLayout(R.layout.item_adi_0500)
public class ADI0500 extends ADI0000 {

    private String orgCode;
    private String orgName;
    private String orgContent;

    public String getOrgCode() { return orgCode; }

    public void setOrgCode(String orgCode) { this.orgCode = orgCode; }

    public String getOrgName() { return orgName; }

    public void setOrgName(String orgName) { this.orgName = orgName; }

    public String getOrgContent() { return orgContent; }

    public void setOrgContent(String orgContent) { this.orgContent = orgContent; }

    public ADI0500() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ADI0500)) return false;
        ADI0500 other = (ADI0500) o;
        // canEqual on the other object keeps equality symmetric when a subclass narrows it, and
        // super.equals adds the parent's fields to the comparison.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$orgCode = getOrgCode();
        final Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
        final Object this$orgName = getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        final Object this$orgContent = getOrgContent();
        final Object other$orgContent = other.getOrgContent();
        if (this$orgContent == null ? other$orgContent != null : !this$orgContent.equals(other$orgContent))
            return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof ADI0500;
    }

    @Override
    public int hashCode() {
        // Folds each field in as result * 59 + hash, with 43 for null. With a parent hash of 0 and
        // all three fields null, the steps give 43, then 2580, then 152263.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $orgCode = getOrgCode();
        result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
        final Object $orgName = getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $orgContent = getOrgContent();
        result = result * PRIME + ($orgContent == null ? 43 : $orgContent.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only the three org fields are printed; the parent's fields are left out.
        return "ADI0500(" +
                "orgCode=" + getOrgCode() +
                ", orgName=" + getOrgName() +
                ", orgContent=" + getOrgContent() +
                ")";
    }

    /**
     * All three parameters are Strings, so a swapped order still compiles; the parent keeps its
     * no-argument defaults.
     */
    public ADI0500(String orgCode, String orgName, String orgContent) {
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.orgContent = orgContent;
    }
}
