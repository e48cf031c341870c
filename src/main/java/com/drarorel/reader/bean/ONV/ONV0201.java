/*
 * Holds the values that one list item of layout item_onv_0201 shows: three groups of eleven fields
 * each, prefixed month, season and year, plus five select fields and seven coupon and notice
 * fields. Every field is private and is reached only through its own getter and setter, which
 * store and return values with no checks, conversion or link between fields. The class has no
 * constructor of its own, so ints start at 0, Strings and the JSONArray at null and the boolean at
 * false, and any field never set reads back that way. toString lists all of them in declaration
 * order.
 */
package com.drarorel.reader.bean.ONV;

import util.StringUtil;

import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * Ties this class to layout item_onv_0201 through ItemLayout; it extends ONV0001, but no member
 * here calls or reads anything inherited from it.
 */
@ItemLayout(R.layout.item_onv_0201)
public class ONV0201 extends ONV0001 {

    /**
     * The month group has eleven fields, and the season and year groups below repeat them one for
     * one in the same order, so a field added to one group needs its own getter, setter and
     * toString entry to match.
     */
    private int monthType;
    private int monthPrice;
    private int monthOPrice;
    private int monthState;
    private String monthCode;
    private String monthName;
    private String monthTerm;
    private String monthDesc;
    private String monthNotice;
    private String monthDiscount;
    private int monthDefaultSelected;

    /**
     * Same eleven fields and order as the month group, each with its own getter and setter and
     * nothing shared between the groups.
     */
    private int seasonType;
    private int seasonPrice;
    private int seasonOPrice;
    private int seasonState;
    private String seasonCode;
    private String seasonName;
    private String seasonTerm;
    private String seasonDesc;
    private String seasonNotice;
    private String seasonDiscount;
    private int seasonDefaultSelected;

    /**
     * Third copy of the same eleven-field layout, appended last of the three groups in toString.
     */
    private int yearType;
    private int yearPrice;
    private int yearOPrice;
    private int yearState;
    private String yearCode;
    private String yearName;
    private String yearTerm;
    private String yearDesc;
    private String yearNotice;
    private String yearDiscount;
    private int yearDefaultSelected;

    /**
     * Named like their group counterparts (name, code, term, type, price), but nothing in this
     * class copies a month, season or year value into them, so they change only through their own
     * setters.
     */
    private String selectName;
    private String selectCode;
    private String selectTerm;
    private int selectType;
    private int selectPrice;

    /**
     * isHaveCoupon, couponCode, couponPrice and coupons are each set on their own; no method here
     * derives one from another, so a caller that relies on isHaveCoupon matching coupons has to
     * set both itself.
     */
    private int couponPrice;
    private String couponCode;
    /**
     * Held as a long, unlike the int prices, and returned unchanged; this class does no date or
     * range check on it.
     */
    private long couponValidity;
    private boolean isHaveCoupon;
    private String couponUsableInfo;
    private String openVipNotice;
    /**
     * Held by reference: getCoupons returns the same JSONArray instance that setCoupons stored, so
     * changes made to it through either side show in this object.
     */
    private JSONArray coupons;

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

    public JSONArray getCoupons() {
        return coupons;
    }

    public String getMonthCode() {
        return monthCode;
    }

    /**
     * Returns the stored int as is; no code in this class keeps at most one of the three
     * DefaultSelected fields nonzero or checks its range.
     */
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

    /**
     * Both the Price and OPrice values are plain ints, with no unit conversion, rounding or
     * negative-value check anywhere in this class.
     */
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
     * Under JavaBeans naming, this getter and setHaveCoupon pair as a boolean property named
     * haveCoupon, even though the field itself is isHaveCoupon.
     */
    public boolean isHaveCoupon() {
        return isHaveCoupon;
    }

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

    public void setCoupons(JSONArray coupons) {
        this.coupons = coupons;
    }

    /**
     * Assigns the flag directly; turning it false does not clear couponCode, couponPrice or
     * coupons.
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
     * Builds a single line with every field of this class as name=value, joined by ", " and closed
     * by ")"; for example, with no setters called, the first appends add 0, then ", monthPrice=",
     * then 0, and each unset String adds the text null.
     */
    @Override
    public String toString() {
        // Every value is read through its getter rather than the field, so a subclass that
        // overrides a getter changes what is printed; super.toString() is never called, so nothing
        // held by ONV0001 appears.
        StringBuilder sb = StringUtil.newBuilder("ONV0201(monthType=");
        sb.append(getMonthType());
        sb.append(", monthPrice=");
        sb.append(getMonthPrice());
        sb.append(", monthOPrice=");
        sb.append(getMonthOPrice());
        sb.append(", monthState=");
        sb.append(getMonthState());
        sb.append(", monthCode=");
        sb.append(getMonthCode());
        sb.append(", monthName=");
        sb.append(getMonthName());
        sb.append(", monthTerm=");
        sb.append(getMonthTerm());
        sb.append(", monthDesc=");
        sb.append(getMonthDesc());
        sb.append(", monthNotice=");
        sb.append(getMonthNotice());
        sb.append(", monthDiscount=");
        sb.append(getMonthDiscount());
        sb.append(", monthDefaultSelected=");
        sb.append(getMonthDefaultSelected());
        sb.append(", seasonType=");
        sb.append(getSeasonType());
        sb.append(", seasonPrice=");
        sb.append(getSeasonPrice());
        sb.append(", seasonOPrice=");
        sb.append(getSeasonOPrice());
        sb.append(", seasonState=");
        sb.append(getSeasonState());
        sb.append(", seasonCode=");
        sb.append(getSeasonCode());
        sb.append(", seasonName=");
        sb.append(getSeasonName());
        sb.append(", seasonTerm=");
        sb.append(getSeasonTerm());
        sb.append(", seasonDesc=");
        sb.append(getSeasonDesc());
        sb.append(", seasonNotice=");
        sb.append(getSeasonNotice());
        sb.append(", seasonDiscount=");
        sb.append(getSeasonDiscount());
        sb.append(", seasonDefaultSelected=");
        sb.append(getSeasonDefaultSelected());
        sb.append(", yearType=");
        sb.append(getYearType());
        sb.append(", yearPrice=");
        sb.append(getYearPrice());
        sb.append(", yearOPrice=");
        sb.append(getYearOPrice());
        sb.append(", yearState=");
        sb.append(getYearState());
        sb.append(", yearCode=");
        sb.append(getYearCode());
        sb.append(", yearName=");
        sb.append(getYearName());
        sb.append(", yearTerm=");
        sb.append(getYearTerm());
        sb.append(", yearDesc=");
        sb.append(getYearDesc());
        sb.append(", yearNotice=");
        sb.append(getYearNotice());
        sb.append(", yearDiscount=");
        sb.append(getYearDiscount());
        sb.append(", yearDefaultSelected=");
        sb.append(getYearDefaultSelected());
        sb.append(", selectName=");
        sb.append(getSelectName());
        sb.append(", selectCode=");
        sb.append(getSelectCode());
        sb.append(", selectTerm=");
        sb.append(getSelectTerm());
        sb.append(", selectType=");
        sb.append(getSelectType());
        sb.append(", selectPrice=");
        sb.append(getSelectPrice());
        sb.append(", couponPrice=");
        sb.append(getCouponPrice());
        sb.append(", couponCode=");
        sb.append(getCouponCode());
        sb.append(", couponValidity=");
        sb.append(getCouponValidity());
        sb.append(", isHaveCoupon=");
        // StringBuilder.append(boolean) prints true or false here, and the label keeps the field
        // name isHaveCoupon rather than the property name.
        sb.append(isHaveCoupon());
        sb.append(", couponUsableInfo=");
        sb.append(getCouponUsableInfo());
        sb.append(", openVipNotice=");
        sb.append(getOpenVipNotice());
        sb.append(", coupons=");
        // append(Object) prints the JSONArray through its own toString, or null if setCoupons was
        // never called, so a long coupon list makes this string long.
        sb.append(getCoupons());
        // Closes the "(" that is part of the string passed to StringUtil.newBuilder.
        sb.append(")");
        return sb.toString();
    }
}
