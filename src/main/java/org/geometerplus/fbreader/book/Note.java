/*
 * Parcelable carrier for a note's text and an optional idea string, written to and restored from a
 * Parcel.
 */
package org.geometerplus.fbreader.book;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Note implements Parcelable {

    private String text;
    private String idea;

    public Note() {}

    public Note(String text) {
        this.text = text;
    }

    public Note(String text, String idea) {
        this.text = text;
        this.idea = idea;
    }

    /**
     * The field order here must match writeToParcel (text, then idea), or the two values come back
     * swapped.
     */
    public Note(Parcel in) {
        this.text = in.readString();
        this.idea = in.readString();
    }

    /**
     * Must remain a public static field named CREATOR, because Android looks it up by reflection
     * to rebuild a Note from a Parcel.
     */
    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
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
        // A null text or idea is written as null and read back as null.
        dest.writeString(this.text);
        dest.writeString(this.idea);
    }

}
