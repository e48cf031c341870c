/*
 * Carries ten string fields and is filled either through the no-argument constructor and setters
 * or through the ten-argument constructor. That constructor's parameters follow the declaration
 * order. As a Parcelable, a Data object can be put into an Intent or Bundle. writeToParcel and the
 * Parcel constructor, which CREATOR calls, must agree on field order. No value is checked, so any
 * field may be null.
 */
package com.drarorel.reader.reader.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Data implements Parcelable {

    private String sort;
    private String name;
    private String code;
    private String cover;
    private String author;
    private String source;
    private String origin;
    private String degree;
    private String summary;
    private String fullText;

    public Data() {}

    public String getAuthor() {
        return author;
    }

    public String getCode() {
        return code;
    }

    public String getCover() {
        return cover;
    }

    public String getDegree() {
        return degree;
    }

    public String getFullText() {
        return fullText;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public String getSort() {
        return sort;
    }

    public String getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setFullText(String fullText) {
        this.fullText = fullText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        return "Data(sort=" + this.getSort() + ", name=" + this.getName() + ", code=" + this.getCode() + ", cover=" + this.getCover() + ", author=" + this.getAuthor() + ", source=" + this.getSource() + ", origin=" + this.getOrigin() + ", degree=" + this.getDegree() + ", summary=" + this.getSummary() + ", fullText=" + this.getFullText() + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes the ten fields in declaration order, and the Parcel constructor reads them
        // back in exactly this sequence. Inserting or removing a write here without the matching
        // read shifts every later value. For example, dropping the cover write would make cover
        // receive author's string, author receive source's, and so on down to fullText.
        dest.writeString(this.sort);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.cover);
        dest.writeString(this.author);
        dest.writeString(this.source);
        dest.writeString(this.origin);
        dest.writeString(this.degree);
        dest.writeString(this.summary);
        dest.writeString(this.fullText);
    }

    /**
     * Argument order matches both the field declarations and the parcel order, so the three lists
     * can be checked against each other line by line. It differs from Book's constructor, where
     * cate and code come before name.
     */
    public Data(String sort, String name, String code, String cover, String author, String source, String origin, String degree, String summary, String fullText) {
        this.sort = sort;
        this.name = name;
        this.code = code;
        this.cover = cover;
        this.author = author;
        this.source = source;
        this.origin = origin;
        this.degree = degree;
        this.summary = summary;
        this.fullText = fullText;
    }

    /**
     * Mirror of writeToParcel. Each readString call consumes the next string in the parcel, so the
     * order of these statements alone maps values to fields.
     */
    public Data(Parcel in) {
        this.sort = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.cover = in.readString();
        this.author = in.readString();
        this.source = in.readString();
        this.origin = in.readString();
        this.degree = in.readString();
        this.summary = in.readString();
        this.fullText = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of the requested size whose slots are all null.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    /**
     * Returns 0 because nothing here is a file descriptor; all contents are plain strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
