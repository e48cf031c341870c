/*
 * Holds the price figures for one list row that uses the item_ppp_0200 layout: a saving, a current
 * price, an original price and a member-discount flag. The values come either through the
 * four-argument constructor or through the setters.
 */
package com.drarorel.reader.bean.PPP;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ppp_0200)
public class PPP0200 extends PPP0000 {

    //最大优惠文案
    private Double save;
    //当前价格文案
    private Double price;
    //原价
    private Double original;
    //是否享受会员优惠
    private boolean vipMemberDiscount;

    public Double getOriginal() {
        return original;
    }

    public Double getPrice() {
        return price;
    }

    public Double getSave() {
        return save;
    }

    public boolean isVipMemberDiscount() {
        return vipMemberDiscount;
    }

    public void setOriginal(Double original) {
        this.original = original;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSave(Double save) {
        this.save = save;
    }

    public void setVipMemberDiscount(boolean vipMemberDiscount) {
        this.vipMemberDiscount = vipMemberDiscount;
    }

    public PPP0200() {
    }

    /**
     * The three prices are boxed Doubles and may be null, so callers must check before unboxing.
     * The no-argument constructor leaves all three prices null and the flag false.
     */
    public PPP0200(Double save, Double price, Double original, boolean vipMemberDiscount) {
        this.save = save;
        this.price = price;
        this.original = original;
        this.vipMemberDiscount = vipMemberDiscount;
    }
}
