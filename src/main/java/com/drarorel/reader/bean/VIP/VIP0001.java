/*
 * Holds a status record made of three flags, three strings, a description and a list of VIP0101
 * entries, and makes it Parcelable so Android can pass it between components. writeToParcel and
 * the Parcel constructor must follow the same field order and types. The framework finds CREATOR
 * to rebuild an instance from a Parcel.
 */
package com.drarorel.reader.bean.VIP;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VIP0001 implements Parcelable {

    private String des;
    private boolean vip;
    private boolean login;
    private String vipType;
    private String vipCode;
    private String vipName;
    private boolean onceVip;
    /**
     * This list is written to and read from a Parcel after the other fields.
     */
    private List<VIP0101> vipList;

    public VIP0001() {
    }

    public String getDes() {
        return des;
    }

    public String getVipCode() {
        return vipCode;
    }

    public List<VIP0101> getVipList() {
        return vipList;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipType() {
        return vipType;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isOnceVip() {
        return onceVip;
    }

    public boolean isVip() {
        return vip;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setOnceVip(boolean onceVip) {
        this.onceVip = onceVip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipList(List<VIP0101> vipList) {
        this.vipList = vipList;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    @Override
    public int describeContents() {
        // Zero means none of the contents is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.des);
        // Each boolean takes one byte: 1 for true, 0 for false. The reader treats any nonzero byte
        // as true.
        dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.login ? (byte) 1 : (byte) 0);
        dest.writeString(this.vipType);
        dest.writeString(this.vipCode);
        dest.writeString(this.vipName);
        dest.writeByte(this.onceVip ? (byte) 1 : (byte) 0);
        // Parcel.writeList stores the size and then each element, so each VIP0101 goes through its
        // own writeToParcel. A null list is written as a null marker.
        dest.writeList(this.vipList);
    }


    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getVipList.
     */
    public VIP0001(String des, boolean vip, boolean login, String vipType, String vipCode, String vipName, boolean onceVip, List<VIP0101> vipList) {
        this.des = des;
        this.vip = vip;
        this.login = login;
        this.vipType = vipType;
        this.vipCode = vipCode;
        this.vipName = vipName;
        this.onceVip = onceVip;
        this.vipList = vipList;
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Adding or moving a field
     * means changing both methods together, or later values are read from the wrong bytes.
     */
    public VIP0001(Parcel in) {
        this.des = in.readString();
        this.vip = in.readByte() != 0;
        this.login = in.readByte() != 0;
        this.vipType = in.readString();
        this.vipCode = in.readString();
        this.vipName = in.readString();
        this.onceVip = in.readByte() != 0;
        // VIP0101's class loader lets the Parcel resolve each element's class. The result is a new
        // ArrayList, or null if a null list was written.
        this.vipList = in.readArrayList(VIP0101.class.getClassLoader());
    }

    /**
     * The framework looks this field up by the exact name CREATOR. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<VIP0001> CREATOR = new Parcelable.Creator<VIP0001>() {
        @Override
        public VIP0001 createFromParcel(Parcel source) {
            return new VIP0001(source);
        }

        @Override
        public VIP0001[] newArray(int size) {
            return new VIP0001[size];
        }
    };
}
