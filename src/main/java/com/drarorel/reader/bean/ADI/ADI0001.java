/*
 * Holds one book, audio or video item as the fields of a plain bean, and moves it between Android
 * components through Parcel. writeToParcel and the Parcel constructor must visit the fields in the
 * same order and with the same types, because a Parcel carries no field names. equals and hashCode
 * both read values through the getters. As a result, classifyCode and classifyName take part only
 * by their last ';'-separated segment, while the Parcel keeps the full stored strings. toADU0200
 * copies three identifying fields into a smaller ADU0200 object.
 */
package com.drarorel.reader.bean.ADI;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.reader.bean.ADP.ADP0001;
import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.bean.VIP.VIP0001;

import app.util.AppUtils;

/**
 * Mutable bean with no validation: every setter and the all-args constructor store values as
 * given. Equality covers every field, including the nested adTip and vipInfo.
 */
public class ADI0001 implements Parcelable {
    /**
     * Has no comment of its own. It is the first value written to and read from the Parcel and the
     * first field folded into equals and hashCode.
     */
    private String sid;
    /**书籍编码*/
    private String bookcode;
    /**通用音频或视频编码*/
    private String commonbookcode;
    /**音频或视频书籍整体标题*/
    private String booktitle;
    /**译者（广播）*/
    private String author;
    /**主播（广播）*/
    private String anchor;
    /**发布时间（广播）*/
    private String publishtime;
    /**书籍状态*/
    private int status;
    /**音频或视频播放量*/
    private int amountofplay;
    /**交易量*/
    private int salecount;
    /**App端实际售价*/
    private String appprice;
    /**后台定义出售价格*/
    private double proprice;
    /**出售价格*/
    private double salePrice;
    /**原价*/
    private double price;
    /**新图书封面*/
    private String commonbookcover;
    /**音频栏目列表图片(主要用于栏目列表)*/
    private String listcover;
    /**促销开始时间*/
    private String prostarttime;
    /**促销截止时间*/
    private String proendtime;
    /**是否促销*/
    private String ispromotion;
    /**免费开始时间*/
    private String freestarttime;
    /**免费截止时间*/
    private String freeendtime;
    /**是否免费*/
    private String isFree;
    /**联动关键字*/
    private String keyword;
    /**音频所在数据库的分类*/
    private int category;
    /**内部分类编码*/
    private String classifyCode;
    /**内部分类名称*/
    private String classifyName;
    /**图书扩展信息*/
    private String extend;
    /**栏目简介*/
    private String introduction;
    /**出版社编号*/
    private String publish;
    /**出版社名称*/
    private String publishName;
    /**备注*/
    private String memo;
    /**机构编号*/
    private String orgCode;
    /**机构名称*/
    private String orgName;
    /**机构描述*/
    private String orgContent;
    /**总分集数*/
    private String totalpart;
    /**是否购买*/
    private boolean isbuy;

    /**
     * Nested Parcelable object that may be null. It is written with writeParcelable, read back
     * with ADP0001's class loader, and compared through ADP0001's own equals and hashCode.
     */
    private ADP0001 adTip;

    /**
     * Nested VIP object, handled like adTip: it may be null, it is parceled with writeParcelable,
     * and it is read back with VIP0001's class loader.
     */
    private VIP0001 vipInfo;

    /**
     * Builds a new ADU0200 from only bookcode, booktitle and category. Any other ADU0200
     * properties keep whatever its constructor gives them, and later changes to this object do not
     * reach the returned item.
     */
    public ADU0200 toADU0200() {
        ADU0200 item = new ADU0200();
        // The raw fields are read directly here, so null values pass through unchanged.
        item.setBookCode(bookcode);
        item.setBookName(booktitle);
        item.setCategory(category);
        return item;
    }

    /** Returns the last ';'-separated segment of the classify code. */
    public String getClassifyCode() {
        // Splitting happens only for a value that AppUtils.isBlank does not report as blank and
        // that contains at least one ';'. Any other value goes to the plain return below and comes
        // back exactly as stored.
        if (!AppUtils.isBlank(classifyCode) && classifyCode.contains(";")) {
            // String.split drops trailing empty strings. For example, "A01;A0102;" splits to
            // ["A01", "A0102"], and a value made only of separators, such as ";" or ";;", splits
            // to an empty array.
            String[] codes = classifyCode.split(";");
            // The length check covers the empty array that an all-separator value produces, so ";"
            // yields "" instead of throwing. A normal case such as "A01;A0102" yields "A0102".
            return codes.length > 0 ? codes[codes.length - 1] : "";
        }
        // A value without ';' is already a single segment. For example, "A01" is returned as
        // "A01".
        return classifyCode;
    }

    /** Returns the last ';'-separated segment of the classify name. */
    public String getClassifyName() {
        // Uses the same rule as getClassifyCode. "Fiction;Wuxia" gives "Wuxia", "Fiction;" gives
        // "Fiction", and ";" gives "". A value without ';', or one reported blank, is returned
        // unchanged.
        if (!AppUtils.isBlank(classifyName) && classifyName.contains(";")) {
            String[] codes = classifyName.split(";");
            return codes.length > 0 ? codes[codes.length - 1] : "";
        }
        return classifyName;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so classifyCode and classifyName show only their
        // last segment here, not the full stored value. Nested objects print through their own
        // toString, or as "null".
        return "ADI0001(sid=" + getSid() + ", bookcode=" + getBookcode() + ", commonbookcode=" + getCommonbookcode() +
                ", booktitle=" + getBooktitle() + ", author=" + getAuthor() + ", anchor=" + getAnchor() +
                ", publishtime=" + getPublishtime() + ", status=" + getStatus() + ", amountofplay=" + getAmountofplay() +
                ", salecount=" + getSalecount() + ", appprice=" + getAppprice() + ", proprice=" + getProprice() +
                ", salePrice=" + getSalePrice() + ", price=" + getPrice() + ", commonbookcover=" + getCommonbookcover() +
                ", listcover=" + getListcover() + ", prostarttime=" + getProstarttime() + ", proendtime=" + getProendtime() +
                ", ispromotion=" + getIspromotion() + ", freestarttime=" + getFreestarttime() + ", freeendtime=" + getFreeendtime() +
                ", isFree=" + getIsFree() + ", keyword=" + getKeyword() + ", category=" + getCategory() +
                ", classifyCode=" + getClassifyCode() + ", classifyName=" + getClassifyName() + ", extend=" + getExtend() +
                ", introduction=" + getIntroduction() + ", publish=" + getPublish() + ", publishName=" + getPublishName() +
                ", memo=" + getMemo() + ", orgCode=" + getOrgCode() + ", orgName=" + getOrgName() +
                ", orgContent=" + getOrgContent() + ", totalpart=" + getTotalpart() + ", isbuy=" + isIsbuy() + ", adTip=" + getAdTip() +
                ", vipInfo=" + getVipInfo() + ")";
    }

    @Override
    public int describeContents() {
        // Returns no special content flags, which means the Parcel written below carries no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order and each write's type form the wire layout. The Parcel constructor must
        // read in exactly this sequence. Inserting, removing or reordering one write shifts every
        // later read and corrupts the fields that follow.
        dest.writeString(this.sid);
        dest.writeString(this.bookcode);
        dest.writeString(this.commonbookcode);
        dest.writeString(this.booktitle);
        dest.writeString(this.author);
        dest.writeString(this.anchor);
        dest.writeString(this.publishtime);
        // status, amountofplay and salecount go out as ints and must be read back with readInt at
        // the same position.
        dest.writeInt(this.status);
        dest.writeInt(this.amountofplay);
        dest.writeInt(this.salecount);
        // appprice is a String, unlike the double price fields around it, so it is written with
        // writeString.
        dest.writeString(this.appprice);
        // The three prices are written as raw doubles, in the order proprice, salePrice, price.
        dest.writeDouble(this.proprice);
        dest.writeDouble(this.salePrice);
        dest.writeDouble(this.price);
        dest.writeString(this.commonbookcover);
        dest.writeString(this.listcover);
        dest.writeString(this.prostarttime);
        dest.writeString(this.proendtime);
        dest.writeString(this.ispromotion);
        dest.writeString(this.freestarttime);
        dest.writeString(this.freeendtime);
        dest.writeString(this.isFree);
        dest.writeString(this.keyword);
        dest.writeInt(this.category);
        // The full stored classifyCode and classifyName are written here, not the getters' last
        // segment. A round trip through the Parcel therefore keeps every segment.
        dest.writeString(this.classifyCode);
        dest.writeString(this.classifyName);
        dest.writeString(this.extend);
        dest.writeString(this.introduction);
        dest.writeString(this.publish);
        dest.writeString(this.publishName);
        dest.writeString(this.memo);
        dest.writeString(this.orgCode);
        dest.writeString(this.orgName);
        dest.writeString(this.orgContent);
        dest.writeString(this.totalpart);
        // Parcel has no boolean write here, so isbuy is encoded as one byte: 1 for true and 0 for
        // false. The constructor decodes it with != 0.
        dest.writeByte(this.isbuy ? (byte) 1 : (byte) 0);
        // writeParcelable records the nested object's class along with its data, or a null marker
        // when the field is null. The flags from the caller are passed through to the nested
        // writers.
        dest.writeParcelable(this.adTip, flags);
        dest.writeParcelable(this.vipInfo, flags);
    }

    /**
     * Rebuilds an instance by reading the values in the exact order that writeToParcel wrote them.
     * Any field added to one side has to be added to the other at the same position.
     */
    public ADI0001(Parcel in) {
        this.sid = in.readString();
        this.bookcode = in.readString();
        this.commonbookcode = in.readString();
        this.booktitle = in.readString();
        this.author = in.readString();
        this.anchor = in.readString();
        this.publishtime = in.readString();
        // These three readInt calls must line up with the three writeInt calls for status,
        // amountofplay and salecount.
        this.status = in.readInt();
        this.amountofplay = in.readInt();
        this.salecount = in.readInt();
        this.appprice = in.readString();
        this.proprice = in.readDouble();
        this.salePrice = in.readDouble();
        this.price = in.readDouble();
        this.commonbookcover = in.readString();
        this.listcover = in.readString();
        this.prostarttime = in.readString();
        this.proendtime = in.readString();
        this.ispromotion = in.readString();
        this.freestarttime = in.readString();
        this.freeendtime = in.readString();
        this.isFree = in.readString();
        this.keyword = in.readString();
        this.category = in.readInt();
        // The full multi-segment strings come back, so the getters split them again on demand.
        this.classifyCode = in.readString();
        this.classifyName = in.readString();
        this.extend = in.readString();
        this.introduction = in.readString();
        this.publish = in.readString();
        this.publishName = in.readString();
        this.memo = in.readString();
        this.orgCode = in.readString();
        this.orgName = in.readString();
        this.orgContent = in.readString();
        this.totalpart = in.readString();
        // Any nonzero byte counts as true. writeToParcel only ever writes 0 or 1.
        this.isbuy = in.readByte() != 0;
        // Each nested read uses the class loader of its expected class, so the class named inside
        // the Parcel can be resolved. A null marker gives back a null field.
        this.adTip = in.readParcelable(ADP0001.class.getClassLoader());
        this.vipInfo = in.readParcelable(VIP0001.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild ADI0001 objects and
     * arrays from a Parcel. Removing or renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<ADI0001> CREATOR = new Parcelable.Creator<ADI0001>() {
        @Override
        public ADI0001 createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which holds the read order.
            return new ADI0001(source);
        }

        @Override
        public ADI0001[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the platform to fill.
            return new ADI0001[size];
        }
    };

    /**
     * Called on the other object from equals. A subclass that overrides this to reject plain
     * ADI0001 instances keeps equality symmetric in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof ADI0001;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal without checking any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof ADI0001)) {
            return false;
        } else {
            ADI0001 other = (ADI0001) o;
            // Asks the other side whether it accepts this object, so a subclass with a stricter
            // canEqual can refuse the match.
            if (!other.canEqual(this)) {
                return false;
            }
            String this$sid = this.getSid();
            String other$sid = other.getSid();
            // Null-safe comparison, repeated for every reference field below: two nulls are equal,
            // a null and a non-null are not, and otherwise String.equals decides.
            if (this$sid == null ? other$sid != null : !this$sid.equals(other$sid)) {
                return false;
            }
            String this$bookcode = this.getBookcode();
            String other$bookcode = other.getBookcode();
            if (this$bookcode == null ? other$bookcode != null : !this$bookcode.equals(other$bookcode)) {
                return false;
            }
            String this$commonbookcode = this.getCommonbookcode();
            String other$commonbookcode = other.getCommonbookcode();
            if (this$commonbookcode == null ? other$commonbookcode != null : !this$commonbookcode.equals(other$commonbookcode)) {
                return false;
            }
            String this$booktitle = this.getBooktitle();
            String other$booktitle = other.getBooktitle();
            if (this$booktitle == null ? other$booktitle != null : !this$booktitle.equals(other$booktitle)) {
                return false;
            }
            String this$author = this.getAuthor();
            String other$author = other.getAuthor();
            if (this$author == null ? other$author != null : !this$author.equals(other$author)) {
                return false;
            }
            String this$anchor = this.getAnchor();
            String other$anchor = other.getAnchor();
            if (this$anchor == null ? other$anchor != null : !this$anchor.equals(other$anchor)) {
                return false;
            }
            String this$publishtime = this.getPublishtime();
            String other$publishtime = other.getPublishtime();
            if (this$publishtime == null ? other$publishtime != null : !this$publishtime.equals(other$publishtime)) {
                return false;
            }
            // Primitive int fields are compared directly with !=.
            if (this.getStatus() != other.getStatus()) {
                return false;
            }
            if (this.getAmountofplay() != other.getAmountofplay()) {
                return false;
            }
            if (this.getSalecount() != other.getSalecount()) {
                return false;
            }
            String this$appprice = this.getAppprice();
            String other$appprice = other.getAppprice();
            if (this$appprice == null ? other$appprice != null : !this$appprice.equals(other$appprice)) {
                return false;
            }
            // Double.compare is used instead of ==. It treats two NaN values as equal and tells
            // 0.0 apart from -0.0. This matches the doubleToLongBits hashing in hashCode.
            if (Double.compare(this.getProprice(), other.getProprice()) != 0) {
                return false;
            }
            if (Double.compare(this.getSalePrice(), other.getSalePrice()) != 0) {
                return false;
            }
            if (Double.compare(this.getPrice(), other.getPrice()) != 0) {
                return false;
            }
            String this$commonbookcover = this.getCommonbookcover();
            String other$commonbookcover = other.getCommonbookcover();
            if (this$commonbookcover == null ? other$commonbookcover != null : !this$commonbookcover.equals(other$commonbookcover)) {
                return false;
            }
            String this$listcover = this.getListcover();
            String other$listcover = other.getListcover();
            if (this$listcover == null ? other$listcover != null : !this$listcover.equals(other$listcover)) {
                return false;
            }
            String this$prostarttime = this.getProstarttime();
            String other$prostarttime = other.getProstarttime();
            if (this$prostarttime == null ? other$prostarttime != null : !this$prostarttime.equals(other$prostarttime)) {
                return false;
            }
            String this$proendtime = this.getProendtime();
            String other$proendtime = other.getProendtime();
            if (this$proendtime == null ? other$proendtime != null : !this$proendtime.equals(other$proendtime)) {
                return false;
            }
            String this$ispromotion = this.getIspromotion();
            String other$ispromotion = other.getIspromotion();
            if (this$ispromotion == null ? other$ispromotion != null : !this$ispromotion.equals(other$ispromotion)) {
                return false;
            }
            String this$freestarttime = this.getFreestarttime();
            String other$freestarttime = other.getFreestarttime();
            if (this$freestarttime == null ? other$freestarttime != null : !this$freestarttime.equals(other$freestarttime)) {
                return false;
            }
            String this$freeendtime = this.getFreeendtime();
            String other$freeendtime = other.getFreeendtime();
            if (this$freeendtime == null ? other$freeendtime != null : !this$freeendtime.equals(other$freeendtime)) {
                return false;
            }
            String this$isFree = this.getIsFree();
            String other$isFree = other.getIsFree();
            if (this$isFree == null ? other$isFree != null : !this$isFree.equals(other$isFree)) {
                return false;
            }
            String this$keyword = this.getKeyword();
            String other$keyword = other.getKeyword();
            if (this$keyword == null ? other$keyword != null : !this$keyword.equals(other$keyword)) {
                return false;
            }
            if (this.getCategory() != other.getCategory()) {
                return false;
            }
            // Compares through the getter, so only the last segment counts. A stored "A01;A0102"
            // equals a stored "A0102", because both getters return "A0102".
            String this$classifyCode = this.getClassifyCode();
            String other$classifyCode = other.getClassifyCode();
            if (this$classifyCode == null ? other$classifyCode != null : !this$classifyCode.equals(other$classifyCode)) {
                return false;
            }
            // classifyName follows the same last-segment rule: "Fiction;Wuxia" and "Wuxia" compare
            // equal.
            String this$classifyName = this.getClassifyName();
            String other$classifyName = other.getClassifyName();
            if (this$classifyName == null ? other$classifyName != null : !this$classifyName.equals(other$classifyName)) {
                return false;
            }
            String this$extend = this.getExtend();
            String other$extend = other.getExtend();
            if (this$extend == null ? other$extend != null : !this$extend.equals(other$extend)) {
                return false;
            }
            String this$introduction = this.getIntroduction();
            String other$introduction = other.getIntroduction();
            if (this$introduction == null ? other$introduction != null : !this$introduction.equals(other$introduction)) {
                return false;
            }
            String this$publish = this.getPublish();
            String other$publish = other.getPublish();
            if (this$publish == null ? other$publish != null : !this$publish.equals(other$publish)) {
                return false;
            }
            String this$publishName = this.getPublishName();
            String other$publishName = other.getPublishName();
            if (this$publishName == null ? other$publishName != null : !this$publishName.equals(other$publishName)) {
                return false;
            }
            String this$memo = this.getMemo();
            String other$memo = other.getMemo();
            if (this$memo == null ? other$memo != null : !this$memo.equals(other$memo)) {
                return false;
            }
            String this$orgCode = this.getOrgCode();
            String other$orgCode = other.getOrgCode();
            if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) {
                return false;
            }
            String this$orgName = this.getOrgName();
            String other$orgName = other.getOrgName();
            if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) {
                return false;
            }
            String this$orgContent = this.getOrgContent();
            String other$orgContent = other.getOrgContent();
            if (this$orgContent == null ? other$orgContent != null : !this$orgContent.equals(other$orgContent)) {
                return false;
            }
            String this$totalpart = this.getTotalpart();
            String other$totalpart = other.getTotalpart();
            if (this$totalpart == null ? other$totalpart != null : !this$totalpart.equals(other$totalpart)) {
                return false;
            }
            // isbuy is compared as a primitive boolean.
            if (this.isIsbuy() != other.isIsbuy()) {
                return false;
            }
            ADP0001 this$adTip = this.getAdTip();
            ADP0001 other$adTip = other.getAdTip();
            // The nested adTip and vipInfo are compared with their own equals, so their
            // definitions of equality decide the result here.
            if (this$adTip == null ? other$adTip != null : !this$adTip.equals(other$adTip)) {
                return false;
            }
            VIP0001 this$vipInfo = this.getVipInfo();
            VIP0001 other$vipInfo = other.getVipInfo();
            if (this$vipInfo == null ? other$vipInfo != null : !this$vipInfo.equals(other$vipInfo)) {
                return false;
            }
            // Reached only when all fields, nested objects included, have matched.
            return true;
        }
    }

    /**
     * All-args constructor. Its parameters follow the field declaration order and are stored
     * without checks. classifyCode and classifyName keep every segment, and only the getters trim
     * them.
     */
    public ADI0001(String sid, String bookcode, String commonbookcode, String booktitle, String author, String anchor, String publishtime, int status, int amountofplay, int salecount, String appprice, double proprice, double salePrice, double price, String commonbookcover, String listcover, String prostarttime, String proendtime, String ispromotion, String freestarttime, String freeendtime, String isFree, String keyword, int category, String classifyCode, String classifyName, String extend, String introduction, String publish, String publishName, String memo, String orgCode, String orgName, String orgContent, String totalpart, boolean isbuy, ADP0001 adTip, VIP0001 vipInfo) {
        this.sid = sid;
        this.bookcode = bookcode;
        this.commonbookcode = commonbookcode;
        this.booktitle = booktitle;
        this.author = author;
        this.anchor = anchor;
        this.publishtime = publishtime;
        this.status = status;
        this.amountofplay = amountofplay;
        this.salecount = salecount;
        this.appprice = appprice;
        this.proprice = proprice;
        this.salePrice = salePrice;
        this.price = price;
        this.commonbookcover = commonbookcover;
        this.listcover = listcover;
        this.prostarttime = prostarttime;
        this.proendtime = proendtime;
        this.ispromotion = ispromotion;
        this.freestarttime = freestarttime;
        this.freeendtime = freeendtime;
        this.isFree = isFree;
        this.keyword = keyword;
        this.category = category;
        this.classifyCode = classifyCode;
        this.classifyName = classifyName;
        this.extend = extend;
        this.introduction = introduction;
        this.publish = publish;
        this.publishName = publishName;
        this.memo = memo;
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.orgContent = orgContent;
        this.totalpart = totalpart;
        this.isbuy = isbuy;
        this.adTip = adTip;
        this.vipInfo = vipInfo;
    }

    /**
     * No-arg constructor. It leaves every reference field null, every number 0 and isbuy false
     * until setters fill them.
     */
    public ADI0001() {
    }

    /**
     * Plain getters return the stored fields directly. The only exceptions are getClassifyCode and
     * getClassifyName above, which trim to the last segment.
     */
    public String getSid() {
        return this.sid;
    }

    public String getBookcode() {
        return this.bookcode;
    }

    public String getCommonbookcode() {
        return this.commonbookcode;
    }

    public String getBooktitle() {
        return this.booktitle;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getAnchor() {
        return this.anchor;
    }

    public String getPublishtime() {
        return this.publishtime;
    }

    public int getStatus() {
        return this.status;
    }

    public int getAmountofplay() {
        return this.amountofplay;
    }

    public int getSalecount() {
        return this.salecount;
    }

    public String getAppprice() {
        return this.appprice;
    }

    public double getProprice() {
        return this.proprice;
    }

    public double getSalePrice() {
        return this.salePrice;
    }

    public double getPrice() {
        return this.price;
    }

    public String getCommonbookcover() {
        return this.commonbookcover;
    }

    public String getListcover() {
        return this.listcover;
    }

    public String getProstarttime() {
        return this.prostarttime;
    }

    public String getProendtime() {
        return this.proendtime;
    }

    public String getIspromotion() {
        return this.ispromotion;
    }

    public String getFreestarttime() {
        return this.freestarttime;
    }

    public String getFreeendtime() {
        return this.freeendtime;
    }

    public String getIsFree() {
        return this.isFree;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public int getCategory() {
        return this.category;
    }

    public String getExtend() {
        return this.extend;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public String getPublish() {
        return this.publish;
    }

    public String getPublishName() {
        return this.publishName;
    }

    public String getMemo() {
        return this.memo;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getOrgContent() {
        return this.orgContent;
    }

    public String getTotalpart() {
        return this.totalpart;
    }

    /**
     * Accessor for the isbuy flag, named with the is prefix as it stands.
     */
    public boolean isIsbuy() {
        return this.isbuy;
    }

    public ADP0001 getAdTip() {
        return this.adTip;
    }

    public VIP0001 getVipInfo() {
        return this.vipInfo;
    }

    /**
     * Setters store their argument without checks or copies. A null or empty value is kept as
     * given and takes part in equals, hashCode and parceling.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public void setCommonbookcode(String commonbookcode) {
        this.commonbookcode = commonbookcode;
    }

    public void setBooktitle(String booktitle) {
        this.booktitle = booktitle;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAmountofplay(int amountofplay) {
        this.amountofplay = amountofplay;
    }

    public void setSalecount(int salecount) {
        this.salecount = salecount;
    }

    public void setAppprice(String appprice) {
        this.appprice = appprice;
    }

    public void setProprice(double proprice) {
        this.proprice = proprice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCommonbookcover(String commonbookcover) {
        this.commonbookcover = commonbookcover;
    }

    public void setListcover(String listcover) {
        this.listcover = listcover;
    }

    public void setProstarttime(String prostarttime) {
        this.prostarttime = prostarttime;
    }

    public void setProendtime(String proendtime) {
        this.proendtime = proendtime;
    }

    public void setIspromotion(String ispromotion) {
        this.ispromotion = ispromotion;
    }

    public void setFreestarttime(String freestarttime) {
        this.freestarttime = freestarttime;
    }

    public void setFreeendtime(String freeendtime) {
        this.freeendtime = freeendtime;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Stores the full string, segments included. The getter returns only the part after the last
     * ';', while the Parcel keeps the whole string.
     */
    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    /**
     * As with setClassifyCode, the full string is kept here and only getClassifyName shortens it.
     */
    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgContent(String orgContent) {
        this.orgContent = orgContent;
    }

    public void setTotalpart(String totalpart) {
        this.totalpart = totalpart;
    }

    public void setIsbuy(boolean isbuy) {
        this.isbuy = isbuy;
    }

    public void setAdTip(ADP0001 adTip) {
        this.adTip = adTip;
    }

    public void setVipInfo(VIP0001 vipInfo) {
        this.vipInfo = vipInfo;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field, in the same order equals checks them, as result =
        // result * 59 + fieldHash. Every field that equals compares also feeds the hash, so equal
        // objects get equal hashes.
        int result = 1;
        String $sid = this.getSid();
        // A null field contributes 43 instead of a String hash. For example, with sid null the
        // result becomes 1 * 59 + 43 = 102, and with bookcode also null it becomes 102 * 59 + 43 =
        // 6061.
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getBookcode();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getCommonbookcode();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getBooktitle();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getAuthor();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getAnchor();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getPublishtime();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        // int fields are added as their own value, with no further mixing.
        result = result * 59 + this.getStatus();
        result = result * 59 + this.getAmountofplay();
        result = result * 59 + this.getSalecount();
        $sid = this.getAppprice();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        // Each double is turned into its 64-bit pattern, and the high half is XORed into the low
        // half before the cast to int. For 1.0 the bits are 0x3FF0000000000000, and the
        // contribution is 0x3FF00000, which is 1072693248. For 0.0 the contribution is 0.
        long $proprice = Double.doubleToLongBits(this.getProprice());
        result = result * 59 + (int) ($proprice >>> 32 ^ $proprice);
        $proprice = Double.doubleToLongBits(this.getSalePrice());
        result = result * 59 + (int) ($proprice >>> 32 ^ $proprice);
        $proprice = Double.doubleToLongBits(this.getPrice());
        result = result * 59 + (int) ($proprice >>> 32 ^ $proprice);
        $sid = this.getCommonbookcover();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getListcover();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getProstarttime();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getProendtime();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getIspromotion();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getFreestarttime();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getFreeendtime();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getIsFree();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getKeyword();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        result = result * 59 + this.getCategory();
        // Reads through the getter, as equals does, so values that share a last segment hash
        // alike.
        $sid = this.getClassifyCode();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getClassifyName();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getExtend();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getIntroduction();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getPublish();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getPublishName();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getMemo();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getOrgCode();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getOrgName();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getOrgContent();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        $sid = this.getTotalpart();
        result = result * 59 + ($sid == null ? 43 : $sid.hashCode());
        // A boolean adds 79 when true and 97 when false, so the flag still changes the hash even
        // though it has no numeric value.
        result = result * 59 + (this.isIsbuy() ? 79 : 97);
        ADP0001 $adTip = this.getAdTip();
        // Nested objects add their own hashCode, or 43 when null, which keeps the hash in line
        // with the nested equals checks.
        result = result * 59 + ($adTip == null ? 43 : $adTip.hashCode());
        VIP0001 $vipInfo = this.getVipInfo();
        result = result * 59 + ($vipInfo == null ? 43 : $vipInfo.hashCode());
        // The int arithmetic may overflow and wrap around. That only changes the number, not the
        // rule that equal objects hash alike.
        return result;
    }
}
