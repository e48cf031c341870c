package com.drarorel.reader.bean.DDB;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The item a dictionary entry screen starts with: the code of a book or an entry, its name, and
 * the sort that tells which page shows it ({@link DDB0000#COVER} or {@link DDB0000#ENTRY}).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DDB0001 implements Parcelable {

    /**
     * code 编码 name 名称 sort Cover/Entry
     */
    private String code, name, sort;

    /**
     * Reads code, name, then sort, the order writeToParcel writes them.
     */
    protected DDB0001(Parcel in) {
        code = in.readString();
        name = in.readString();
        sort = in.readString();
    }

    public static final Creator<DDB0001> CREATOR = new Creator<DDB0001>() {
        @Override
        public DDB0001 createFromParcel(Parcel in) {
            return new DDB0001(in);
        }

        @Override
        public DDB0001[] newArray(int size) {
            return new DDB0001[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(sort);
    }
}
