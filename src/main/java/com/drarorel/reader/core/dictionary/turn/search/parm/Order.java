/*
 * Parcelable ordering description holding a tab number, a mode, a key, a sort value, and two more
 * strings, relevant and PUB_YEAR. fastjson leaves tab and mode out of the JSON it writes, while
 * all six fields pass through a Parcel in declaration order. equals(Order) is an overload, not an
 * override of equals(Object), so hash collections and Filter.equals still compare Order objects by
 * identity.
 */
package com.drarorel.reader.core.dictionary.turn.search.parm;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class Order implements Parcelable {


    @JSONField(serialize = false)
    public int tab;
    @JSONField(serialize = false)
    public String mode;
    public String key, sort;
    private String relevant;
    private String PUB_YEAR;


    public Order() {

    }

    /**
     * Reads in the same order writeToParcel writes: tab as an int, then five strings.
     */
    public Order(Parcel in) {
        tab = in.readInt();
        mode = in.readString();
        key = in.readString();
        sort = in.readString();
        relevant = in.readString();
        PUB_YEAR = in.readString();
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Branches on the argument's tab, never on this object's, and never looks at sort. For
     * example, two orders with tab 1, mode 2000 and equal PUB_YEAR are equal even when their key
     * and relevant values differ. A null argument throws NullPointerException, and so does a null
     * mode or compared field on the argument.
     */
    public boolean equals(Order order) {
        switch (order.getTab()) {
            case 0:
            case 2:
                if (!order.getMode().equals(mode)) return false;
                if (!order.getKey().equals(key)) return false;
                break;
            case 1:
                // Within tab 1 the argument's mode selects which field to check. Comparing that
                // mode with this object's mode again means both sides must carry the same mode.
                switch (order.getMode()) {
                    case "1000":
                        if (!order.getMode().equals(mode)) return false;
                        if (!order.getRelevant().equals(relevant)) return false;
                        break;

                    case "2000":
                        if (!order.getMode().equals(mode)) return false;
                        if (!order.getPUB_YEAR().equals(PUB_YEAR)) return false;
                        break;

                    default:
                        // Any other mode gives false, even one that matches this object's mode.
                        return false;
                }
                break;

            default:
                // A tab outside 0, 1 and 2 never compares equal, not even against an identical
                // copy.
                return false;
        }
        return true;
    }

    public String getKey() {
        return key;
    }

    public String getMode() {
        return mode;
    }

    public String getPUB_YEAR() {
        return PUB_YEAR;
    }

    public String getRelevant() {
        return relevant;
    }

    public String getSort() {
        return sort;
    }

    public int getTab() {
        return tab;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPUB_YEAR(String publishYear) {
        this.PUB_YEAR = publishYear;
    }

    public void setRelevant(String relevant) {
        this.relevant = relevant;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public String toString() {
        return "Order(tab=" + getTab() + ", mode=" + getMode() + ", key=" + getKey() + ", sort=" + getSort() + ", relevant=" + getRelevant() + ", PUB_YEAR=" + getPUB_YEAR() + ")";
    }

    public Order(int tab, String mode, String key, String sort, String relevant, String PUB_YEAR) {
        this.tab = tab;
        this.mode = mode;
        this.key = key;
        this.sort = sort;
        this.relevant = relevant;
        this.PUB_YEAR = PUB_YEAR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tab);
        dest.writeString(mode);
        dest.writeString(key);
        dest.writeString(sort);
        dest.writeString(relevant);
        dest.writeString(PUB_YEAR);
    }
}
