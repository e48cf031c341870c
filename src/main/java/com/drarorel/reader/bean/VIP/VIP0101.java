/*
 * Holds five strings (name, type, code, start time and expire time) and serves as the element type
 * of VIP0001's list. It is Parcelable with a matching write and read order. The time fields stay
 * raw strings, and no parsing or checking happens here.
 */
package com.drarorel.reader.bean.VIP;

import android.os.Parcel;
import android.os.Parcelable;

public class VIP0101 implements Parcelable {

    private String vipName;
    private String vipType;
    private String vipCode;
    private String startTime;
    private String expireTime;

    public VIP0101() {
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVipCode() {
        return vipCode;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipType() {
        return vipType;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    @Override
    public int describeContents() {
        // Zero means there are no file descriptors to flag.
        return 0;
    }

    /**
     * Writes vipName, vipType, vipCode, startTime and expireTime in that order. All five are
     * strings, so swapping two writes would not fail; it would quietly swap the values on the
     * reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vipName);
        dest.writeString(this.vipType);
        dest.writeString(this.vipCode);
        dest.writeString(this.startTime);
        dest.writeString(this.expireTime);
    }


    public VIP0101(String vipName, String vipType, String vipCode, String startTime, String expireTime) {
        this.vipName = vipName;
        this.vipType = vipType;
        this.vipCode = vipCode;
        this.startTime = startTime;
        this.expireTime = expireTime;
    }

    /**
     * Must read the strings in the same order writeToParcel writes them. Null strings come back as
     * null.
     */
    public VIP0101(Parcel in) {
        this.vipName = in.readString();
        this.vipType = in.readString();
        this.vipCode = in.readString();
        this.startTime = in.readString();
        this.expireTime = in.readString();
    }

    /**
     * Used by Parcel.readArrayList in VIP0001 to rebuild each element.
     */
    public static final Parcelable.Creator<VIP0101> CREATOR = new Parcelable.Creator<VIP0101>() {
        @Override
        public VIP0101 createFromParcel(Parcel source) {
            return new VIP0101(source);
        }

        @Override
        public VIP0101[] newArray(int size) {
            return new VIP0101[size];
        }
    };
}
