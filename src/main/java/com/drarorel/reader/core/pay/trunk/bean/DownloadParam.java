/*
 * Collects the fields needed to request a download from one of three catalogue beans, and carries
 * them between Android components as a Parcelable. Each static factory copies title, author,
 * category and file format, and builds the code in its own way for its source. writeToParcel and
 * the Parcel constructor must keep the same field order, because CREATOR rebuilds an instance by
 * reading the fields back in sequence.
 */
package com.drarorel.reader.core.pay.trunk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.reader.core.pay.model.CorpusBaseBean;
import com.drarorel.reader.core.pay.model.ZalsaNixBaseBean;
import com.drarorel.reader.core.pay.model.PressBaseBean;

public class DownloadParam implements Parcelable {
    public String code;
    public String title;
    public String author;
    public String format;
    public int category;
    public int subCategory;
    public boolean media;

    public DownloadParam() {

    }

    public static DownloadParam fromCorpus(CorpusBaseBean bean) {
        DownloadParam param = new DownloadParam();
        param.title = bean.getTitle();
        param.author = bean.getAuthor();
        // The corpus code comes from the bean's collection id, not from a code getter.
        param.code = bean.getCollectionId();
        param.category = bean.getCategory();
        param.format = bean.getFileFormat();
        // Only the corpus factory sets media; the press and ZalsaNix factories leave it false. No
        // factory sets subCategory, so it stays 0 unless assigned later.
        param.media = bean.isMedia();
        return param;
    }

    public static DownloadParam fromPress(PressBaseBean bean) {
        DownloadParam param = new DownloadParam();
        // The three String parts are joined as text, so code AB, year 5 and period 3 give AB53; a
        // null part appears as the text null.
        param.code = bean.getCode() + bean.getYear() + bean.getPeriod();
        param.title = bean.getTitle();
        param.author = bean.getAuthor();
        param.category = bean.getCategory();
        param.format = bean.getFileFormat();
        return param;
    }

    public static DownloadParam fromZalsaNix(ZalsaNixBaseBean bean) {
        DownloadParam param = new DownloadParam();
        param.code = bean.getCode();
        param.title = bean.getTitle();
        param.author = bean.getAuthor();
        param.category = bean.getCategory();
        param.format = bean.getFileFormat();
        return param;
    }

    public String toString() {
        return "GetDownUrlParam(code=" + this.code + ", title=" + this.title + ", author=" + this.author + ", format=" + this.format + ", category=" + this.category + ", subCategory=" + this.subCategory + ", Media=" + this.media + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.format);
        dest.writeInt(this.category);
        dest.writeInt(this.subCategory);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte as true.
        dest.writeByte((byte) (this.media ?1:0));
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, two ints, then the media
     * byte. Changing one side alone shifts every later field.
     */
    public DownloadParam(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
        this.author = in.readString();
        this.format = in.readString();
        this.category = in.readInt();
        this.subCategory = in.readInt();
        this.media = in.readByte()!=0;
    }

    public static final Parcelable.Creator<DownloadParam> CREATOR = new Parcelable.Creator<DownloadParam>() {
        @Override
        public DownloadParam createFromParcel(Parcel source) {
            return new DownloadParam(source);
        }

        @Override
        public DownloadParam[] newArray(int size) {
            return new DownloadParam[size];
        }
    };
}
