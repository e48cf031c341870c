/*
 * Carries two navigator int values through an Android Parcel: writeToParcel writes topNavigator
 * then subNavigator, and the Parcel constructor reads them back in that order so CREATOR can
 * rebuild the instance.
 */
package com.drarorel.reader.bean.BCU;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BCU0100 implements Parcelable {

    private int topNavigator;
    private int subNavigator;

    public BCU0100(int topNavigator, int subNavigator) {
        this.topNavigator = topNavigator;
        this.subNavigator = subNavigator;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.topNavigator);
        dest.writeInt(this.subNavigator);
    }

    public BCU0100() {
    }

    /**
     * The reads must mirror the write order in writeToParcel, or the two values would come back
     * swapped.
     */
    public BCU0100(Parcel in) {
        this.topNavigator = in.readInt();
        this.subNavigator = in.readInt();
    }

    public static final Parcelable.Creator<BCU0100> CREATOR = new Parcelable.Creator<BCU0100>() {
        @Override
        public BCU0100 createFromParcel(Parcel source) {
            return new BCU0100(source);
        }

        @Override
        public BCU0100[] newArray(int size) {
            return new BCU0100[size];
        }
    };
}
