/*
 * Carries a VIP product's name, code, term, price and type between Android components as a
 * Parcelable, along with coupon details, a pay channel and an update flag. Values arrive through
 * the full constructor or the setters. writeToParcel flattens them in a fixed order, and CREATOR
 * rebuilds an instance through the Parcel constructor, which must read the same fields in that
 * same order.
 */
package com.drarorel.reader.bean.ONV;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 用于传递VIP的商品信息
 */

public class ONV0002 implements Parcelable {
    private String couponUsableInfo;
    /**
     * vipName, vipCode, vipPrice, vipTerm and vipType are public, so callers can read or change
     * them directly as well as through the accessors.
     */
    public String vipName;
    public String vipCode;
    private int couponPrice;
    private boolean isUpdate;
    private long couponValidity;
    public int vipPrice;
    public String vipTerm;
    public int vipType;
    private int payChannel;
    private String couponCode;

    /**
     * Leaves every field at its default value (null strings, zero numbers, false) until the
     * setters fill it in.
     */
    public ONV0002() {
    }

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

    public int getPayChannel() {
        return payChannel;
    }

    public String getVipCode() {
        return vipCode;
    }

    public String getVipName() {
        return vipName;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public String getVipTerm() {
        return vipTerm;
    }

    public int getVipType() {
        return vipType;
    }

    public boolean isUpdate() {
        return isUpdate;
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

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setVipTerm(String vipTerm) {
        this.vipTerm = vipTerm;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    /**
     * Sets all eleven fields at once, taking arguments in the same order that writeToParcel uses
     * rather than the field declaration order.
     */
    public ONV0002(String vipName, String vipCode, String vipTerm, int vipPrice, int vipType,
                   String couponCode, int couponPrice, long couponValidity, String couponUsableInfo,
                   boolean isUpdate, int payChannel) {
        this.vipName = vipName;
        this.vipCode = vipCode;
        this.vipTerm = vipTerm;
        this.vipPrice = vipPrice;
        this.vipType = vipType;
        this.couponCode = couponCode;
        this.couponPrice = couponPrice;//优惠券金额
        this.couponValidity = couponValidity;//优惠券有效期
        this.couponUsableInfo = couponUsableInfo;//优惠券可用信息
        this.isUpdate = isUpdate;
        this.payChannel = payChannel;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven fields in a fixed sequence, and ONV0002(Parcel) reads them back by
     * position. Adding, removing or reordering a field here needs the same change there, or every
     * later value is read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vipName);
        dest.writeString(vipCode);
        dest.writeString(vipTerm);
        dest.writeInt(vipPrice);
        dest.writeInt(vipType);
        dest.writeString(couponCode);
        dest.writeInt(couponPrice);
        dest.writeLong(couponValidity);
        dest.writeString(couponUsableInfo);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isUpdate ? 1 : 0));
        dest.writeInt(payChannel);
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel, so its name and static final modifiers must stay as they are.
     */
    public static final Creator<ONV0002> CREATOR = new Creator<ONV0002>() {
        @Override
        public ONV0002 createFromParcel(Parcel in) {
            return new ONV0002(in);
        }

        @Override
        public ONV0002[] newArray(int size) {
            return new ONV0002[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a string written as null comes
     * back as null.
     */
    public ONV0002(Parcel in) {
        vipName = in.readString();
        vipCode = in.readString();
        vipTerm = in.readString();
        vipPrice = in.readInt();
        vipType = in.readInt();
        couponCode = in.readString();
        couponPrice = in.readInt();
        couponValidity = in.readLong();
        couponUsableInfo = in.readString();
        // Any nonzero byte becomes true, so the 1/0 byte written above round-trips correctly.
        isUpdate = in.readByte() != 0;
        payChannel = in.readInt();
    }
}
