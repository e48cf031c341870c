/*
 * Full detail of one book entry, filled by fastjson through annotated setters that map server keys
 * onto fields. Besides its getters, it converts itself into a DDB0100 summary, a DEU0400 record
 * and a DDB0000 navigation node. The node takes the nearest neighbour on each side from the
 * ';'-separated id lists. It is marked as bought from the ISBUY, ActivityType and OnlinePrice
 * values.
 */
package com.drarorel.reader.bean.DDB;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.bean.DEU.DEU0400;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class DDB0200 {
    private String bookID;
    private String bookName;
    private String author;
    private String publisher;
    private String total;
    private String entryID;
    private String entryName;
    private String parentCode;
    private String parentName;
    private String picNum;
    private String tabNum;
    private String charNum;
    private String entryNum;
    private String snapshot;
    private String fullText;
    private String prevEntryID;
    private String prevEntryName;
    private String nextEntryID;
    private String nextEntryName;
    private ArrayList<DDB0201> images;

    private boolean isBuy;
    private int activity;
    private String onlinePrice;

    @JSONField(name = "BOOK_ID")
    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    @JSONField(name = "BOOK")
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * The author comes from the REF key, not AUTHOR as in DDB0100.
     */
    @JSONField(name = "REF")
    public void setAuthor(String author) {
        this.author = author;
    }

    @JSONField(name = "PUBLISHER")
    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    @JSONField(name = "TOTAL")
    public void setTotal(String total) {
        this.total = total;
    }

    @JSONField(name = "ENTRY_ID")
    public void setEntryID(String entryID) {
        this.entryID = entryID;
    }

    @JSONField(name = "ENTRY_11")
    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    @JSONField(name = "PARENT_CODE")
    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    @JSONField(name = "PARENT_NODE")
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @JSONField(name = "NUM_PIC")
    public void setPicNum(String picNum) {
        this.picNum = picNum;
    }

    @JSONField(name = "NUM_TAB")
    public void setTabNum(String tabNum) {
        this.tabNum = tabNum;
    }

    @JSONField(name = "NUM_CHAR")
    public void setCharNum(String charNum) {
        this.charNum = charNum;
    }

    @JSONField(name = "NUM_ENTRY")
    public void setEntryNum(String entryNum) {
        this.entryNum = entryNum;
    }

    @JSONField(name = "SNAPSHOT")
    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * The entry's full text is read from ENTRY_2, while its title comes from ENTRY_11.
     */
    @JSONField(name = "ENTRY_2")
    public void setFullText(String fullText) {
        this.fullText = fullText;
    }

    /**
     * Holds a ';'-separated list of preceding ids such as "7;8;9"; getPrevEntry keeps only the
     * last one.
     */
    @JSONField(name = "BEFORE5_ENTRY_ID")
    public void setPrevEntryID(String prevEntryID) {
        this.prevEntryID = prevEntryID;
    }

    @JSONField(name = "BEFORE5_ENTRY")
    public void setPrevEntryName(String prevEntryName) {
        this.prevEntryName = prevEntryName;
    }

    /**
     * Holds a ';'-separated list of following ids; getNextEntry keeps only the first one.
     */
    @JSONField(name = "AFTER5_ENTRY_ID")
    public void setNextEntryID(String nextEntryID) {
        this.nextEntryID = nextEntryID;
    }

    @JSONField(name = "AFTER5_ENTRY")
    public void setNextEntryName(String nextEntryName) {
        this.nextEntryName = nextEntryName;
    }

    @JSONField(name = "PIC")
    public void setImages(ArrayList<DDB0201> images) {
        this.images = images;
    }

    /**
     * ISBUY alone does not decide access, because getNode also accepts an activity type of 2 or a
     * zero price.
     */
    @JSONField(name = "ISBUY")
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    @JSONField(name = "ActivityType")
    public void setActivity(int activity) {
        this.activity = activity;
    }

    @JSONField(name = "OnlinePrice")
    public void setOnlinePrice(String onlinePrice) {
        this.onlinePrice = onlinePrice;
    }

    /**
     * Copies only the id, name, entry, entry count and snapshot. Author, publisher, album, time,
     * type and price stay null in the summary.
     */
    public DDB0100 toDDB0100() {
        DDB0100 summary = new DDB0100();
        summary.setId(bookID);
        summary.setName(bookName);
        summary.setEntryID(entryID);
        summary.setEntryName(entryName);
        summary.setEntryCount(entryNum);
        summary.setSnapshot(snapshot);
        return summary;
    }

    /**
     * The record's total is the NUM_ENTRY count (entryNum), not the TOTAL value.
     */
    public DEU0400 toDEU0400() {
        DEU0400 record = new DEU0400();
        record.setBookID(bookID);
        record.setBookName(bookName);
        record.setAuthor(author);
        record.setPublisher(publisher);
        record.setTotal(entryNum);
        return record;
    }

    public DDB0000 getNode() {
        // The entry counts as bought when ISBUY is true, when ActivityType is 2, or when
        // OnlinePrice is exactly "0.00". A price written as "0" or "0.0" does not match, and a
        // null price is simply false.
        return new DDB0000(getBookID(), getPrevEntry(), DDB0000.ENTRY, getEntryID(), getNextEntry(), isBuy || activity == 2 || "0.00".equals(getOnlinePrice()));
    }

    // first of the ";"-separated following entry ids
    private String getNextEntry() {
        // TextUtils.isEmpty covers both null and "", so an absent key gives no next entry.
        if (TextUtils.isEmpty(nextEntryID)) return null;
        String[] ids = nextEntryID.split(";");
        // Input made only of separators, such as ";;", splits into an empty array and yields null.
        if (ids == null || ids.length == 0) return null;
        // For "11;12;13" this returns "11".
        return ids[0];
    }

    // last of the ";"-separated preceding entry ids
    private String getPrevEntry() {
        if (TextUtils.isEmpty(prevEntryID)) return null;
        String[] ids = prevEntryID.split(";");
        if (ids == null || ids.length == 0) return null;
        // For "7;8;9" this returns "9"; a single id without a separator is returned as is.
        return ids[ids.length - 1];
    }
}
