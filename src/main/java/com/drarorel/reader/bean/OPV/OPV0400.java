/*
 * Holds the month, season and year product codes as one row of the VIP purchase list, tagged with
 * layout item_opv_0400. It can be created empty and filled through the setters, or filled in one
 * step by the three-argument constructor.
 */
package com.drarorel.reader.bean.OPV;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_opv_0400)
public class OPV0400 extends OPV0000 {

    // 月度产品代码
    private String monthCode;
    // 季度产品代码
    private String seasonCode;
    // 年度产品代码
    private String yearCode;

    public String getMonthCode() {
        return monthCode;
    }

    public void setMonthCode(String monthCode) {
        this.monthCode = monthCode;
    }

    public String getSeasonCode() {
        return seasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        this.seasonCode = seasonCode;
    }

    public String getYearCode() {
        return yearCode;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    @Override
    public String toString() {
        return "OPV0400(monthCode=" + this.getMonthCode() + ", seasonCode=" + this.getSeasonCode()
                + ", yearCode=" + this.getYearCode() + ")";
    }

    public OPV0400() {
    }

    /**
     * Takes the codes in month, season, year order. Null arguments are stored as given.
     */
    public OPV0400(String monthCode, String seasonCode, String yearCode) {
        this.monthCode = monthCode;
        this.seasonCode = seasonCode;
        this.yearCode = yearCode;
    }
}
