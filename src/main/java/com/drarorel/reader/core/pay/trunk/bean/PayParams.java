/*
 * Carries the purchase parameters for one item to the payment screens. One static factory per
 * source bean builds it, and it passes between components as a Parcelable. Each factory fills only
 * the fields its source provides and stamps a fixed orderType string, leaving every other field
 * null, 0 or false. Parcel writing and the Parcel constructor share one field order, starting with
 * the two nested Parcelables, and CREATOR relies on that order to rebuild an instance.
 */
package com.drarorel.reader.core.pay.trunk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.reader.bean.ADI.ADI0001;
import com.drarorel.reader.bean.CAD.CAD0001;
import com.drarorel.reader.bean.CDI.CDI0001;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.core.pay.model.PressBaseBean;
import com.drarorel.union.pay.library.subs.HB0Data;

import app.util.AppUtils;

public class PayParams implements Parcelable {
    /**
     * Set only by fromPress.
     */
    public String mark;

    public String code;

    /**
     * No factory here sets codes, userCard or media; they hold values only when assigned
     * elsewhere.
     */
    public String codes;

    public String page;

    public String year;

    public String term;

    public String title;

    public String genre;

    public String authorName;

    public String format;

    /**
     * Set only by fromCad.
     */
    public String channel;

    public String orderType;

    public String period;

    public String tableName;

    public int subCategory;

    public boolean media;

    public UserCard userCard;

    /**
     * Set only by fromJcu, which receives it from its caller.
     */
    public Journal journal;

    public PayParams() {

    }

    /**
     * fromCdi and fromAdi read the same two getters and differ only in orderType, 15 versus 14.
     */
    public static PayParams fromCdi(CDI0001 bean) {
        PayParams params = new PayParams();
        params.code = bean.getBookcode();
        params.title = bean.getBooktitle();
        params.orderType = "15";
        return params;
    }

    public static PayParams fromAdi(ADI0001 bean) {
        PayParams params = new PayParams();
        params.code = bean.getBookcode();
        params.title = bean.getBooktitle();
        params.orderType = "14";
        return params;
    }

    public static PayParams fromJcu(JCU0100 bean, Journal journal) {
        PayParams params = new PayParams();
        params.code = bean.getCode();
        params.year = bean.getYear();
        // term is filled from the bean's month, as its 2-digit issue.
        params.term = AppUtils.issuePart(bean.getMonth());
        params.title = bean.getName();
        params.journal = journal;
        params.orderType = "1";
        return params;
    }

    /**
     * The only factory that fills page, genre, author, format, table name and subCategory; the
     * format comes from the caller, not from the bean.
     */
    public static PayParams fromNdb(NDB0100 bean, String format) {
        PayParams params = new PayParams();
        params.code = bean.getFileName();
        params.page = bean.getPage();
        params.title = bean.getTitle();
        params.format = format;
        params.genre = bean.getGenre();
        params.authorName = bean.getAuthorName();
        params.tableName = bean.getTableName();
        params.subCategory = bean.initCategory();
        params.orderType = "0";
        return params;
    }

    public static PayParams fromCad(CAD0001 bean) {
        PayParams params = new PayParams();
        params.code = bean.getCode();
        params.channel = bean.getChannel();
        params.orderType = "17";
        return params;
    }

    /**
     * Takes the title from the bean's name and marks order type 4.
     */
    public static PayParams fromHb(HB0Data bean) {
        PayParams params = new PayParams();
        params.code = bean.getCode();
        params.title = bean.getName();
        params.orderType = "4";
        return params;
    }

    /**
     * Reads the same PressBaseBean as DownloadParam.fromPress, but keeps code, year and period as
     * separate fields instead of joining them.
     */
    public static PayParams fromPress(PressBaseBean bean) {
        PayParams params = new PayParams();
        params.mark = bean.getMark();
        params.code = bean.getCode();
        params.year = bean.getYear();
        params.period = bean.getPeriod();
        params.title = bean.getTitle();
        params.orderType = "2";
        return params;
    }

    @Override
    public String toString() {
        return "Params(card=" + this.userCard + ", journal=" + this.journal + ", mark=" + this.mark + ", codes=" + this.codes + ", code=" + this.code + ", page=" + this.page + ", year=" + this.year + ", term=" + this.term + ", title=" + this.title + ", genre=" + this.genre + ", author=" + this.authorName + ", format=" + this.format + ", period=" + this.period + ", channel=" + this.channel + ", orderType=" + this.orderType + ", tableName=" + this.tableName + ", subCategory=" + this.subCategory + ", Media=" + this.media + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested objects go first; writeParcelable also records their class so readParcelable
        // can rebuild them, and a null field is written and read back as null.
        dest.writeParcelable(this.userCard, flags);
        dest.writeParcelable(this.journal, flags);
        dest.writeString(this.mark);
        dest.writeString(this.codes);
        dest.writeString(this.code);
        dest.writeString(this.page);
        dest.writeString(this.year);
        dest.writeString(this.term);
        dest.writeString(this.title);
        dest.writeString(this.genre);
        dest.writeString(this.authorName);
        dest.writeString(this.format);
        dest.writeString(this.period);
        dest.writeString(this.channel);
        dest.writeString(this.orderType);
        dest.writeString(this.tableName);
        dest.writeInt(this.subCategory);
        // media is stored as one byte, 1 or 0.
        dest.writeByte((byte)(this.media?1:0));
    }

    /**
     * Mirrors writeToParcel field for field; each nested Parcelable is read with its own class's
     * loader so that its CREATOR can be found.
     */
    public PayParams(Parcel in) {
        this.userCard = in.readParcelable(UserCard.class.getClassLoader());
        this.journal = in.readParcelable(Journal.class.getClassLoader());
        this.mark = in.readString();
        this.codes = in.readString();
        this.code = in.readString();
        this.page = in.readString();
        this.year = in.readString();
        this.term = in.readString();
        this.title = in.readString();
        this.genre = in.readString();
        this.authorName = in.readString();
        this.format = in.readString();
        this.period = in.readString();
        this.channel = in.readString();
        this.orderType = in.readString();
        this.tableName = in.readString();
        this.subCategory = in.readInt();
        this.media = in.readByte()!=0;
    }

    public static final Parcelable.Creator<PayParams> CREATOR = new Parcelable.Creator<PayParams>() {
        @Override
        public PayParams createFromParcel(Parcel source) {
            return new PayParams(source);
        }

        @Override
        public PayParams[] newArray(int size) {
            return new PayParams[size];
        }
    };
}
