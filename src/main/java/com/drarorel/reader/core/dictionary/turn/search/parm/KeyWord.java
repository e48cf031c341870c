/*
 * Value object for one search keyword with an attached condition string and operator string, any
 * of which may be null. It can travel through an Android Parcel, compares equal field by field,
 * and sorts by the keyword string alone. The shorter constructors leave the omitted fields null.
 */
package com.drarorel.reader.core.dictionary.turn.search.parm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class KeyWord implements Parcelable, Comparable<KeyWord> {


    private String condition, keyword, operator;


    public KeyWord() {

    }

    /**
     * The three strings are read in the same order writeToParcel writes them. Changing one side
     * without the other would swap fields on the way back.
     */
    public KeyWord(Parcel in) {
        condition = in.readString();
        keyword = in.readString();
        operator = in.readString();
    }

    public static final Creator<KeyWord> CREATOR = new Creator<KeyWord>() {
        @Override
        public KeyWord createFromParcel(Parcel in) {
            return new KeyWord(in);
        }

        @Override
        public KeyWord[] newArray(int size) {
            return new KeyWord[size];
        }
    };

    /**
     * Compares condition, keyword and operator as strings; a null field equals only a null field.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KeyWord)) return false;
        KeyWord keyWord = (KeyWord) o;
        if (!Objects.equals(condition, keyWord.getCondition())) return false;
        if (!Objects.equals(keyword, keyWord.getKeyword())) return false;
        if (!Objects.equals(operator, keyWord.getOperator())) return false;
        return true;
    }

    /**
     * Hashes exactly the three fields that equals compares, so keywords that are equal always
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(condition, keyword, operator);
    }

    public String getCondition() {
        return condition;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOperator() {
        return operator;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String toString() {
        return "KeyWord(condition=" + this.getCondition() + ", keyword=" + this.getKeyword() + ", operator=" + this.getOperator() + ")";
    }

    public KeyWord(String condition, String keyword, String operator) {
        this.condition = condition;
        this.keyword = keyword;
        this.operator = operator;
    }

    /**
     * Leaves operator null.
     */
    public KeyWord(String condition, String keyword) {
        this.condition = condition;
        this.keyword = keyword;
    }

    @Override
    public int compareTo(KeyWord o) {
        // Orders by keyword only, so two KeyWords that differ just in condition or operator
        // compare as 0 even though equals returns false. A null keyword on either side throws
        // NullPointerException.
        return keyword.compareTo(o.getKeyword());
    }

    /**
     * Leaves condition and operator null.
     */
    public KeyWord(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields left unset by the shorter constructors come back as
        // null after a round trip.
        dest.writeString(condition);
        dest.writeString(keyword);
        dest.writeString(operator);
    }
}
