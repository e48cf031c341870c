/*
 * Models an order as three strings and a double amount, with value-based equality and Parcelable
 * support. equals and hashCode use the same four fields, comparing the strings null-safely and the
 * amount by its bit pattern. Because of that, equal orders always hash alike and can serve as
 * HashMap or HashSet keys. Every field is mutable through a setter, so an order should not be
 * changed while it is stored as a key. writeToParcel and the Parcel constructor share one field
 * order, and CREATOR rebuilds instances from a Parcel.
 */
package com.drarorel.reader.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Order implements Parcelable {

    private String orderNum;
    private String orderType;
    private String phone;
    private double amount;

    public Order() {}

    /**
     * A subclass can override this to refuse equality with a plain Order. equals calls it on the
     * other object, so the result stays the same whichever side the comparison starts from.
     */
    public boolean canEqual(Object other) {
        return other instanceof Order;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Order)) return false;
        Order other = (Order) o;
        if (!other.canEqual(this)) return false;
        final Object this$orderNum = this.getOrderNum();
        final Object other$orderNum = other.getOrderNum();
        if (this$orderNum == null ? other$orderNum != null : !this$orderNum.equals(other$orderNum))
            return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType))
            return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone))
            return false;
        // Double.compare rather than == treats NaN as equal to NaN and 0.0 as unequal to -0.0,
        // which matches the doubleToLongBits folding in hashCode.
        if (Double.compare(this.getAmount(), other.getAmount()) != 0) return false;
        return true;
    }

    public double getAmount() {
        return amount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 59, using 43 for a null string, and int overflow
        // simply wraps. Example: all strings null and amount 0.0 give 1*59+43=102, then
        // 102*59+43=6061, then 6061*59+43=357642. The last step is 357642*59+0=21100878, since
        // doubleToLongBits(0.0) is 0.
        final int PRIME = 59;
        int result = 1;
        final Object $orderNum = this.getOrderNum();
        result = result * PRIME + ($orderNum == null ? 43 : $orderNum.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        final Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        final long $amount = Double.doubleToLongBits(this.getAmount());
        // XORing the high 32 bits with the low ones folds the 64-bit pattern into an int, so both
        // halves affect the hash.
        result = result * PRIME + (int) ($amount >>> 32 ^ $amount);
        return result;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "Order(orderNum=" + this.getOrderNum() + ", orderType=" + this.getOrderType() + ", phone=" + this.getPhone() + ", amount=" + this.getAmount() + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // amount goes last via writeDouble. The constructor must read three strings and then one
        // double in this order, or the double would be taken from string data.
        dest.writeString(this.orderNum);
        dest.writeString(this.orderType);
        dest.writeString(this.phone);
        dest.writeDouble(this.amount);
    }

    public Order(String orderNum, String orderType, String phone, double amount) {
        this.orderNum = orderNum;
        this.orderType = orderType;
        this.phone = phone;
        this.amount = amount;
    }

    public Order(Parcel in) {
        this.orderNum = in.readString();
        this.orderType = in.readString();
        this.phone = in.readString();
        this.amount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
