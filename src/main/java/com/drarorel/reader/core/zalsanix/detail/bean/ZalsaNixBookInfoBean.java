/*
 * Holds one book's detail record, with text fields, nested classification, an optional voice book,
 * ad and VIP info, plus the time-limited sale and free-download fields, and passes it between
 * Android components as a Parcelable. Lombok generates the accessors and constructors. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two lists must
 * change together. clsMap and voiceBook are not in either list, so a parcel round trip leaves them
 * null. toSharer turns the record into a Data object for sharing.
 */
package com.drarorel.reader.core.zalsanix.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.reader.bean.ADP.ADP0001;
import com.drarorel.reader.bean.VIP.VIP0001;
import com.drarorel.reader.reader.bean.Data;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * Lombok adds getters, setters, equals, hashCode, toString and the no-arg and all-args
 * constructors. The Parcel constructor below is a separate hand-written one.
 */
@lombok.Data
@AllArgsConstructor
@NoArgsConstructor
public class ZalsaNixBookInfoBean implements Parcelable {

    private String id;
    private String cateid;
    private String title;
    private String sku_source;
    private String sku;
    private String price;
    private String infojson;
    private String img;
    private String PublishInfo;
    private String contentvalidity;
    private String authorInfo;
    private String bookreview;
    private String Catalog;
    private String Wonderfulbook;
    private String ClassCode;
    private String TiCai;
    private String ZhuTi;
    private String Editor;
    /**
     * This is the only int field, so it is parceled with writeInt and readInt between the
     * surrounding strings.
     */
    private int    SourceType;
    private String BookDes;
    private String AuthorDes;
    private String PageNum;
    private String WordCount;
    private String Title_PinY;
    private String Author;
    private String Publisher;
    private String Pubtime;
    private String Isbn;
    private String OrigPrice;
    private String RealPrice;
    private String IsDel;
    private String LatestUpdate;
    private String IsHandleJson;
    private String IndexingTime;
    private String RecommOrder;
    private String HotOrder;
    /**
     * Two-level classification, not carried through the parcel.
     */
    private clsMap clsMap;
    private String EpubCode;
    /**
     * A boolean parcels as a single byte, 1 for true and 0 for false.
     */
    private boolean Right;
    private String Memo;
    private String Content;
    private String PublishingId;
    private String PublishingName;
    private String OrgId;
    private String OrgNick;
    private String OrgName;
    private String OrgMemo;
    private String isAppShow;
    /**
     * VoiceBook implements neither Parcelable nor Serializable and is not written to the parcel.
     */
    private VoiceBook voiceBook;
    /**
     * adTip and vipInfo travel as nested Parcelables through writeParcelable and readParcelable.
     */
    private ADP0001 adTip;      // 广告
    private VIP0001 vipInfo;         // VIP 信息

    //特价服务器返回信息
    private String APPSalePrice;              // APP特价
    private String APPSaleStartTime;          // APP特价开始时间
    private String APPSaleEndTime;            // APP特价结束时间
    private String IsAPPSale;                  // 是否APP特价书
    private String IsFreeDownload;               // 是否限时免费
    private String FreeDownloadStartTime;         // 限时免费开始时间
    private String FreeDownloadEndTime;          // 限时免费结束时间

    /**
     * Each read must match the write at the same position in writeToParcel. For example, swapping
     * title and sku on one side silently exchanges their values, and a missing read shifts every
     * later field.
     */
    public ZalsaNixBookInfoBean(Parcel in) {
        id = in.readString();
        cateid = in.readString();
        title = in.readString();
        sku_source = in.readString();
        sku = in.readString();
        price = in.readString();
        infojson = in.readString();
        img = in.readString();
        PublishInfo = in.readString();
        contentvalidity = in.readString();
        authorInfo = in.readString();
        bookreview = in.readString();
        Catalog = in.readString();
        Wonderfulbook = in.readString();
        ClassCode = in.readString();
        TiCai = in.readString();
        ZhuTi = in.readString();
        Editor = in.readString();
        SourceType = in.readInt();
        BookDes = in.readString();
        AuthorDes = in.readString();
        PageNum = in.readString();
        WordCount = in.readString();
        Title_PinY = in.readString();
        Author = in.readString();
        Publisher = in.readString();
        Pubtime = in.readString();
        Isbn = in.readString();
        OrigPrice = in.readString();
        RealPrice = in.readString();
        IsDel = in.readString();
        LatestUpdate = in.readString();
        IsHandleJson = in.readString();
        IndexingTime = in.readString();
        RecommOrder = in.readString();
        HotOrder = in.readString();
        EpubCode = in.readString();
        // Any nonzero byte reads back as true.
        Right = in.readByte() != 0;
        Memo = in.readString();
        Content = in.readString();
        PublishingId = in.readString();
        PublishingName = in.readString();
        OrgId = in.readString();
        OrgNick = in.readString();
        OrgName = in.readString();
        OrgMemo = in.readString();
        isAppShow = in.readString();
        // The given class loader is used to resolve the nested object's Creator. A null written by
        // writeParcelable reads back as null.
        adTip = in.readParcelable(ADP0001.class.getClassLoader());
        vipInfo = in.readParcelable(VIP0001.class.getClassLoader());

        //特价服务器返回信息
        APPSalePrice = in.readString();              // APP特价
        APPSaleStartTime = in.readString();         // APP特价开始时间
        APPSaleEndTime = in.readString();             // APP特价结束时间
        IsAPPSale = in.readString();                  // 是否APP特价书
        IsFreeDownload = in.readString();               // 是否限时免费
        FreeDownloadStartTime = in.readString();        // 限时免费开始时间
        FreeDownloadEndTime = in.readString();          // 限时免费结束时间
    }

    /**
     * Serializable, so it can be stored or passed without the Parcelable machinery, but this class
     * never parcels it.
     */
    @lombok.Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class clsMap implements Serializable {
        private Level1Cls level1Cls;
        private Level2Cls level2Cls;
    }


    @lombok.Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Level1Cls implements Serializable {
        private String NAME;
        private String CODE;
    }

    @lombok.Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Level2Cls implements Serializable {
        private String NAME;
        private String CODE;
    }

    /**
     * Holds only the linked audio book's code and title.
     */
    @lombok.Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class VoiceBook {
        private String bookCode;
        private String bookTitle;
    }

    @Override
    public int describeContents()  {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )  {
        // The write order here defines the parcel layout that the Parcel constructor relies on.
        dest.writeString(id);
        dest.writeString(cateid);
        dest.writeString(title);
        dest.writeString(sku_source);
        dest.writeString(sku);
        dest.writeString(price);
        dest.writeString(infojson);
        dest.writeString(img);
        dest.writeString(PublishInfo);
        dest.writeString(contentvalidity);
        dest.writeString(authorInfo);
        dest.writeString(bookreview);
        dest.writeString(Catalog);
        dest.writeString(Wonderfulbook);
        dest.writeString(ClassCode);
        dest.writeString(TiCai);
        dest.writeString(ZhuTi);
        dest.writeString(Editor);
        // Written as an int, so the reader must use readInt at this exact spot.
        dest.writeInt(SourceType);
        dest.writeString(BookDes);
        dest.writeString(AuthorDes);
        dest.writeString(PageNum);
        dest.writeString(WordCount);
        dest.writeString(Title_PinY);
        dest.writeString(Author);
        dest.writeString(Publisher);
        dest.writeString(Pubtime);
        dest.writeString(Isbn);
        dest.writeString(OrigPrice);
        dest.writeString(RealPrice);
        dest.writeString(IsDel);
        dest.writeString(LatestUpdate);
        dest.writeString(IsHandleJson);
        dest.writeString(IndexingTime);
        dest.writeString(RecommOrder);
        dest.writeString(HotOrder);
        dest.writeString(EpubCode);
        dest.writeByte((byte) (Right ? 1 : 0));
        dest.writeString(Memo);
        dest.writeString(Content);
        dest.writeString(PublishingId);
        dest.writeString(PublishingName);
        dest.writeString(OrgId);
        dest.writeString(OrgNick);
        dest.writeString(OrgName);
        dest.writeString(OrgMemo);
        dest.writeString(isAppShow);
        // The caller's flags are passed down so nested objects see the same write context.
        dest.writeParcelable(adTip, flags);
        dest.writeParcelable(vipInfo, flags);

        // 特价服务器返回信息
        dest.writeString(APPSalePrice);
        dest.writeString(APPSaleStartTime);
        dest.writeString(APPSaleEndTime);
        dest.writeString(IsAPPSale);
        dest.writeString(IsFreeDownload);
        dest.writeString(FreeDownloadStartTime);
        dest.writeString(FreeDownloadEndTime);
    }

    /**
     * The Parcelable framework looks up this static CREATOR to rebuild instances. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<ZalsaNixBookInfoBean> CREATOR = new Creator<ZalsaNixBookInfoBean>() {
        @Override
        public ZalsaNixBookInfoBean createFromParcel(Parcel in) {
            return new ZalsaNixBookInfoBean(in);
        }

        @Override
        public ZalsaNixBookInfoBean[] newArray(int size) {
            return new ZalsaNixBookInfoBean[size];
        }
    };


    /**
     * Builds a share record with sort "BOK", the title as name, the sku as code, the author and an
     * empty summary. The cover URL is built from the sku, for example sku "12345" gives
     * ".../Cover/Big/12345.jpg".
     */
    public Data toSharer() {
        Data sharer = new Data();
        sharer.setSort("BOK");
        sharer.setName(getTitle());
        sharer.setCode(getSku());
        sharer.setAuthor(getAuthor());
        sharer.setSummary("");
        String cover;
        // Without this check, string concatenation would turn a null sku into a ".../null.jpg"
        // URL, so a null sku gives an empty cover instead.
        if (sku != null) {
            cover = "http://cover.example/Mall/Images/Book/Cover/Big/" + sku + ".jpg";
        } else {
            cover = "";
        }
        sharer.setCover(cover);
        return sharer;
    }
}
