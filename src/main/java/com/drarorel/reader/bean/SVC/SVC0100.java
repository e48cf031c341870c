/*
 * Coupon entry shown in a list that can travel through an Android Parcel. writeToParcel writes the
 * six fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.drarorel.reader.bean.SVC;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_svc_0100)
public class SVC0100 extends SVC0000 implements Parcelable {

    private int couponMoney;

    private String couponName;

    private String couponShowName;

    private String endTime;

    private String startTime;

    private String usableMemInfo;

    /**
     * Reads must follow writeToParcel's order exactly; reordering either side swaps values or
     * misreads an int as a string.
     */
    public SVC0100(Parcel in) {
        couponMoney = in.readInt();
        couponName = in.readString();
        couponShowName = in.readString();
        endTime = in.readString();
        startTime = in.readString();
        usableMemInfo = in.readString();
    }

    public static final Creator<SVC0100> CREATOR = new Creator<SVC0100>() {
        @Override
        public SVC0100 createFromParcel(Parcel in) {
            return new SVC0100(in);
        }

        @Override
        public SVC0100[] newArray(int size) {
            return new SVC0100[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above.
        dest.writeInt(couponMoney);
        dest.writeString(couponName);
        dest.writeString(couponShowName);
        dest.writeString(endTime);
        dest.writeString(startTime);
        dest.writeString(usableMemInfo);
    }

}
