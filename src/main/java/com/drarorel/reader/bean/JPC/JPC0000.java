/*
 * A Parcelable pair of code and year strings. writeToParcel writes code and then year. The Parcel
 * constructor reads them back in the same order, and CREATOR uses it to rebuild instances. Lombok
 * @Data supplies the accessors, equals and hashCode.
 */
package com.drarorel.reader.bean.JPC;

import util.StringUtil;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class JPC0000 implements Parcelable {
    private String code;
    private String year;

    public JPC0000(String code, String year) {
        this.code = code;
        this.year = year;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.year);
    }

    /**
     * Must read in the same order that writeToParcel writes; swapping the reads would put year
     * into code.
     */
    public JPC0000(Parcel in) {
        this.code = in.readString();
        this.year = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public JPC0000() {
    }

    public boolean canEqual(Object o) {
        return o instanceof JPC0000;
    }

    public static final Creator<JPC0000> CREATOR = new Creator<JPC0000>() {
        @Override
        public JPC0000 createFromParcel(Parcel in) {
            return new JPC0000(in);
        }

        @Override
        public JPC0000[] newArray(int size) {
            // Returns an array of nulls for the Parcelable machinery to fill.
            return new JPC0000[size];
        }
    };

    @Override
    public String toString() {
        return StringUtil.newBuilder("JPC0000(code=")
                .append(this.getCode())
                .append(", year=").append(this.getYear())
                .append(")").toString();
    }
}
