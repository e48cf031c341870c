/*
 * Carries four press prices as strings: single period and full year, each as an original and a
 * discounted price, filled from JSON whose keys differ from the property names. The same values
 * can be copied out into QK0Data.Price or Journal.Price, so one parsed response can feed either
 * price type.
 */
package com.drarorel.reader.core.pay.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.core.pay.trunk.bean.Journal;
import com.drarorel.union.pay.library.subs.QK0Data;

public class PressPriceBean {

    /**
     * Prices stay as text; callers such as PressWrapBean.getCheapTip parse them, and a null or
     * non-numeric value makes that parsing throw.
     */
    private String PressPeriodDiscountPrice;
    private String PressPeriodOriginalPrice;
    private String PressYearDiscountPrice;
    private String PressYearOriginalPrice;

    /**
     * @return 期刊的单期价格
     */
    public String getPressPeriodDiscountPrice() {
        return PressPeriodDiscountPrice;
    }

    public String getPressPeriodOriginalPrice() {
        return PressPeriodOriginalPrice;
    }

    /**
     * @return 期刊的包年价格
     */
    public String getPressYearDiscountPrice() {
        return PressYearDiscountPrice;
    }

    public String getPressYearOriginalPrice() {
        return PressYearOriginalPrice;
    }

    /**
     * Only the setters carry fastjson's name mapping, so the JSON key given here is what fills
     * this property when parsing.
     */
    @JSONField(name="MagazinePeriodExtPrice")
    public void setPressPeriodDiscountPrice(String pressPeriodDiscountPrice) {
        PressPeriodDiscountPrice = pressPeriodDiscountPrice;
    }

    @JSONField(name="MagazinePeriodExtOriginaliPrice")
    public void setPressPeriodOriginalPrice(String pressPeriodOriginalPrice) {
        PressPeriodOriginalPrice = pressPeriodOriginalPrice;
    }

    @JSONField(name="MagazineYearExtPrice")
    public void setPressYearDiscountPrice(String pressYearDiscountPrice) {
        PressYearDiscountPrice = pressYearDiscountPrice;
    }


    @JSONField(name="MagazineYearExtOriginaliPrice")
    public void setPressYearOriginalPrice(String pressYearOriginalPrice) {
        PressYearOriginalPrice = pressYearOriginalPrice;
    }

    public QK0Data.Price toPrice(){
        QK0Data.Price price = new QK0Data.Price();
        price.setPressPeriodOriginalPrice(PressPeriodOriginalPrice);
        price.setPressPeriodDiscountPrice(PressPeriodDiscountPrice);
        price.setPressYearOriginalPrice(PressYearOriginalPrice);
        price.setPressYearDiscountPrice(PressYearDiscountPrice);
        return price;
    }

    /**
     * Maps period to term and original/discount to Ori/Dis one-to-one; the strings are passed on
     * unchanged, nulls included.
     */
    public Journal.Price toTrunkPrice(){
        Journal.Price price = new Journal.Price();
        price.setTermOriPrice(PressPeriodOriginalPrice);
        price.setTermDisPrice(PressPeriodDiscountPrice);
        price.setYearOriPrice(PressYearOriginalPrice);
        price.setYearDisPrice(PressYearDiscountPrice);
        return price;
    }
}
