/*
 * A list row using the item_ppp_0600 layout that wraps one OrderResult, given by the constructor
 * or the setter. The no-argument constructor leaves the result null.
 */
package com.drarorel.reader.bean.PPP;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ppp_0600)
public class PPP0600 extends PPP0000 {

    private OrderResult result;

    public OrderResult getResult() {
        return result;
    }

    public void setResult(OrderResult result) {
        this.result = result;
    }

    public PPP0600(OrderResult result) {
        this.result = result;
    }

    public PPP0600() {
    }
}
