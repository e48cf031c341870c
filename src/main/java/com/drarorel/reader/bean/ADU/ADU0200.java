/*
 * Parcelable and Cloneable state for one audio track: book and voice codes and names, cover, play
 * path, previous and next codes, keyword, bought flag, progress, category, and the free settings
 * of the track and the book. isBookFree decides from bookIsFree and an optional start and end time
 * whether the book is free now. isAudioAuth combines that result with the track's free flag, the
 * bought flag and a StoreDb lookup. The to methods copy subsets into CDI0001, ADI0001 and MED0100,
 * and writeToParcel and the Parcel constructor must keep one field order.
 */
package com.drarorel.reader.bean.ADU;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.drarorel.reader.bean.ADI.ADI0001;
import com.drarorel.reader.bean.CDI.CDI0001;
import com.drarorel.reader.bean.MED.MED0100;

import app.database.StoreDb;

import app.util2.DateUtils;

public class ADU0200 implements Parcelable, Cloneable {

    private int sid;
    /* 图书编号 */
    private String bookCode;
    /* 图书名称 */
    private String bookName;
    /* 音频编号 */
    private String voiceCode;
    /* 音频名称 */
    private String voiceName;
    /* 封面 */
    private String listCover;
    /* 播放路径 */
    private String playUrl;
    /* 上一首音频 */
    private String prevCode;
    /* 下一首音频 */
    private String nextCode;
    /* 关键字 */
    private String keyword;
    /* 是否购买 */
    private boolean isBuy;
    /* 进度 */
    private int progress;
    /**
     * Starts at -1 rather than 0 and survives parceling and cloning unchanged; toMED0100 passes it
     * on.
     */
    private int category = -1;
    /* 是否免费 */
    private int isFree;
    /* 图书是否免费 0 否 1 是 */
    private int bookIsFree;
    /* 图书免费开始时间 */
    private String bookFreeStartTime;
    /* 图书免费结束时间 */
    private String bookFreeEndTime;

    /**
     * Parses with the pattern yyyy-MM-dd'T'HH:mm:ss through DateUtils. Any exception, such as text
     * in another form, falls back to the current time rather than failing, so an unparseable bound
     * is treated as now.
     */
    public static long getTime(String input) {
        try {
            return DateUtils.parseTime(input, "yyyy-MM-dd'T'HH:mm:ss");
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * 判断图书当前是否处于免费期
     *
     * @return true 是
     */
    public boolean isBookFree() {
        // Any bookIsFree other than 1 ends up false: 0 returns here, and any other value fails the
        // check on the return line.
        if (bookIsFree == 0) return false;
        // Only a start is set: the book is free once the clock has passed it, with no end.
        boolean afterStart = !TextUtils.isEmpty(bookFreeStartTime)
                && TextUtils.isEmpty(bookFreeEndTime)
                && System.currentTimeMillis() > getTime(bookFreeStartTime);
        // Only an end is set: the book is free until the clock reaches it.
        boolean beforeEnd = TextUtils.isEmpty(bookFreeStartTime)
                && !TextUtils.isEmpty(bookFreeEndTime)
                && System.currentTimeMillis() < getTime(bookFreeEndTime);
        // Both are set: the book is free strictly between them. For example, a start parsing to
        // 1000, an end to 5000 and a clock of 3000 give true, while a clock of exactly 5000 gives
        // false. With neither set, all three flags are false.
        boolean inRange = !TextUtils.isEmpty(bookFreeStartTime)
                && !TextUtils.isEmpty(bookFreeEndTime)
                && (System.currentTimeMillis() > getTime(bookFreeStartTime)
                && System.currentTimeMillis() < getTime(bookFreeEndTime));
        return bookIsFree == 1 && (afterStart || beforeEnd || inRange);
    }

    /**
     * 是否有权限播放
     *
     * @return true 有
     */
    public boolean isAudioAuth() {
        // Grants play if isFree is 0, the item is marked bought, the book is free now, or StoreDb
        // finds a play item for this book and voice code. The checks short-circuit left to right,
        // so the StoreDb lookup runs only when the first three fail.
        return isFree == 0 || isBuy || isBookFree() || StoreDb.findPlayItem(bookCode, voiceCode) != null;
    }

    /**
     * 上一首/下一首是否切换
     *
     * @param voiceCode 将要切换的音频Id
     * @return true 是
     */
    public boolean isAudioTurn(String voiceCode) {
        // Returns true when the given code differs from the current one, so a null argument gives
        // true. The current voiceCode must be non-null, because equals is called on it.
        return !(this.voiceCode.equals(voiceCode));
    }

    /**
     * Copies only book code and title into a new CDI0001; toADI0001 does the same for ADI0001.
     */
    public CDI0001 toCDI0001() {
        CDI0001 book = new CDI0001();
        book.setBookcode(bookCode);
        book.setBooktitle(bookName);
        return book;
    }

    public ADI0001 toADI0001() {
        ADI0001 book = new ADI0001();
        book.setBookcode(bookCode);
        book.setBooktitle(bookName);
        return book;
    }

    /**
     * The position argument, not this object's progress field, becomes the MED0100 progress.
     * category passes through unchanged, which is -1 if it was never set.
     */
    public MED0100 toMED0100(int position) {
        MED0100 item = new MED0100();
        item.setParentCode(bookCode);
        item.setParentName(bookName);
        item.setCode(voiceCode);
        item.setName(voiceName);
        item.setCategory(category);
        item.setProgress(position);
        return item;
    }

    /**
     * True if the book code or voice code is null or ""; isNextEmpty and isPrevEmpty make the same
     * check with nextCode and prevCode.
     */
    public boolean isParaEmpty() {
        return TextUtils.isEmpty(getBookCode()) || TextUtils.isEmpty(getVoiceCode());
    }

    public boolean isNextEmpty() {
        return TextUtils.isEmpty(getBookCode()) || TextUtils.isEmpty(getNextCode());
    }

    public boolean isPrevEmpty() {
        return TextUtils.isEmpty(getBookCode()) || TextUtils.isEmpty(getPrevCode());
    }

    public String getBookCode() {
        return bookCode;
    }

    public String getBookFreeEndTime() {
        return bookFreeEndTime;
    }

    public String getBookFreeStartTime() {
        return bookFreeStartTime;
    }

    public int getBookIsFree() {
        return bookIsFree;
    }

    public String getBookName() {
        return bookName;
    }

    public int getCategory() {
        return category;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getListCover() {
        return listCover;
    }

    public String getNextCode() {
        return nextCode;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPrevCode() {
        return prevCode;
    }

    public int getProgress() {
        return progress;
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

    public boolean isBuy() {
        return isBuy;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    public void setBookFreeEndTime(String bookFreeEndTime) {
        this.bookFreeEndTime = bookFreeEndTime;
    }

    public void setBookFreeStartTime(String bookFreeStartTime) {
        this.bookFreeStartTime = bookFreeStartTime;
    }

    public void setBookIsFree(int bookIsFree) {
        this.bookIsFree = bookIsFree;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setListCover(String listCover) {
        this.listCover = listCover;
    }

    public void setNextCode(String nextCode) {
        this.nextCode = nextCode;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPrevCode(String prevCode) {
        this.prevCode = prevCode;
    }

    public void setProgress(int progress) {
        this.progress = progress;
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

    public static final Creator<ADU0200> CREATOR = new Creator<ADU0200>() {
        @Override
        public ADU0200 createFromParcel(Parcel in) {
            return new ADU0200(in);
        }

        @Override
        public ADU0200[] newArray(int size) {
            return new ADU0200[size];
        }
    };

    @Override
    public String toString() {
        return "ADU0200(" +
                "sid=" + sid +
                ", bookCode=" + bookCode +
                ", bookName=" + bookName +
                ", voiceCode=" + voiceCode +
                ", voiceName=" + voiceName +
                ", listCover=" + listCover +
                ", playUrl=" + playUrl +
                ", prevCode=" + prevCode +
                ", nextCode=" + nextCode +
                ", keyword=" + keyword +
                ", isBuy=" + isBuy() +
                ", progress=" + progress +
                ", category=" + category +
                ", isFree=" + isFree +
                ", bookIsFree=" + bookIsFree +
                ", bookFreeStartTime=" + bookFreeStartTime +
                ", bookFreeEndTime=" + bookFreeEndTime +
                ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 17 values, with isBuy sent as one byte, 1 or 0. The Parcel constructor reads them
        // back in exactly this order and with the same types, so a change to one side must be made
        // on the other.
        dest.writeInt(sid);
        dest.writeString(bookCode);
        dest.writeString(bookName);
        dest.writeString(voiceCode);
        dest.writeString(voiceName);
        dest.writeString(listCover);
        dest.writeString(playUrl);
        dest.writeString(prevCode);
        dest.writeString(nextCode);
        dest.writeString(keyword);
        dest.writeByte((byte) (isBuy ? 1 : 0));
        dest.writeInt(progress);
        dest.writeInt(category);
        dest.writeInt(isFree);
        dest.writeInt(bookIsFree);
        dest.writeString(bookFreeStartTime);
        dest.writeString(bookFreeEndTime);
    }

    @Override
    public ADU0200 clone() throws CloneNotSupportedException {
        return (ADU0200) super.clone();
    }

    /**
     * Leaves category at -1, the other ints at 0, isBuy false and all strings null.
     */
    public ADU0200() {
    }

    public ADU0200(int sid, String bookCode, String bookName, String voiceCode, String voiceName, String listCover, String playUrl, String prevCode, String nextCode, String keyword, boolean isBuy, int progress, int category, int isFree, int bookIsFree, String bookFreeStartTime, String bookFreeEndTime) {
        this.sid = sid;
        this.bookCode = bookCode;
        this.bookName = bookName;
        this.voiceCode = voiceCode;
        this.voiceName = voiceName;
        this.listCover = listCover;
        this.playUrl = playUrl;
        this.prevCode = prevCode;
        this.nextCode = nextCode;
        this.keyword = keyword;
        this.isBuy = isBuy;
        this.progress = progress;
        this.category = category;
        this.isFree = isFree;
        this.bookIsFree = bookIsFree;
        this.bookFreeStartTime = bookFreeStartTime;
        this.bookFreeEndTime = bookFreeEndTime;
    }

    /**
     * Reads the values in writeToParcel's order; any nonzero byte makes isBuy true.
     */
    public ADU0200(Parcel in) {
        sid = in.readInt();
        bookCode = in.readString();
        bookName = in.readString();
        voiceCode = in.readString();
        voiceName = in.readString();
        listCover = in.readString();
        playUrl = in.readString();
        prevCode = in.readString();
        nextCode = in.readString();
        keyword = in.readString();
        isBuy = in.readByte() != 0;
        progress = in.readInt();
        category = in.readInt();
        isFree = in.readInt();
        bookIsFree = in.readInt();
        bookFreeStartTime = in.readString();
        bookFreeEndTime = in.readString();
    }
}
