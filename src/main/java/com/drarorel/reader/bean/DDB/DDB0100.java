/*
 * Book summary filled by fastjson. The @JSONField on each setter maps an upper-case server key
 * onto a field, while Lombok supplies getters, toString and both constructors. The all-args
 * constructor takes its arguments in field declaration order. DDB0200.toDDB0100 fills only part of
 * a summary from an entry detail, so its other fields stay null there. toHB0Data then passes the
 * id and a combined title to the payment library's HB0Data.
 */
package com.drarorel.reader.bean.DDB;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.union.pay.library.subs.HB0Data;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import app.util.AppUtils;

@Getter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class DDB0100 {
    private String id;
    private String name;
    private String album;
    private String author;
    private String publisher;
    private String time;

    private String entryID;
    private String entryName;
    private String entryCount;
    private String type;
    private String snapshot;
    private String activityType;
    private String onPrice;

    /**
     * The annotation on the setter, not the field name, decides which JSON key fills the field;
     * for example BOOK_ID sets id.
     */
    @JSONField(name = "BOOK_ID")
    public void setId(String id) {
        this.id = id;
    }

    @JSONField(name = "TITLE_PROPER")
    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "TITLE_VOL")
    public void setAlbum(String album) {
        this.album = album;
    }

    @JSONField(name = "AUTHOR")
    public void setAuthor(String author) {
        this.author = author;
    }

    @JSONField(name = "PUBLISHER")
    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    @JSONField(name = "PUB_DATE")
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * HOT_ENTRY_ID and HOT_ENTRY give the entry shown for the book, and NUM_ENTRY gives its entry
     * count as text.
     */
    @JSONField(name = "HOT_ENTRY_ID")
    public void setEntryID(String entryID) {
        this.entryID = entryID;
    }

    @JSONField(name = "HOT_ENTRY")
    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    @JSONField(name = "NUM_ENTRY")
    public void setEntryCount(String entryCount) {
        this.entryCount = entryCount;
    }

    @JSONField(name = "IDX_TYPE")
    public void setType(String type) {
        this.type = type;
    }

    @JSONField(name = "SNAPSHOT")
    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    @JSONField(name = "ActivityType")
    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    @JSONField(name = "ONPRICE")
    public void setOnPrice(String onPrice) {
        this.onPrice = onPrice;
    }

    /**
     * The display name joins the title (TITLE_PROPER) and volume (TITLE_VOL) through
     * AppUtils.joinName; unset fields are passed as null.
     */
    public HB0Data toHB0Data() {
        return new HB0Data(id, AppUtils.joinName(name, album));
    }

}
