/*
 * Carries a year and a month as strings and can be written to and rebuilt from an Android Parcel,
 * so it can travel in intents and bundles. It compares and hashes by both fields, and two nulls
 * count as equal.
 */
package com.drarorel.reader.core.catalog.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TermBean implements Parcelable {

    /**
     * Rebuilding goes through the Parcel constructor, so that constructor must read fields in the
     * same order writeToParcel writes them.
     */
    public static final Creator<TermBean> CREATOR = new Creator<TermBean>() {
        @Override
        public TermBean createFromParcel(Parcel in) {
            return new TermBean(in);
        }

        @Override
        public TermBean[] newArray(int size) {
            return new TermBean[size];
        }
    };
    private String year, month;

    public TermBean() {
    }

    public TermBean(String year, String month) {
        this.year = year;
        this.month = month;
    }

    /**
     * Reads year and then month, matching writeToParcel; changing the order on one side only would
     * silently swap the two values.
     */
    public TermBean(Parcel in) {
        year = in.readString();
        month = in.readString();
    }

    public String getMonth() {
        return this.month;
    }

    public String getYear() {
        return this.year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(year);
        dest.writeString(month);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TermBean)) return false;
        TermBean other = (TermBean) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual refuse the
        // match, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        Object this$year = getYear(), other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        Object this$month = getMonth(), other$month = other.getMonth();
        return this$month == null ? other$month == null : this$month.equals(other$month);
    }

    public boolean canEqual(Object other) {
        return other instanceof TermBean;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 59 and adds the field's hash, or 43 for
        // null; with both fields null the result is (1*59+43)*59+43 = 6061.
        int PRIME = 59;
        int result = 1;
        Object $year = getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        Object $month = getMonth();
        return result * PRIME + ($month == null ? 43 : $month.hashCode());
    }

    @Override
    public String toString() {
        return "TermBean(year=" + getYear() + ", month=" + getMonth() + ")";
    }
}
