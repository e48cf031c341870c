/*
 * Value object for a product entry with an ID, a root ID and an integer price, where equals and
 * hashCode both use exactly those three fields, so equal items always hash alike. Equality also
 * needs canEqual on the other object to accept this one, which keeps the comparison symmetric if a
 * subclass narrows canEqual.
 */
package com.drarorel.reader.core.coupon.bean;

public class ProductAreaItem {

    private String ProductID;
    private String RootID;
    private int Price;

    public int getPrice() {
        return Price;
    }

    public String getProductID() {
        return ProductID;
    }

    public String getRootID() {
        return RootID;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public void setRootID(String rootID) {
        RootID = rootID;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this)
            return true;
        if (!(object instanceof ProductAreaItem))
            return false;
        ProductAreaItem other = (ProductAreaItem) object;
        if (!other.canEqual(this))
            return false;
        Object productID = getProductID();
        Object other$productID = other.getProductID();
        // Two null IDs count as equal; a null against a non-null does not.
        if (productID == null ? other$productID != null : !productID.equals(other$productID))
            return false;
        Object rootID = getRootID();
        Object other$rootID = other.getRootID();
        if (rootID == null ? other$rootID != null : !rootID.equals(other$rootID))
            return false;
        return getPrice() == other.getPrice();
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $productID = getProductID();
        // A null field contributes 43, so with both IDs null and price 5 the result goes
        // 1*59+43=102, then 102*59+43=6061, then 6061*59+5=357604; large values wrap on int
        // overflow.
        result = result * PRIME + (($productID == null) ? 43 : $productID.hashCode());
        Object $rootID = getRootID();
        result = result * PRIME + (($rootID == null) ? 43 : $rootID.hashCode());
        result = result * PRIME + getPrice();
        return result;
    }

    public boolean canEqual(Object other) {
        return ( (other instanceof ProductAreaItem));
    }

    @Override
    public String toString() {
        return "ProductAreaItem(" + "ProductID=" + getProductID() + ", " + "RootID=" + getRootID() + ", " + "Price="
                + getPrice() + ")";
    }
}
