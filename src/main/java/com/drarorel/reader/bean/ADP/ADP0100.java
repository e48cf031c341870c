/*
 * List item bound to the item_adp_0100 layout that holds one audio entry: sid, book code and name,
 * voice code, sort key, add time, voice name, play address, free flag and size. Beyond plain
 * accessors it defines value equality and hashing over all ten fields plus the parent's state.
 * toADU0200 copies a subset of these fields into a new Parcelable ADU0200.
 */
package com.drarorel.reader.bean.ADP;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0200;

import java.util.Objects;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_adp_0100)
public class ADP0100 extends ADP0000 {

    /* 序号 */
    private int sid;
    /* 图书编号 */
    private String bookcode;
    /* 图书名称 */
    private String bookName;
    /* 音频编号 */
    private String voiceCode;
    /* 音频序号 */
    private String voiceSort;
    /* 添加时间 */
    private String addTime;
    /* 音频名称 */
    private String voiceName;
    /* 音频播放地址 */
    private String playUrl;
    /* 是否免费 */
    private int isFree;
    /* 音频大小 */
    private int voiceSize;

    /**
     * Leaves every String null and every int 0; the setters then fill it field by field.
     */
    public ADP0100() {
    }

    public ADP0100(int sid, String bookcode, String bookName, String voiceCode, String voiceSort, String addTime, String voiceName, String playUrl, int isFree, int voiceSize) {
        this.sid = sid;
        this.bookcode = bookcode;
        this.bookName = bookName;
        this.voiceCode = voiceCode;
        this.voiceSort = voiceSort;
        this.addTime = addTime;
        this.voiceName = voiceName;
        this.playUrl = playUrl;
        this.isFree = isFree;
        this.voiceSize = voiceSize;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookcode() {
        return bookcode;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getSid() {
        return sid;
    }

    public String getVoiceCode() {
        return voiceCode;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public int getVoiceSize() {
        return voiceSize;
    }

    public String getVoiceSort() {
        return voiceSort;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setVoiceCode(String voiceCode) {
        this.voiceCode = voiceCode;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public void setVoiceSize(int voiceSize) {
        this.voiceSize = voiceSize;
    }

    public void setVoiceSort(String voiceSort) {
        this.voiceSort = voiceSort;
    }

    /**
     * equals calls other.canEqual(this), so a subclass that overrides canEqual to reject plain
     * ADP0100 instances keeps a.equals(b) and b.equals(a) in agreement.
     */
    public boolean canEqual(Object other) {
        return other instanceof ADP0100;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true; anything that is not an ADP0100, null
        // included, is unequal.
        if (o == this) return true;
        if (!(o instanceof ADP0100)) return false;
        ADP0100 other = (ADP0100) o;
        if (!other.canEqual(this)) return false;
        // The parent's equality must also hold, so this result depends on how ListItem defines
        // equals.
        if (!super.equals(o)) return false;
        // Ints compare with ==; Objects.equals treats two null strings as equal and one null as
        // unequal, so null fields never throw here.
        return getSid() == other.getSid() &&
                Objects.equals(getBookcode(), other.getBookcode()) &&
                Objects.equals(getBookName(), other.getBookName()) &&
                Objects.equals(getVoiceCode(), other.getVoiceCode()) &&
                Objects.equals(getVoiceSort(), other.getVoiceSort()) &&
                Objects.equals(getAddTime(), other.getAddTime()) &&
                Objects.equals(getVoiceName(), other.getVoiceName()) &&
                Objects.equals(getPlayUrl(), other.getPlayUrl()) &&
                getIsFree() == other.getIsFree() &&
                getVoiceSize() == other.getVoiceSize();
    }

    @Override
    public int hashCode() {
        // Folds each field into a running value, multiplying by 59 before each add, in the same
        // field order that equals checks, so equal objects hash alike. A null string adds 43 in
        // place of a string hash, and int overflow simply wraps. Example: with a parent hash of 1
        // and sid 2, the value after the sid step is 1 * 59 + 2 = 61.
        final int prime = 59;
        int result = super.hashCode();
        result = result * prime + getSid();
        result = result * prime + (getBookcode() == null ? 43 : getBookcode().hashCode());
        result = result * prime + (getBookName() == null ? 43 : getBookName().hashCode());
        result = result * prime + (getVoiceCode() == null ? 43 : getVoiceCode().hashCode());
        result = result * prime + (getVoiceSort() == null ? 43 : getVoiceSort().hashCode());
        result = result * prime + (getAddTime() == null ? 43 : getAddTime().hashCode());
        result = result * prime + (getVoiceName() == null ? 43 : getVoiceName().hashCode());
        result = result * prime + (getPlayUrl() == null ? 43 : getPlayUrl().hashCode());
        result = result * prime + getIsFree();
        result = result * prime + getVoiceSize();
        return result;
    }

    /**
     * Copies only book code, book name, voice code, voice name, play URL and free flag. sid,
     * voiceSort, addTime and voiceSize are dropped, and the rest of the new ADU0200 keeps its
     * defaults, with category at -1.
     */
    public ADU0200 toADU0200() {
        ADU0200 ADU = new ADU0200();
        ADU.setBookCode(getBookcode());
        ADU.setBookName(getBookName());
        ADU.setVoiceCode(getVoiceCode());
        ADU.setVoiceName(getVoiceName());
        ADU.setPlayUrl(getPlayUrl());
        ADU.setIsFree(getIsFree());
        return ADU;
    }

    @Override
    public String toString() {
        // Reads the ten fields directly; parent state is left out and null strings print as
        // "null".
        return "ADP0100(" +
                "sid=" + sid +
                ", bookcode=" + bookcode +
                ", bookName=" + bookName +
                ", voiceCode=" + voiceCode +
                ", voiceSort=" + voiceSort +
                ", addTime=" + addTime +
                ", voiceName=" + voiceName +
                ", playUrl=" + playUrl +
                ", isFree=" + isFree +
                ", voiceSize=" + voiceSize +
                ")";
    }
}
