/*
 * A Parcelable value object that holds one book record's identifiers, prices, promotion and free
 * windows, classification, publisher text and purchase flags, with accessors, equals, hashCode and
 * an all-arguments constructor generated by Lombok. It can be flattened into an Android Parcel and
 * rebuilt through CREATOR, which calls the Parcel constructor; that constructor must read fields
 * in exactly the order writeToParcel writes them. toADU0200 copies a small subset into a separate
 * bean, and the two classify getters reduce ";"-separated values to their final segment.
 */
package com.drarorel.reader.bean.CDI;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.reader.bean.ADP.ADP0001;
import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.bean.VIP.VIP0001;

import lombok.AllArgsConstructor;
import lombok.Data;
import app.util.AppUtils;

/**
 * Because getClassifyCode, getClassifyName and canEqual are written by hand below, Lombok keeps
 * those versions instead of generating its own.
 */
@Data
@AllArgsConstructor
public class CDI0001 implements Parcelable {

    private String        sid;
    private String        bookcode;
    private String        commonbookcode;
    private String        booktitle;
    private String        author;
    private String        anchor;
    private String        publishtime;
    private int           status;
    private int           amountofplay;
    private int           salecount;
    private double        appprice;
    private double        proprice;
    private double        saleprice;
    private double        price;
    private String        bookcover;
    private String        commonbookcover;
    private String        listcover;
    private String        prostarttime;
    private String        proendtime;
    private String        ispromotion;
    private String        freestarttime;
    private String        freeendtime;
    private String        isFree;
    private String        keyword;
    private int           category;
    private String        classifyCode;
    private String        classifyName;
    private String        extend;
    private String        introduction;
    private String        publish;
    private String        publishName;
    private String        memo;
    private String        orgCode;
    private String        orgName;
    private String        orgContent;
    private String        totalpart;
    private boolean       isbuy;
    private boolean       isVoiceFree;

    private ADP0001       adTip;
    private VIP0001       vipInfo;

    public CDI0001(){
    }

    public boolean canEqual(Object o) {
        return o instanceof CDI0001;
    }

    /**
     * Only bookcode, booktitle and category are carried over to the new ADU0200; every other field
     * is left out.
     */
    public ADU0200 toADU0200(){
        ADU0200 adu0200 = new ADU0200();
        adu0200.setBookCode(bookcode);
        adu0200.setBookName(booktitle);
        adu0200.setCategory(category);
        return  adu0200;
    }

    // A ";"-separated value yields its last segment.
    public String getClassifyCode(){
        // Example: "a;b;c" gives "c", and "a;" gives "a" because split drops trailing empty
        // strings. ";" gives an empty array, which the length check turns into "".
        if (!AppUtils.isBlank(classifyCode) && classifyCode.contains(";")){
            String[] sections = classifyCode.split(";");
            return sections.length > 0 ? sections[sections.length -1] : "";
        }
        // Null, blank or single-segment values come back unchanged.
        return classifyCode;
    }

    // A ";"-separated value yields its last segment.
    public String getClassifyName() {
        // Example: "x;y" gives "y", while ";;" splits to an empty array and gives "".
        if (!AppUtils.isBlank(classifyName) && classifyName.contains(";")){
            String[] sections = classifyName.split(";");
            return sections.length > 0 ? sections[sections.length -1] : "";
        }
        return classifyName;
    }


    /**
     * The reads mirror writeToParcel one-for-one. Adding, removing or reordering a field in only
     * one of the two methods shifts every later read onto the wrong bytes.
     */
    public CDI0001(Parcel in) {
        sid = in.readString();
        bookcode = in.readString();
        commonbookcode = in.readString();
        booktitle = in.readString();
        author = in.readString();
        anchor = in.readString();
        publishtime = in.readString();
        status = in.readInt();
        amountofplay = in.readInt();
        salecount = in.readInt();
        appprice = in.readDouble();
        proprice = in.readDouble();
        saleprice = in.readDouble();
        price = in.readDouble();
        bookcover = in.readString();
        commonbookcover = in.readString();
        listcover = in.readString();
        prostarttime = in.readString();
        proendtime = in.readString();
        ispromotion = in.readString();
        freestarttime = in.readString();
        freeendtime = in.readString();
        isFree = in.readString();
        keyword = in.readString();
        category = in.readInt();
        classifyCode = in.readString();
        classifyName = in.readString();
        extend = in.readString();
        introduction = in.readString();
        publish = in.readString();
        publishName = in.readString();
        memo = in.readString();
        orgCode = in.readString();
        orgName = in.readString();
        orgContent = in.readString();
        totalpart = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        isbuy = in.readByte() != 0;
        isVoiceFree = in.readByte() != 0;
        // Passing each nested type's own class loader lets the Parcel instantiate those classes; a
        // null written on the other side reads back as null.
        adTip = in.readParcelable(ADP0001.class.getClassLoader());
        vipInfo = in.readParcelable(VIP0001.class.getClassLoader());
    }

    /**
     * Field order here defines the Parcel layout that the Parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(bookcode);
        dest.writeString(commonbookcode);
        dest.writeString(booktitle);
        dest.writeString(author);
        dest.writeString(anchor);
        dest.writeString(publishtime);
        dest.writeInt(status);
        dest.writeInt(amountofplay);
        dest.writeInt(salecount);
        dest.writeDouble(appprice);
        dest.writeDouble(proprice);
        dest.writeDouble(saleprice);
        dest.writeDouble(price);
        dest.writeString(bookcover);
        dest.writeString(commonbookcover);
        dest.writeString(listcover);
        dest.writeString(prostarttime);
        dest.writeString(proendtime);
        dest.writeString(ispromotion);
        dest.writeString(freestarttime);
        dest.writeString(freeendtime);
        dest.writeString(isFree);
        dest.writeString(keyword);
        dest.writeInt(category);
        dest.writeString(classifyCode);
        dest.writeString(classifyName);
        dest.writeString(extend);
        dest.writeString(introduction);
        dest.writeString(publish);
        dest.writeString(publishName);
        dest.writeString(memo);
        dest.writeString(orgCode);
        dest.writeString(orgName);
        dest.writeString(orgContent);
        dest.writeString(totalpart);
        dest.writeByte((byte) (isbuy ? 1 : 0));
        dest.writeByte((byte) (isVoiceFree ? 1 : 0));
        // The caller's flags are forwarded unchanged to the nested Parcelables.
        dest.writeParcelable(adTip, flags);
        dest.writeParcelable(vipInfo, flags);
    }

    /**
     * Zero reports that no special contents, such as file descriptors, are among the flattened
     * fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static field by the name CREATOR to rebuild instances. createFromParcel
     * hands the Parcel to the reading constructor, and newArray returns an array whose slots start
     * as null.
     */
    public static final Parcelable.Creator<CDI0001> CREATOR = new Parcelable.Creator<CDI0001>() {
        @Override
        public CDI0001 createFromParcel(Parcel in) {
            return new CDI0001(in);
        }

        @Override
        public CDI0001[] newArray(int size) {
            return new CDI0001[size];
        }
    };
}
