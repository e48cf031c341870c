/*
 * Describes one magazine row for the item_hru_0200 layout: seven text fields (code, name, latest
 * period, period, publication type, publisher, subject) and seven boolean flags. Its one
 * conversion, toJCU0100, builds a JCU0100 from the code, name and type, and splits LatestPeriod
 * into a year and a month with AppUtils; the other fields are left behind. Everything else is
 * plain storage, read through getters (the booleans use the is prefix) and written through
 * setters.
 */
package com.drarorel.reader.bean.HRU;

import app.util.AppUtils;

import util.StringUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_hru_0200)
public class HRU0200 extends HRU0000 {

    private String MagazineCode;
    private String MagazineName;
    /**
     * LatestPeriod is the only field whose content this class depends on. toJCU0100 passes it to
     * AppUtils.yearPart and AppUtils.monthPart, so its format must suit those helpers. Period is
     * not used in that conversion.
     */
    private String LatestPeriod;
    private String Period;
    private String PublicationType;
    private String MagazinePublisher;
    private String Subject;
    /**
     * Seven primitive flags. With the no-arg constructor they all start false, so an unset flag
     * cannot be told apart from one set to false.
     */
    private boolean NetFirst;
    private boolean Exclusive;
    private boolean Priority;
    private boolean Awards;
    private boolean CSCORE;
    private boolean CSSCI;
    private boolean CSEI;

    /**
     * Takes seven strings followed by seven booleans, in field order. Since the booleans share a
     * type, passing, say, CSSCI where CSCORE belongs still compiles, so callers must keep this
     * order.
     */
    public HRU0200(String MagazineCode, String MagazineName, String LatestPeriod,
                   String Period, String PublicationType, String MagazinePublisher,
                   String Subject, boolean NetFirst, boolean Exclusive, boolean Priority,
                   boolean Awards, boolean CSCORE, boolean CSSCI, boolean CSEI) {
        this.MagazineCode = MagazineCode;
        this.MagazineName = MagazineName;
        this.LatestPeriod = LatestPeriod;
        this.Period = Period;
        this.PublicationType = PublicationType;
        this.MagazinePublisher = MagazinePublisher;
        this.Subject = Subject;
        this.NetFirst = NetFirst;
        this.Exclusive = Exclusive;
        this.Priority = Priority;
        this.Awards = Awards;
        this.CSCORE = CSCORE;
        this.CSSCI = CSSCI;
        this.CSEI = CSEI;
    }

    public String getLatestPeriod() {
        return LatestPeriod;
    }

    public String getMagazineCode() {
        return MagazineCode;
    }

    public String getMagazineName() {
        return MagazineName;
    }

    public String getMagazinePublisher() {
        return MagazinePublisher;
    }

    public String getPeriod() {
        return Period;
    }

    public String getPublicationType() {
        return PublicationType;
    }

    public String getSubject() {
        return Subject;
    }

    public boolean isAwards() {
        return Awards;
    }

    public boolean isCSCORE() {
        return CSCORE;
    }

    public boolean isCSEI() {
        return CSEI;
    }

    public boolean isCSSCI() {
        return CSSCI;
    }

    public boolean isExclusive() {
        return Exclusive;
    }

    public boolean isNetFirst() {
        return NetFirst;
    }

    public boolean isPriority() {
        return Priority;
    }

    public void setAwards(boolean Awards) {
        this.Awards = Awards;
    }

    public void setCSCORE(boolean CSCORE) {
        this.CSCORE = CSCORE;
    }

    public void setCSEI(boolean CSEI) {
        this.CSEI = CSEI;
    }

    public void setCSSCI(boolean CSSCI) {
        this.CSSCI = CSSCI;
    }

    public void setExclusive(boolean Exclusive) {
        this.Exclusive = Exclusive;
    }

    public void setLatestPeriod(String LatestPeriod) {
        this.LatestPeriod = LatestPeriod;
    }

    public void setMagazineCode(String MagazineCode) {
        this.MagazineCode = MagazineCode;
    }

    public void setMagazineName(String MagazineName) {
        this.MagazineName = MagazineName;
    }

    public void setMagazinePublisher(String MagazinePublisher) {
        this.MagazinePublisher = MagazinePublisher;
    }

    public void setNetFirst(boolean NetFirst) {
        this.NetFirst = NetFirst;
    }

    public void setPeriod(String Period) {
        this.Period = Period;
    }

    public void setPriority(boolean Priority) {
        this.Priority = Priority;
    }

    public void setPublicationType(String PublicationType) {
        this.PublicationType = PublicationType;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    /**
     * Creates a fresh JCU0100 on each call and sets code, name and type straight from
     * MagazineCode, MagazineName and PublicationType. Year and month both come from LatestPeriod,
     * through AppUtils.yearPart and AppUtils.monthPart respectively; if LatestPeriod is null, what
     * those helpers return or throw decides the outcome. MagazinePublisher, Subject, Period and
     * all seven flags are not copied.
     */
    public JCU0100 toJCU0100() {
        JCU0100 jcu0100Item = new JCU0100();
        jcu0100Item.setCode(MagazineCode);
        jcu0100Item.setName(MagazineName);
        jcu0100Item.setType(PublicationType);
        jcu0100Item.setYear(AppUtils.yearPart(LatestPeriod));
        jcu0100Item.setMonth(AppUtils.monthPart(LatestPeriod));
        return jcu0100Item;
    }

    /**
     * Lists the fields in declaration order, reading the booleans through their is getters.
     */
    @Override
    public String toString() {
        return StringUtil.newBuilder("HRU0200(MagazineCode=").append(getMagazineCode())
                .append(", MagazineName=").append(getMagazineName())
                .append(", LatestPeriod=").append(getLatestPeriod())
                .append(", Period=").append(getPeriod())
                .append(", PublicationType=").append(getPublicationType())
                .append(", MagazinePublisher=").append(getMagazinePublisher())
                .append(", Subject=").append(getSubject())
                .append(", NetFirst=").append(isNetFirst())
                .append(", Exclusive=").append(isExclusive())
                .append(", Priority=").append(isPriority())
                .append(", Awards=").append(isAwards())
                .append(", CSCORE=").append(isCSCORE())
                .append(", CSSCI=").append(isCSSCI())
                .append(", CSEI=").append(isCSEI())
                .append(")")
                .toString();
    }

    public HRU0200() {
    }
}
