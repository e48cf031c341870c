/*
 * Serializable bean of seven String fields with getters and setters, used as the list element type
 * of RHA0300 and RHA0400.
 */
package com.drarorel.reader.bean.RHA;

import java.io.Serializable;

/**
 * Every field starts null. No serialVersionUID is declared, so the computed default shifts when
 * fields are added or removed.
 */
public class JouBean implements Serializable {

    private String name;
    private String cateID;
    private String code;
    private String cover;
    private String thName;
    /**
     * period and year are Strings here, unlike the Object-typed period and year in RBI0000, so
     * values cannot pass between the two without conversion.
     */
    private String period;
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

    public String getPeriod() {
        return period;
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

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
