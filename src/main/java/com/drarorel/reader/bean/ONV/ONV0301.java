/*
 * Same three code strings as ONV0300, for layout item_onv_0301, but it extends ONV0001 instead of
 * ONV0000.
 */
package com.drarorel.reader.bean.ONV;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_onv_0301)
public class ONV0301 extends ONV0001 {

    private String monthCode;
    private String seasonCode;
    private String yearCode;

    public String getMonthCode() {
        return monthCode;
    }

    public String getSeasonCode() {
        return seasonCode;
    }

    public String getYearCode() {
        return yearCode;
    }

    public void setMonthCode(String monthCode) {
        this.monthCode = monthCode;
    }

    public void setSeasonCode(String seasonCode) {
        this.seasonCode = seasonCode;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    public ONV0301() {}

    /**
     * Copies the three arguments straight into the fields; nothing here checks them, and the empty
     * constructor leaves each one null.
     */
    public ONV0301(String monthCode, String seasonCode, String yearCode) {
        this.monthCode = monthCode;
        this.seasonCode = seasonCode;
        this.yearCode = yearCode;
    }
}
