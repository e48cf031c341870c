/*
 * Pairs a Code string with a Name string and makes the pair Parcelable, so it can pass through an
 * Android Parcel. Values compare and hash on both strings. writeToParcel and the Parcel
 * constructor must agree on field order, and CREATOR rebuilds instances through that constructor.
 */
package com.drarorel.reader.bean.PCU;

import android.os.Parcel;
import android.os.Parcelable;

public class PCU0100 implements Parcelable {
    private String Code;
    private String Name;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PCU0100)) return false;
        final PCU0100 other = (PCU0100) o;
        if (!other.canEqual(this)) return false;
        final Object this$Code = this.getCode();
        final Object other$Code = other.getCode();
        if (this$Code == null ? other$Code != null : !this$Code.equals(other$Code)) return false;
        final Object this$Name = this.getName();
        final Object other$Name = other.getName();
        if (this$Name == null ? other$Name != null : !this$Name.equals(other$Name)) return false;
        return true;
    }

    /**
     * Starts from 1 because there is no superclass hash to fold in. With both fields null the
     * result is (1*59+43)*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $Code = this.getCode();
        result = result * PRIME + ($Code == null ? 43 : $Code.hashCode());
        final Object $Name = this.getName();
        result = result * PRIME + ($Name == null ? 43 : $Name.hashCode());
        return result;
    }

    public boolean canEqual(final Object other) {
        return other instanceof PCU0100;
    }

    public String getCode() {
        return this.Code;
    }

    public String getName() {
        return this.Name;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    @Override
    public String toString() {
        return "PCU0100(Code=" + this.getCode() + ", Name=" + this.getName() + ")";
    }

    public PCU0100() {
    }

    public PCU0100(String Code, String Name) {
        this.Code = Code;
        this.Name = Name;
    }

    /**
     * Reads Code and then Name, the same order writeToParcel writes them. If either side changes
     * its order, the two values arrive swapped.
     */
    public PCU0100(Parcel in) {
        this.Code = in.readString();
        this.Name = in.readString();
    }

    /**
     * Zero reports that the parceled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Code);
        dest.writeString(this.Name);
    }

    public static final Parcelable.Creator<PCU0100> CREATOR = new Parcelable.Creator<PCU0100>() {
        @Override
        public PCU0100 createFromParcel(Parcel source) {
            return new PCU0100(source);
        }

        // Returns an array of nulls of the requested size for the Parcel machinery to fill.
        @Override
        public PCU0100[] newArray(int size) {
            return new PCU0100[size];
        }
    };
}
