/*
 * Carries a code and name pair that Android can pass through a Parcel. writeToParcel writes code
 * and then name, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.drarorel.reader.bean.NDI;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@SuppressWarnings("unused")
public class NDI0100 implements Parcelable {

    /**
     * Reads must follow the write order in writeToParcel, or code and name come back swapped.
     */
    public NDI0100(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<NDI0100> CREATOR = new Creator<NDI0100>() {
        @Override
        public NDI0100 createFromParcel(Parcel in) {
            return new NDI0100(in);
        }

        @Override
        public NDI0100[] newArray(int size) {
            return new NDI0100[size];
        }
    };

    public NDI0100(String code) {
        this.code = code;
    }

    public NDI0100(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * code 编码 name 名称
     */
    private String code, name;

    @Override
    public int describeContents() {
        // Zero flags no special contents in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }
}
