/*
 * Carries one publication's catalog record as strings (code, name, publisher, period, place,
 * language, index flags, latest period and display markers) plus a numeric update time, and
 * converts it into two other bean types. toJCD0800 copies the descriptive fields into a JCD0800,
 * while toJCU0100 builds a catalog node whose year, month and day are split out of LatestPeriod by
 * AppUtils. The equals method compares records by LatestPeriod alone.
 */
package com.drarorel.reader.bean.TEM;

import com.drarorel.reader.bean.JCD.JCD0800;
import com.drarorel.reader.bean.JCU.JCU0100;

import java.io.Serializable;

import app.util.AppUtils;

public class PressBean implements Serializable {

    private String Code;
    private String Name;
    private String Publisher;
    private String PublicationType;
    private String Period;
    private String Place;
    private String Language;
    private String LatestPeriod;
    private String Exclusive;
    private String Priority;
    private String Core;
    private String Sci;
    private String CSSci;
    private String Ei;

    private String Awards;
    private String Grade;
    private String IsTop;
    private String IsNew;
    private String NetFirst;

    /**
     * Stays at 0 unless set, and neither conversion method copies it.
     */
    private long UpdateTime;

    public PressBean() {
    }

    /**
     * Sets only the code, name and type fields, leaving every other String null and UpdateTime at
     * 0. A later toJCU0100 call then hands a null LatestPeriod to AppUtils.
     */
    public PressBean(String Code, String Name, String PublicationType) {
        super();
        this.Code = Code;
        this.Name = Name;
        this.PublicationType = PublicationType;
    }

    /**
     * Overloads rather than overrides Object.equals, so it runs only when the argument's static
     * type is PressBean, and callers of equals(Object) still get identity comparison. Two beans
     * with the same LatestPeriod are equal even if their codes differ. This bean's LatestPeriod
     * must be non-null.
     */
    public boolean equals(PressBean other) {
        return this.LatestPeriod.equals(other.getLatestPeriod());
    }

    public String getAwards() {
        return Awards;
    }

    public String getCSSci() {
        return CSSci;
    }

    public String getCode() {
        return Code;
    }

    public String getCore() {
        return Core;
    }

    public String getEi() {
        return Ei;
    }

    public String getExclusive() {
        return Exclusive;
    }

    public String getGrade() {
        return Grade;
    }

    public String getIsNew() {
        return IsNew;
    }

    public String getIsTop() {
        return IsTop;
    }

    public String getLanguage() {
        return Language;
    }

    public String getLatestPeriod() {
        return LatestPeriod;
    }

    public String getName() {
        return Name;
    }

    public String getNetFirst() {
        return NetFirst;
    }

    public String getPeriod() {
        return Period;
    }

    public String getPlace() {
        return Place;
    }

    public String getPriority() {
        return Priority;
    }

    public String getPublicationType() {
        return PublicationType;
    }

    public String getPublisher() {
        return Publisher;
    }

    public String getSci() {
        return Sci;
    }

    public long getUpdateTime() {
        return UpdateTime;
    }

    public void setAwards(String Awards) {
        this.Awards = Awards;
    }

    public void setCSSci(String CSSci) {
        this.CSSci = CSSci;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setCore(String Core) {
        this.Core = Core;
    }

    public void setEi(String Ei) {
        this.Ei = Ei;
    }

    public void setExclusive(String Exclusive) {
        this.Exclusive = Exclusive;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public void setIsNew(String IsNew) {
        this.IsNew = IsNew;
    }

    public void setIsTop(String IsTop) {
        this.IsTop = IsTop;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    public void setLatestPeriod(String LatestPeriod) {
        this.LatestPeriod = LatestPeriod;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNetFirst(String NetFirst) {
        this.NetFirst = NetFirst;
    }

    public void setPeriod(String Period) {
        this.Period = Period;
    }

    public void setPlace(String Place) {
        this.Place = Place;
    }

    public void setPriority(String Priority) {
        this.Priority = Priority;
    }

    public void setPublicationType(String PublicationType) {
        this.PublicationType = PublicationType;
    }

    public void setPublisher(String Publisher) {
        this.Publisher = Publisher;
    }

    public void setSci(String Sci) {
        this.Sci = Sci;
    }

    public void setUpdateTime(long UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    /**
     * Copies seventeen fields one to one into a new JCD0800. IsTop, IsNew and UpdateTime are not
     * carried over.
     */
    public JCD0800 toJCD0800() {
        JCD0800 jcd = new JCD0800();
        jcd.setCode(this.Code);
        jcd.setName(this.Name);
        jcd.setPublisher(this.Publisher);
        jcd.setPeriod(this.Period);
        jcd.setPlace(this.Place);
        jcd.setLanguage(this.Language);
        jcd.setExclusive(this.Exclusive);
        jcd.setPriority(this.Priority);
        jcd.setCore(this.Core);
        jcd.setSci(this.Sci);
        jcd.setCSSci(this.CSSci);
        jcd.setEi(this.Ei);
        jcd.setAwards(this.Awards);
        jcd.setNetFirst(this.NetFirst);
        jcd.setPublicationType(this.PublicationType);
        jcd.setLatestPeriod(this.LatestPeriod);
        jcd.setGrade(this.Grade);
        return jcd;
    }

    /**
     * Reads LatestPeriod once and passes that same string to the three AppUtils helpers, so the
     * node's year, month and day all come from one value. PublicationType is stored as the node's
     * type.
     */
    public JCU0100 toJCU0100() {
        JCU0100 catalogNode = new JCU0100();
        String latestPeriod = getLatestPeriod();
        catalogNode.setCode(getCode());
        catalogNode.setName(getName());
        catalogNode.setType(getPublicationType());
        catalogNode.setYear(AppUtils.yearPart(latestPeriod));
        catalogNode.setMonth(AppUtils.monthPart(latestPeriod));
        catalogNode.setDay(AppUtils.extractDayPart(latestPeriod));
        return catalogNode;
    }
}
