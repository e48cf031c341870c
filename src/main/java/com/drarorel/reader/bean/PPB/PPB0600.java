/*
 * List item holding the same nine values as PPB0301, with hand-written getters and setters instead
 * of Lombok. It defines no equals, hashCode or toString of its own. Counts are ints, prices are
 * floats, and code, year, period and periodName stay Strings that nothing here parses.
 */
package com.drarorel.reader.bean.PPB;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ppb_0600)
public class PPB0600 extends PPB0000 {
    private String code;
    private String year;
    /**
     * Starts at 0, and no setter checks the range or compares it with realCount.
     */
    private int periodCount;
    private String periodName;
    private int realCount;
    /**
     * Kept as a float, so a price such as 0.1 is stored only approximately and sums of many prices
     * can drift by small fractions.
     */
    private float price;
    private float yearPrice;
    private String period;
    /**
     * Starts false until setRight is called.
     */
    private boolean right;

    public String getCode() {
        return code;
    }

    public String getPeriod() {
        return period;
    }

    public int getPeriodCount() {
        return periodCount;
    }

    public String getPeriodName() {
        return periodName;
    }

    public float getPrice() {
        return price;
    }

    public int getRealCount() {
        return realCount;
    }

    public String getYear() {
        return year;
    }

    public float getYearPrice() {
        return yearPrice;
    }

    public boolean isRight() {
        return right;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodCount(int periodCount) {
        this.periodCount = periodCount;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRealCount(int realCount) {
        this.realCount = realCount;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setYearPrice(float yearPrice) {
        this.yearPrice = yearPrice;
    }
}
