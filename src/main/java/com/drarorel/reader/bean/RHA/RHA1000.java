/*
 * List item tied to a layout resource for a single entry rather than a list, holding nine String
 * fields with getters and setters.
 */
package com.drarorel.reader.bean.RHA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_rha_1000)
public class RHA1000 extends RHA0000 {

    /**
     * Shares JouBean's seven fields under the same names and adds organizers and periodName. It
     * does not extend JouBean, so converting between the two means copying each field, and all
     * fields start null because only the implicit constructor exists.
     */
    private String name;
    private String cateID;
    private String code;
    private String cover;
    private String thName;
    /**
     * period and periodName are separate fields with no code linking them, so setting one leaves
     * the other unchanged.
     */
    private String period;
    private String organizers;
    private String periodName;
    private String year;

    public String getCateID() {
        return cateID;
    }

    public String getCode() {
        return code;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getOrganizers() {
        return organizers;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getThName() {
        return thName;
    }

    public String getYear() {
        return year;
    }

    public void setCateID(String cateID) {
        this.cateID = cateID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizers(String organizers) {
        this.organizers = organizers;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
