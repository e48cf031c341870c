/*
 * Holds three code strings, month, season and year, for a list item tied to layout item_onv_0300,
 * set all at once by the three-argument constructor or one at a time through setters.
 */
package com.drarorel.reader.bean.ONV;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_onv_0300)
public class ONV0300 extends ONV0000 {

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

    public ONV0300() {}

    /**
     * Stores the arguments as given, with no null or empty check; the no-argument constructor
     * leaves all three codes null.
     */
    public ONV0300(String monthCode, String seasonCode, String yearCode) {
        this.monthCode = monthCode;
        this.seasonCode = seasonCode;
        this.yearCode = yearCode;
    }
}
