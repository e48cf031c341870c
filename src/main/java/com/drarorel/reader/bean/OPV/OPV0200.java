/*
 * Holds everything one row of the VIP purchase list shows. It keeps three parallel groups of plan
 * fields (month, season and year), a group describing the currently selected plan, the coupon
 * details and a membership notice. Every field is plain state behind a matching getter and setter.
 * No method ties one field to another, so whoever fills the object must keep the select group in
 * step with one of the three plans and the coupon flag in step with the coupon fields. toString
 * reads every field back through its getter.
 */
package com.drarorel.reader.bean.OPV;

import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * VIP开通界面：月、季、年三种价格（价格、名称、描述等）及优惠券
 */
@ItemLayout(R.layout.item_opv_0200)
public class OPV0200 extends OPV0000 {
    // 月
    private int monthType;
    /**
     * Held as an int, like every price field in this class. No range check is made, so zero or
     * negative amounts are stored exactly as given.
     */
    private int monthPrice;                                                     // discount price
    private int monthOPrice;                                                    // origin price
    /**
     * An int with no named values in this class, so what each number means is decided by the code
     * that sets and reads it.
     */
    private int monthState;                                                     // 状态
    private String monthCode;
    private String monthName;
    private String monthTerm;                                                   // 有效期
    private String monthDesc;
    private String monthNotice;                                                 // 开通注意事项
    private String monthDiscount;                                               // 折扣显示值
    /**
     * An int rather than a boolean, so its encoding belongs to the callers. Nothing here stops
     * more than one of the month, season and year flags from being set at once.
     */
    private int monthDefaultSelected;                                           // 默认选中状态

    // 季
    private int seasonType;
    /**
     * Season counterpart of monthPrice. seasonOPrice next to it holds the undiscounted amount, and
     * no check ties the two together.
     */
    private int seasonPrice;
    private int seasonOPrice;                                                   // origin price
    private int seasonState;                                                    // 状态
    private String seasonCode;
    private String seasonName;
    private String seasonTerm;                                                  // 有效期
    private String seasonDesc;
    private String seasonNotice;                                                // 开通注意事项
    private String seasonDiscount;                                              // 折扣显示值
    private int seasonDefaultSelected;                                          // 默认选中状态

    // 年
    private int yearType;
    /**
     * Year counterpart of monthPrice. As with the other plans, the class never compares it with
     * yearOPrice.
     */
    private int yearPrice;
    private int yearOPrice;
    private int yearState;                                                      // 状态
    private String yearCode;
    private String yearName;
    private String yearTerm;                                                    // 有效期
    private String yearDesc;
    private String yearNotice;                                                  // 开通注意事项
    private String yearDiscount;                                                // 折扣显示值
    private int yearDefaultSelected;                                            // 默认选中状态

    // 选中项
    private String selectCode;
    /**
     * Together with selectCode, selectName, selectType and selectPrice, this describes the chosen
     * plan. Each of the five has its own setter, so switching plans means updating all of them;
     * otherwise the row mixes values from two plans.
     */
    private String selectTerm;
    private String selectName;
    private int selectType;
    private int selectPrice;

    // 优惠券
    private int couponPrice;                                                    // 优惠券价格
    private String couponCode;                                                  // 优惠券代码
    /**
     * A long, unlike the other numeric fields. Its unit and starting point are not fixed by this
     * class.
     */
    private long couponValidity;                                                // 有效期
    /**
     * Stored separately from couponCode, couponPrice and coupons. It is never derived from them,
     * so it reads false until setHaveCoupon is called, even if coupon data is present.
     */
    private boolean isHaveCoupon;                                               // 是否有优惠券
    private String couponUsableInfo;                                            // 优惠券适用说明
    // 会员注意事项
    private String openVipNotice;
    // 优惠卷列表
    private JSONArray coupons;

    /**
     * The month accessors from here on read and write their field directly, with no validation or
     * copying. The season, year, select and coupon groups that follow repeat the same pattern.
     */
    public int getMonthType() {
        return monthType;
    }

    public void setMonthType(int monthType) {
        this.monthType = monthType;
    }

    public int getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(int monthPrice) {
        this.monthPrice = monthPrice;
    }

    public int getMonthOPrice() {
        return monthOPrice;
    }

    public void setMonthOPrice(int monthOPrice) {
        this.monthOPrice = monthOPrice;
    }

    public int getMonthState() {
        return monthState;
    }

    public void setMonthState(int monthState) {
        this.monthState = monthState;
    }

    public String getMonthCode() {
        return monthCode;
    }

    public void setMonthCode(String monthCode) {
        this.monthCode = monthCode;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getMonthTerm() {
        return monthTerm;
    }

    public void setMonthTerm(String monthTerm) {
        this.monthTerm = monthTerm;
    }

    public String getMonthDesc() {
        return monthDesc;
    }

    public void setMonthDesc(String monthDesc) {
        this.monthDesc = monthDesc;
    }

    public String getMonthNotice() {
        return monthNotice;
    }

    public void setMonthNotice(String monthNotice) {
        this.monthNotice = monthNotice;
    }

    public String getMonthDiscount() {
        return monthDiscount;
    }

    public void setMonthDiscount(String monthDiscount) {
        this.monthDiscount = monthDiscount;
    }

    public int getMonthDefaultSelected() {
        return monthDefaultSelected;
    }

    public void setMonthDefaultSelected(int monthDefaultSelected) {
        this.monthDefaultSelected = monthDefaultSelected;
    }

    public int getSeasonType() {
        return seasonType;
    }

    public void setSeasonType(int seasonType) {
        this.seasonType = seasonType;
    }

    public int getSeasonPrice() {
        return seasonPrice;
    }

    public void setSeasonPrice(int seasonPrice) {
        this.seasonPrice = seasonPrice;
    }

    public int getSeasonOPrice() {
        return seasonOPrice;
    }

    public void setSeasonOPrice(int seasonOPrice) {
        this.seasonOPrice = seasonOPrice;
    }

    public int getSeasonState() {
        return seasonState;
    }

    public void setSeasonState(int seasonState) {
        this.seasonState = seasonState;
    }

    public String getSeasonCode() {
        return seasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        this.seasonCode = seasonCode;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getSeasonTerm() {
        return seasonTerm;
    }

    public void setSeasonTerm(String seasonTerm) {
        this.seasonTerm = seasonTerm;
    }

    public String getSeasonDesc() {
        return seasonDesc;
    }

    public void setSeasonDesc(String seasonDesc) {
        this.seasonDesc = seasonDesc;
    }

    public String getSeasonNotice() {
        return seasonNotice;
    }

    public void setSeasonNotice(String seasonNotice) {
        this.seasonNotice = seasonNotice;
    }

    public String getSeasonDiscount() {
        return seasonDiscount;
    }

    public void setSeasonDiscount(String seasonDiscount) {
        this.seasonDiscount = seasonDiscount;
    }

    public int getSeasonDefaultSelected() {
        return seasonDefaultSelected;
    }

    public void setSeasonDefaultSelected(int seasonDefaultSelected) {
        this.seasonDefaultSelected = seasonDefaultSelected;
    }

    public int getYearType() {
        return yearType;
    }

    public void setYearType(int yearType) {
        this.yearType = yearType;
    }

    public int getYearPrice() {
        return yearPrice;
    }

    public void setYearPrice(int yearPrice) {
        this.yearPrice = yearPrice;
    }

    public int getYearOPrice() {
        return yearOPrice;
    }

    public void setYearOPrice(int yearOPrice) {
        this.yearOPrice = yearOPrice;
    }

    public int getYearState() {
        return yearState;
    }

    public void setYearState(int yearState) {
        this.yearState = yearState;
    }

    public String getYearCode() {
        return yearCode;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public String getYearTerm() {
        return yearTerm;
    }

    public void setYearTerm(String yearTerm) {
        this.yearTerm = yearTerm;
    }

    public String getYearDesc() {
        return yearDesc;
    }

    public void setYearDesc(String yearDesc) {
        this.yearDesc = yearDesc;
    }

    public String getYearNotice() {
        return yearNotice;
    }

    public void setYearNotice(String yearNotice) {
        this.yearNotice = yearNotice;
    }

    public String getYearDiscount() {
        return yearDiscount;
    }

    public void setYearDiscount(String yearDiscount) {
        this.yearDiscount = yearDiscount;
    }

    public int getYearDefaultSelected() {
        return yearDefaultSelected;
    }

    public void setYearDefaultSelected(int yearDefaultSelected) {
        this.yearDefaultSelected = yearDefaultSelected;
    }

    /**
     * Returns whatever code was last set. It stays null until a caller copies one plan's code into
     * the selection.
     */
    public String getSelectCode() {
        return selectCode;
    }

    public void setSelectCode(String selectCode) {
        this.selectCode = selectCode;
    }

    public String getSelectTerm() {
        return selectTerm;
    }

    public void setSelectTerm(String selectTerm) {
        this.selectTerm = selectTerm;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public int getSelectPrice() {
        return selectPrice;
    }

    public void setSelectPrice(int selectPrice) {
        this.selectPrice = selectPrice;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Returns the raw long exactly as set. Any comparison with the current time has to be done by
     * the caller.
     */
    public long getCouponValidity() {
        return couponValidity;
    }

    public void setCouponValidity(long couponValidity) {
        this.couponValidity = couponValidity;
    }

    /**
     * By JavaBean naming, this getter and setHaveCoupon describe a property called haveCoupon, not
     * isHaveCoupon. That name is what any reflection-based mapper will look for.
     */
    public boolean isHaveCoupon() {
        return isHaveCoupon;
    }

    /**
     * Writes the boolean field directly. Calling it does not clear or fill any of the other coupon
     * fields.
     */
    public void setHaveCoupon(boolean haveCoupon) {
        isHaveCoupon = haveCoupon;
    }

    public String getCouponUsableInfo() {
        return couponUsableInfo;
    }

    public void setCouponUsableInfo(String couponUsableInfo) {
        this.couponUsableInfo = couponUsableInfo;
    }

    public String getOpenVipNotice() {
        return openVipNotice;
    }

    public void setOpenVipNotice(String openVipNotice) {
        this.openVipNotice = openVipNotice;
    }

    /**
     * Returns the stored JSONArray reference itself, so changes made to the returned array also
     * change this object's coupon list.
     */
    public JSONArray getCoupons() {
        return coupons;
    }

    /**
     * Keeps the passed array by reference and accepts null. Later edits to the caller's array
     * therefore show up here.
     */
    public void setCoupons(JSONArray coupons) {
        this.coupons = coupons;
    }

    @Override
    public String toString() {
        // Concatenates every field through its getter. The plan groups come in declaration order,
        // but the select group is printed as name, code, term, type, price. Null strings print as
        // "null", and coupons prints through the array's own toString.
        return "OPV0200(monthType=" + this.getMonthType() + ", monthPrice=" + this.getMonthPrice()
                + ", monthOPrice=" + this.getMonthOPrice() + ", monthState=" + this.getMonthState()
                + ", monthCode=" + this.getMonthCode() + ", monthName=" + this.getMonthName()
                + ", monthTerm=" + this.getMonthTerm() + ", monthDesc=" + this.getMonthDesc()
                + ", monthNotice=" + this.getMonthNotice() + ", monthDiscount=" + this.getMonthDiscount()  + ", monthDefaultSelected=" + this.getMonthDefaultSelected()
                + ", seasonType=" + this.getSeasonType() + ", seasonPrice=" + this.getSeasonPrice()
                + ", seasonOPrice=" + this.getSeasonOPrice() + ", seasonState=" + this.getSeasonState()
                + ", seasonCode=" + this.getSeasonCode() + ", seasonName=" + this.getSeasonName()
                + ", seasonTerm=" + this.getSeasonTerm() + ", seasonDesc=" + this.getSeasonDesc()
                + ", seasonNotice=" + this.getSeasonNotice() + ", seasonDiscount=" + this.getSeasonDiscount() + ", seasonDefaultSelected=" + this.getSeasonDefaultSelected()
                + ", yearType=" + this.getYearType() + ", yearPrice=" + this.getYearPrice()
                + ", yearOPrice=" + this.getYearOPrice() + ", yearState=" + this.getYearState()
                + ", yearCode=" + this.getYearCode() + ", yearName=" + this.getYearName()
                + ", yearTerm=" + this.getYearTerm() + ", yearDesc=" + this.getYearDesc()
                + ", yearNotice=" + this.getYearNotice() + ", yearDiscount=" + this.getYearDiscount() + ", yearDefaultSelected=" + this.getYearDefaultSelected()
                + ", selectName=" + this.getSelectName() + ", selectCode=" + this.getSelectCode()
                + ", selectTerm=" + this.getSelectTerm() + ", selectType=" + this.getSelectType()
                + ", selectPrice=" + this.getSelectPrice() + ", couponPrice=" + this.getCouponPrice()
                + ", couponCode=" + this.getCouponCode() + ", couponValidity=" + this.getCouponValidity()
                + ", isHaveCoupon=" + this.isHaveCoupon() + ", couponUsableInfo=" + this.getCouponUsableInfo()
                + ", openVipNotice=" + this.getOpenVipNotice() + ", coupons=" + this.getCoupons()
                + ")";
    }
}
