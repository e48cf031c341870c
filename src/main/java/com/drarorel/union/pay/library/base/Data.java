package com.drarorel.union.pay.library.base;

/**
 * The product a carrier pays for: what kind it is (shown to the user), the order type the
 * payment server expects, and the product database it belongs to.
 */
public abstract class Data {

    /**
     * The order type of a product whose type is not fixed by its class (a periodical's); null
     * until it is set.
     */
    public String orderType;

    public abstract String getCategory();

    public abstract String getOderType();

    public abstract String getProduct();
}
