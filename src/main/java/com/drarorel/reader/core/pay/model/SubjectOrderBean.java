/*
 * Adds begin and end date strings to the press order fields; SubjectPayWrapBean prints them as the
 * package's time range.
 */
package com.drarorel.reader.core.pay.model;

public class SubjectOrderBean extends PressOrderBean{

    private String BeginDate;
    private String EndDate;

    public String getBeginDate() {
        return BeginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setBeginDate(String beginTime) {
        this.BeginDate = beginTime;
    }

    public void setEndDate(String endTime) {
        this.EndDate = endTime;
    }

}
