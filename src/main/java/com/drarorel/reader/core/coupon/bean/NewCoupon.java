/*
 * Holds one coupon's fields as plain values, with a getter and setter for each and a toString that
 * prints them all. Nothing here validates, parses or converts, so the start and end times stay the
 * strings they were set to and the money and mutex fields stay raw ints.
 */
package com.drarorel.reader.core.coupon.bean;

import java.util.List;

public class NewCoupon {

    private String couponName;
    private String couponShowName;
    private int couponMoney;
    private String endTime;
    private String startTime;
    /**
     * The setter stores the given list reference and the getter returns that same object, so
     * changes a caller makes to it show through here; it is null until set.
     */
    private List<String> packageName;
    private int isMutex;

    public int getCouponMoney() {
        return couponMoney;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponShowName() {
        return couponShowName;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsMutex() {
        return isMutex;
    }

    public List<String> getPackageName() {
        return packageName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCouponMoney(int couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponShowName(String couponShowName) {
        this.couponShowName = couponShowName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsMutex(int isMutex) {
        this.isMutex = isMutex;
    }

    public void setPackageName(List<String> packageName) {
        this.packageName = packageName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Built from the getters by string concatenation, so a null name, time or list prints as
        // the word null.
        return "NewCoupon(" + "couponName=" + getCouponName() + ", " + "couponShowName="
                + getCouponShowName() + ", " + "couponMoney=" + getCouponMoney() + ", " + "endTime=" + getEndTime()
                + ", " + "startTime=" + getStartTime() + ", " + "packageName=" + getPackageName() + ", " + "isMutex="
                + getIsMutex() + ")";
    }

}
