/*
 * Parcelable pairing a bg string with a list of ADP0101 entries, so the whole set can pass through
 * a Parcel. writeToParcel writes bg and then the list, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.drarorel.reader.bean.ADP;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ADP0001 implements Parcelable {

    private String bg;
    private List<ADP0101> content;

    public ADP0001() {
    }

    public ADP0001(String bg, List<ADP0101> content) {
        this.bg = bg;
        this.content = content;
    }

    public String getBg() {
        return bg;
    }

    public List<ADP0101> getContent() {
        return content;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setContent(List<ADP0101> content) {
        this.content = content;
    }

    public static final Creator<ADP0001> CREATOR = new Creator<ADP0001>() {
        @Override
        public ADP0001 createFromParcel(Parcel in) {
            return new ADP0001(in);
        }

        @Override
        public ADP0001[] newArray(int size) {
            return new ADP0001[size];
        }
    };

    /**
     * Reads bg and content, matching writeToParcel. A field added to one side must be added to the other
     * at the same position.
     */
    public ADP0001(Parcel in) {
        bg = in.readString();
        // readArrayList builds a new ArrayList and uses ADP0101's class loader to find its CREATOR
        // for each element; a null list written by writeList comes back as null.
        content = in.readArrayList(ADP0101.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bg);
        dest.writeList(content);
    }

}
