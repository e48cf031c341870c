/*
 * Holds one row of plan and fee data: for each of month, season and year it keeps a code, a name,
 * a term, a description, a notice, a discount text, a type, a state, a price, an OPrice and a
 * DefaultSelected int, plus a select group, coupon fields and openVipNotice. Every field is
 * written only through its own setter and read back unchanged through its getter. No method
 * derives one field from another. Until set, ints and the long read 0, the boolean reads false,
 * and strings and the coupon array read null.
 */
package com.drarorel.reader.bean.OSV;

import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * 费用信息
 */
@ItemLayout(R.layout.item_osv_0200)
public class OSV0200 extends OSV0000 {

    /**
     * The coupon values (code, price, validity, usable info, isHaveCoupon and the coupons array)
     * are independent fields, and nothing here checks that they agree with each other.
     */
    private String couponCode;
    /**
     * These codes are unrelated to OSV0300's fields of the same names, since each object keeps its
     * own values.
     */
    private String monthCode;
    private String seasonCode;
    private String yearCode;
    /**
     * The select group repeats a name, code, term, type and price in separate fields, and no
     * method copies a period's values into it. Changing the selection therefore means calling each
     * select setter.
     */
    private String selectName;
    private String selectCode;
    /**
     * Month, season and year each use the same five text fields. A new per-period field needs its
     * own getter, its setter and an entry in toString, or the log line will leave it out.
     */
    private String monthDiscount;
    private String monthTerm;
    private String monthName;
    private String monthDesc;
    private String monthNotice;
    private String seasonDiscount;
    private String seasonTerm;
    private String seasonName;
    private String seasonDesc;
    private String seasonNotice;
    private String yearDiscount;
    private String yearTerm;
    private String yearName;
    private String yearDesc;
    private String yearNotice;
    /**
     * selectTerm is declared apart from the other select strings, but toString prints it with
     * them, between selectCode and selectType.
     */
    private String selectTerm;
    private String couponUsableInfo;
    /**
     * Held as a fastjson JSONArray, so its entries are untyped JSON values that this class never
     * reads or checks.
     */
    private JSONArray coupons;

    /**
     * Stored as an int rather than a boolean. This class defines no values for it, so the code
     * that reads it decides what counts as selected.
     */
    private int monthDefaultSelected;
    private int seasonDefaultSelected;
    private int yearDefaultSelected;
    private int couponPrice;
    /**
     * Type and state codes are plain ints with no constants or range checks here, so any value a
     * setter receives is kept as it is.
     */
    private int monthType;
    private int seasonType;
    private int yearType;
    private int selectType;
    private int monthState;
    private int seasonState;
    private int yearState;
    /**
     * Prices have no unit or bounds checked here. A price of 0 cannot be told apart from an unset
     * one, because int fields start at 0.
     */
    private int monthPrice;
    private int seasonPrice;
    /**
     * OPrice sits beside each price, but this class never compares the two or computes a discount
     * from them.
     */
    private int monthOPrice;
    private int seasonOPrice;
    private int yearOPrice;
    private int yearPrice;
    private int selectPrice;
    /**
     * The only long field. An int passed to its setter widens without notice.
     */
    private long couponValidity;
    /**
     * The accessors are isHaveCoupon() and setHaveCoupon(), and under JavaBean naming that pair
     * forms a boolean property called haveCoupon, not isHaveCoupon.
     */
    private boolean isHaveCoupon;
    private String openVipNotice;

    // ---------------------------------------  getter

    public String getCouponCode() {
        return couponCode;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public String getCouponUsableInfo() {
        return couponUsableInfo;
    }

    public long getCouponValidity() {
        return couponValidity;
    }

    /**
     * Returns the stored array itself, not a copy, so adding or removing entries on the result
     * changes this object. It returns null until setCoupons is called.
     */
    public JSONArray getCoupons() {
        return coupons;
    }

    public String getMonthCode() {
        return monthCode;
    }

    public int getMonthDefaultSelected() {
        return monthDefaultSelected;
    }

    public String getMonthDesc() {
        return monthDesc;
    }

    public String getMonthDiscount() {
        return monthDiscount;
    }

    public String getMonthName() {
        return monthName;
    }

    public String getMonthNotice() {
        return monthNotice;
    }

    public int getMonthOPrice() {
        return monthOPrice;
    }

    public int getMonthPrice() {
        return monthPrice;
    }

    public int getMonthState() {
        return monthState;
    }

    public String getMonthTerm() {
        return monthTerm;
    }

    public int getMonthType() {
        return monthType;
    }

    public String getOpenVipNotice() {
        return openVipNotice;
    }

    public String getSeasonCode() {
        return seasonCode;
    }

    public int getSeasonDefaultSelected() {
        return seasonDefaultSelected;
    }

    public String getSeasonDesc() {
        return seasonDesc;
    }

    public String getSeasonDiscount() {
        return seasonDiscount;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getSeasonNotice() {
        return seasonNotice;
    }

    public int getSeasonOPrice() {
        return seasonOPrice;
    }

    public int getSeasonPrice() {
        return seasonPrice;
    }

    public int getSeasonState() {
        return seasonState;
    }

    public String getSeasonTerm() {
        return seasonTerm;
    }

    public int getSeasonType() {
        return seasonType;
    }

    public String getSelectCode() {
        return selectCode;
    }

    public String getSelectName() {
        return selectName;
    }

    public int getSelectPrice() {
        return selectPrice;
    }

    public String getSelectTerm() {
        return selectTerm;
    }

    public int getSelectType() {
        return selectType;
    }

    public String getYearCode() {
        return yearCode;
    }

    public int getYearDefaultSelected() {
        return yearDefaultSelected;
    }

    public String getYearDesc() {
        return yearDesc;
    }

    public String getYearDiscount() {
        return yearDiscount;
    }

    public String getYearName() {
        return yearName;
    }

    public String getYearNotice() {
        return yearNotice;
    }

    public int getYearOPrice() {
        return yearOPrice;
    }

    public int getYearPrice() {
        return yearPrice;
    }

    public int getYearState() {
        return yearState;
    }

    public String getYearTerm() {
        return yearTerm;
    }

    public int getYearType() {
        return yearType;
    }

    /**
     * Reads false until setHaveCoupon is called. Nothing links it to coupons, so true can sit
     * beside an empty or null array.
     */
    public boolean isHaveCoupon() {
        return isHaveCoupon;
    }

    // ---------------------------------------  setter
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponUsableInfo(String couponUsableInfo) {
        this.couponUsableInfo = couponUsableInfo;
    }

    public void setCouponValidity(long couponValidity) {
        this.couponValidity = couponValidity;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here.
     */
    public void setCoupons(JSONArray coupons) {
        this.coupons = coupons;
    }

    /**
     * The name drops the "is" prefix. Renaming it to setIsHaveCoupon would break the JavaBean pair
     * with isHaveCoupon().
     */
    public void setHaveCoupon(boolean haveCoupon) {
        isHaveCoupon = haveCoupon;
    }

    public void setMonthCode(String monthCode) {
        this.monthCode = monthCode;
    }

    public void setMonthDefaultSelected(int monthDefaultSelected) {
        this.monthDefaultSelected = monthDefaultSelected;
    }

    public void setMonthDesc(String monthDesc) {
        this.monthDesc = monthDesc;
    }

    public void setMonthDiscount(String monthDiscount) {
        this.monthDiscount = monthDiscount;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public void setMonthNotice(String monthNotice) {
        this.monthNotice = monthNotice;
    }

    public void setMonthOPrice(int monthOPrice) {
        this.monthOPrice = monthOPrice;
    }

    public void setMonthPrice(int monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setMonthState(int monthState) {
        this.monthState = monthState;
    }

    public void setMonthTerm(String monthTerm) {
        this.monthTerm = monthTerm;
    }

    public void setMonthType(int monthType) {
        this.monthType = monthType;
    }

    public void setOpenVipNotice(String openVipNotice) {
        this.openVipNotice = openVipNotice;
    }

    public void setSeasonCode(String seasonCode) {
        this.seasonCode = seasonCode;
    }

    public void setSeasonDefaultSelected(int seasonDefaultSelected) {
        this.seasonDefaultSelected = seasonDefaultSelected;
    }

    public void setSeasonDesc(String seasonDesc) {
        this.seasonDesc = seasonDesc;
    }

    public void setSeasonDiscount(String seasonDiscount) {
        this.seasonDiscount = seasonDiscount;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeasonNotice(String seasonNotice) {
        this.seasonNotice = seasonNotice;
    }

    public void setSeasonOPrice(int seasonOPrice) {
        this.seasonOPrice = seasonOPrice;
    }

    public void setSeasonPrice(int seasonPrice) {
        this.seasonPrice = seasonPrice;
    }

    public void setSeasonState(int seasonState) {
        this.seasonState = seasonState;
    }

    public void setSeasonTerm(String seasonTerm) {
        this.seasonTerm = seasonTerm;
    }

    public void setSeasonType(int seasonType) {
        this.seasonType = seasonType;
    }

    public void setSelectCode(String selectCode) {
        this.selectCode = selectCode;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public void setSelectPrice(int selectPrice) {
        this.selectPrice = selectPrice;
    }

    public void setSelectTerm(String selectTerm) {
        this.selectTerm = selectTerm;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    public void setYearDefaultSelected(int yearDefaultSelected) {
        this.yearDefaultSelected = yearDefaultSelected;
    }

    public void setYearDesc(String yearDesc) {
        this.yearDesc = yearDesc;
    }

    public void setYearDiscount(String yearDiscount) {
        this.yearDiscount = yearDiscount;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public void setYearNotice(String yearNotice) {
        this.yearNotice = yearNotice;
    }

    public void setYearOPrice(int yearOPrice) {
        this.yearOPrice = yearOPrice;
    }

    public void setYearPrice(int yearPrice) {
        this.yearPrice = yearPrice;
    }

    public void setYearState(int yearState) {
        this.yearState = yearState;
    }

    public void setYearTerm(String yearTerm) {
        this.yearTerm = yearTerm;
    }

    public void setYearType(int yearType) {
        this.yearType = yearType;
    }

    /**
     * Builds a one-line dump from the getters rather than the fields, in month, season, year,
     * select, coupon and notice order. A subclass that overrides a getter therefore changes this
     * output as well.
     */
    @Override
    public String toString() {
        // Concatenation turns a null reference into the text null instead of throwing. For
        // example, a fresh instance prints monthType=0, monthCode=null, isHaveCoupon=false and
        // coupons=null.
        return "OSV0200(monthType=" + getMonthType() + ", monthPrice=" + getMonthPrice() + ", monthOPrice=" + getMonthOPrice() + ", monthState=" + getMonthState() + ", monthCode=" + getMonthCode() + ", monthName=" + getMonthName() + ", monthTerm=" + getMonthTerm() + ", monthDesc=" + getMonthDesc() + ", monthNotice=" + getMonthNotice() + ", monthDiscount=" + getMonthDiscount() + ", monthDefaultSelected=" + getMonthDefaultSelected() + ", seasonType=" + getSeasonType() + ", seasonPrice=" + getSeasonPrice() + ", seasonOPrice=" + getSeasonOPrice() + ", seasonState=" + getSeasonState() + ", seasonCode=" + getSeasonCode() + ", seasonName=" + getSeasonName() + ", seasonTerm=" + getSeasonTerm() + ", seasonDesc=" + getSeasonDesc() + ", seasonNotice=" + getSeasonNotice() + ", seasonDiscount=" + getSeasonDiscount() + ", seasonDefaultSelected=" + getSeasonDefaultSelected() + ", yearType=" + getYearType() + ", yearPrice=" + getYearPrice() + ", yearOPrice=" + getYearOPrice() + ", yearState=" + getYearState() + ", yearCode=" + getYearCode() + ", yearName=" + getYearName() + ", yearTerm=" + getYearTerm() + ", yearDesc=" + getYearDesc() + ", yearNotice=" + getYearNotice() + ", yearDiscount=" + getYearDiscount() + ", yearDefaultSelected=" + getYearDefaultSelected() + ", selectName=" + getSelectName() + ", selectCode=" + getSelectCode() + ", selectTerm=" + getSelectTerm() + ", selectType=" + getSelectType() + ", selectPrice=" + getSelectPrice() + ", couponPrice=" + getCouponPrice() + ", couponCode=" + getCouponCode() + ", couponValidity=" + getCouponValidity() + ", isHaveCoupon=" + isHaveCoupon() + ", couponUsableInfo=" + getCouponUsableInfo() + ", openVipNotice=" + getOpenVipNotice() + ", coupons=" + getCoupons() + ")";
    }
}
