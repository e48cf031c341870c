/*
 * Holds one book record as seven independent string fields, filled either through the no-argument
 * constructor and setters or through the seven-argument constructor. It implements Parcelable so a
 * Book can be passed between Android components. writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * No field is validated, so any of them may be null.
 */
package com.drarorel.reader.reader.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Book implements Parcelable {

    private String sort;
    private String cate;
    private String code;
    private String name;
    private String data;
    private String path;

    /**
     * 作者
     */
    private String author;

    public Book() {}

    public String getAuthor() {
        return author;
    }

    public String getCate() {
        return cate;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSort() {
        return sort;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "Book(sort=" + this.getSort() + ", cate=" + this.getCate() + ", code=" + this.getCode() + ", name=" + this.getName() + ", data=" + this.getData() + ", path=" + this.getPath() + ", author=" + this.getAuthor() + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor must read the same seven
        // strings in the same sequence, or values land in the wrong fields. A new field has to be
        // appended in both places.
        dest.writeString(this.sort);
        dest.writeString(this.cate);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.data);
        dest.writeString(this.path);
        dest.writeString(this.author);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Book(String sort, String cate, String code, String name, String data, String path, String author) {
        this.sort = sort;
        this.cate = cate;
        this.code = code;
        this.name = name;
        this.data = data;
        this.path = path;
        this.author = author;
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; a field written as null
     * comes back as null.
     */
    public Book(Parcel in) {
        this.sort = in.readString();
        this.cate = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.data = in.readString();
        this.path = in.readString();
        this.author = in.readString();
    }

    /**
     * Parcelable requires this static field; the framework uses it to rebuild Book objects and
     * arrays of them from a Parcel.
     */
    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel source) {
            return new Book(source);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };
}
