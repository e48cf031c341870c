/*
 * One magazine record kept as a list item: code, name, publisher, period, place, language, the
 * Exclusive, Priority, Core, Sci, CSSci, Ei, Awards and NetFirst values, publication type, latest
 * period and grade, all as strings. It is filled either by the long constructor or by fastjson
 * through the setters, and two of those setters are bound to differently named JSON keys.
 * toJCU0100 reduces the record to a JCU0100. It takes the type from PublicationType and splits
 * LatestPeriod into year, month and day through AppUtils.
 */
package com.drarorel.reader.bean.JCD;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import annotation.ItemLayout;

import app.util.AppUtils;

@ItemLayout(R.layout.item_jcd_0800)
public class JCD0800 extends JCD0000 {
    private String Code;
    private String Name;
    private String Publisher;
    private String Period;
    private String Place;
    private String Language;
    private String Exclusive;
    private String Priority;
    private String Core;
    private String Sci;
    private String CSSci;
    private String Ei;
    private String Awards;
    private String NetFirst;
    private String PublicationType;
    private String LatestPeriod;
    private String Grade;

    /**
     * When fastjson reads JSON, the key MagazineCode reaches Code through this setter. getCode
     * carries no JSONField, so the names used for reading and for writing can differ.
     */
    @JSONField(name = "MagazineCode")
    public void setCode(String code) {
        Code = code;
    }

    /**
     * Same kind of mapping: the JSON key MagazineName fills Name.
     */
    @JSONField(name = "MagazineName")
    public void setName(String name) {
        Name = name;
    }

    public void setPublisher(String publisher) {
        Publisher = publisher;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public void setExclusive(String exclusive) {
        Exclusive = exclusive;
    }

    public void setPriority(String priority) {
        Priority = priority;
    }

    public void setCore(String core) {
        Core = core;
    }

    public void setSci(String sci) {
        Sci = sci;
    }

    public void setCSSci(String CSSci) {
        this.CSSci = CSSci;
    }

    public void setEi(String ei) {
        Ei = ei;
    }

    public void setAwards(String awards) {
        Awards = awards;
    }

    public void setNetFirst(String netFirst) {
        NetFirst = netFirst;
    }

    public void setPublicationType(String publicationType) {
        PublicationType = publicationType;
    }

    public void setLatestPeriod(String latestPeriod) {
        LatestPeriod = latestPeriod;
    }

    public void setGrade(String grade) {
        Grade = grade;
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

    public JCD0800(){

    }
    /**
     * Seventeen string arguments, each assigned to the field of the same name in declaration
     * order. Because every argument is a String, a call with the wrong order still compiles and
     * silently fills the wrong fields.
     */
    public JCD0800(String Code,String Name,String Publisher,String Period,String Place,String Language,
                   String Exclusive,String Priority,String Core, String Sci, String CSSci, String Ei
                    ,String Awards,  String NetFirst, String PublicationType,
                   String LatestPeriod,String Grade){
        this.Code = Code;
        this.Name = Name;
        this.Publisher = Publisher;
        this.Period = Period;
        this.Place = Place;
        this.Language = Language;
        this.Exclusive = Exclusive;
        this.Priority = Priority;
        this.Core = Core;
        this.Sci = Sci;
        this.CSSci = CSSci;
        this.Ei = Ei;
        this.Awards = Awards;
        this.NetFirst = NetFirst;
        this.PublicationType = PublicationType;
        this.LatestPeriod = LatestPeriod;
        this.Grade = Grade;
    }

    /**
     * Only code, name, type and the date survive the conversion; publisher, grade and the
     * remaining values are dropped. The type comes from PublicationType. All three date parts are
     * derived from the single LatestPeriod string, so whatever the AppUtils helpers make of a null
     * or oddly formatted value affects year, month and day together.
     */
    public JCU0100 toJCU0100(){
        JCU0100 jcu = new JCU0100();
        jcu.setCode(this.Code);
        jcu.setName(this.Name);
        jcu.setType(this.PublicationType);
        jcu.setYear(AppUtils.yearPart(LatestPeriod));
        jcu.setMonth(AppUtils.monthPart(LatestPeriod));
        jcu.setDay(AppUtils.extractDayPart(LatestPeriod));
        return jcu;
    }

}
