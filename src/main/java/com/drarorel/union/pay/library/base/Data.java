package com.drarorel.union.pay.library.base;

/**
 * The product a carrier pays for: what kind it is (shown to the user), the order type the
 * payment server expects, and the product database it belongs to.
 */
public abstract class Data {

    public abstract String getCategory();

    public abstract String getOderType();

    public abstract String getProduct();
}
