/*
 * Holds one recharge option: an amount string, a description and a coupon flag. It has value
 * semantics: equals and hashCode both compare sums, description and isCoupon, and both handle null
 * strings without throwing.
 */
package com.drarorel.reader.core.voucher.main.model;

public class RechargeAmount {
    private String description;
    private boolean isCoupon;
    private String sums;

    /**
     * Leaves both strings null and isCoupon false until the setters are called.
     */
    public RechargeAmount() {
    }

    /**
     * equals checks this on the other object, so a subclass that overrides it to return false
     * never matches a plain RechargeAmount.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof RechargeAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RechargeAmount) {
            RechargeAmount rechargeAmount = (RechargeAmount) obj;
            // Asks the other object rather than this one, which keeps equality symmetric between a
            // subclass and its parent.
            if (rechargeAmount.canEqual(this)) {
                String sums = getSums();
                String sums2 = rechargeAmount.getSums();
                // Two null sums count as equal, but one null and one non-null do not; description
                // is compared the same way below.
                if (sums != null ? !sums.equals(sums2) : sums2 != null) {
                    return false;
                }
                String description = getDescription();
                String description2 = rechargeAmount.getDescription();
                if (description != null ? !description.equals(description2) : description2 != null) {
                    return false;
                }
                return isCoupon() == rechargeAmount.isCoupon();
            }
            return false;
        }
        return false;
    }

    public String getDescription() {
        return this.description;
    }

    public String getSums() {
        return this.sums;
    }

    @Override
    public int hashCode() {
        String sums = getSums();
        // Uses the same three fields as equals in the same order, so equal objects always hash
        // alike; a null string adds a fixed constant instead of throwing.
        int hashCode = sums == null ? 43 : sums.hashCode();
        String description = getDescription();
        return ((((hashCode + 59) * 59) + (description != null ? description.hashCode() : 43)) * 59) + (isCoupon() ? 79 : 97);
    }

    public boolean isCoupon() {
        return this.isCoupon;
    }

    public void setCoupon(boolean isCoupon) {
        this.isCoupon = isCoupon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSums(String sums) {
        this.sums = sums;
    }

    @Override
    public String toString() {
        return "RechargeAmount(sums=" + getSums() + ", description=" + getDescription() + ", isCoupon=" + isCoupon() + ")";
    }

    public RechargeAmount(String sums, String description, boolean isCoupon) {
        this.sums = sums;
        this.description = description;
        this.isCoupon = isCoupon;
    }
}
