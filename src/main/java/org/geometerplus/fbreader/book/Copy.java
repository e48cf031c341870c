/*
 * Parcelable holder for a text string and an optional idea string, so the pair can be passed
 * between Android components in a Parcel.
 */
package org.geometerplus.fbreader.book;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Copy implements Parcelable {

    private String text;
    private String idea;

    public Copy() {}

    public Copy(String text) {
        this.text = text;
    }

    public Copy(String text, String idea) {
        this.text = text;
        this.idea = idea;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, text then idea. Changing
     * one order without the other swaps the two fields.
     */
    public Copy(Parcel in) {
        this.text = in.readString();
        this.idea = in.readString();
    }

    /**
     * Android finds this field by reflection when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<Copy> CREATOR = new Creator<Copy>() {
        @Override
        public Copy createFromParcel(Parcel in) {
            return new Copy(in);
        }

        @Override
        public Copy[] newArray(int size) {
            return new Copy[size];
        }
    };

    public String getIdea() {
        return idea;
    }

    public void setIdea(String idea) {
        this.idea = idea;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records null, so null fields come back as null after the round trip.
        dest.writeString(this.text);
        dest.writeString(this.idea);
    }

}
