/*
 * Holds one CDP list row, tied to the item_cdp_0100 layout: an int sid, seven String fields, and
 * the ints isFree and voiceSize. equals and hashCode first fold in the ListItem superclass and
 * then every field in declaration order, comparing ints by value and Strings null-safely. toString
 * prints only this class's fields. toADU0200 copies a subset of the row into a new ADU0200.
 */
package com.drarorel.reader.bean.CDP;

import util.StringUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0200;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_cdp_0100)
public class CDP0100 extends CDP0000 {

    /**
     * All ten fields below take part in equals, hashCode and toString in this order, so a new
     * field has to be added to all three.
     */
    private int sid;

    private String bookcode;

    private String bookName;

    private String voiceCode;

    private String voiceSort;

    private String addTime;

    private String voiceName;

    private String playUrl;

    private int isFree;

    private int voiceSize;

    public CDP0100() {
    }

    /**
     * equals calls this on the other object, so a subclass that narrows it makes equality fail in
     * both directions.
     */
    public boolean canEqual(Object o) {
        return o instanceof CDP0100;
    }

    /**
     * Returns true for the same reference. Otherwise the other object must be a CDP0100 whose
     * canEqual accepts this, and ListItem's equals must agree. Then sid, the seven Strings, isFree
     * and voiceSize must match in that order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CDP0100)) {
            return false;
        } else {
            CDP0100 other = (CDP0100)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else if (this.getSid() != other.getSid()) {
                return false;
            } else {
                Object value = this.getBookcode();
                Object otherValue = other.getBookcode();
                // Null-safe test repeated for each String: both null count as equal, exactly one
                // null counts as different, and otherwise String.equals decides.
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getBookName();
                otherValue = other.getBookName();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getVoiceCode();
                otherValue = other.getVoiceCode();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getVoiceSort();
                otherValue = other.getVoiceSort();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getAddTime();
                otherValue = other.getAddTime();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getVoiceName();
                otherValue = other.getVoiceName();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getPlayUrl();
                otherValue = other.getPlayUrl();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                // isFree and voiceSize are compared last, matching their place in hashCode.
                if (this.getIsFree() != other.getIsFree()) {
                    return false;
                } else if (this.getVoiceSize() != other.getVoiceSize()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public String getAddTime() {
        return this.addTime;
    }

    public String getBookName() {
        return this.bookName;
    }

    public String getBookcode() {
        return this.bookcode;
    }

    public int getIsFree() {
        return this.isFree;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public int getSid() {
        return this.sid;
    }

    public String getVoiceCode() {
        return this.voiceCode;
    }

    public String getVoiceName() {
        return this.voiceName;
    }

    public int getVoiceSize() {
        return this.voiceSize;
    }

    public String getVoiceSort() {
        return this.voiceSort;
    }

    /**
     * Combines the same fields as equals in the same order, so equal beans hash alike. Each String
     * adds its hash, or 43 when null, after the running total is multiplied by 59, and the two
     * trailing ints add their raw value.
     */
    @Override
    public int hashCode() {
        // The ListItem hash is multiplied by 59 before sid is added, so sid enters like any other
        // field. For example, a super hash of 2 and sid 5 give 2 * 59 + 5 = 123, and a null
        // bookcode then makes it 123 * 59 + 43 = 7300.
        int result = super.hashCode() * 59;
        result += this.getSid();
        Object value = this.getBookcode();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getBookName();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getVoiceCode();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getVoiceSort();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getAddTime();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getVoiceName();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getPlayUrl();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        // A zero isFree or voiceSize adds nothing beyond the multiplication by 59, and int
        // overflow wraps silently.
        result = result * 59 + this.getIsFree();
        result = result * 59 + this.getVoiceSize();
        return result;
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
     * Builds a new ADU0200 from bookcode (through setBookCode), bookName, voiceCode, voiceName,
     * playUrl and isFree. sid, voiceSort, addTime and voiceSize are not carried over.
     */
    public ADU0200 toADU0200() {
        ADU0200 adu = new ADU0200();
        adu.setBookCode(bookcode);
        adu.setBookName(bookName);
        adu.setVoiceCode(voiceCode);
        adu.setVoiceName(voiceName);
        adu.setPlayUrl(playUrl);
        adu.setIsFree(isFree);
        return adu;
    }

    /**
     * Lists all ten fields in declaration order, ints as decimal numbers and null Strings as null;
     * ListItem state is left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = StringUtil.newBuilder("CDP0100(sid=").append(this.getSid());
        sb.append(", bookcode=").append(this.getBookcode());
        sb.append(", bookName=").append(this.getBookName());
        sb.append(", voiceCode=").append(this.getVoiceCode());
        sb.append(", voiceSort=").append(this.getVoiceSort());
        sb.append(", addTime=").append(this.getAddTime());
        sb.append(", voiceName=").append(this.getVoiceName());
        sb.append(", playUrl=").append(this.getPlayUrl());
        sb.append(", isFree=").append(this.getIsFree());
        sb.append(", voiceSize=").append(this.getVoiceSize());
        sb.append(")");
        return sb.toString();
    }

    /**
     * Parameters follow declaration order, with the three ints at the first, ninth and tenth
     * positions. Mixing up same-typed arguments still compiles, so call sites must keep this
     * order.
     */
    public CDP0100(int sid, String bookcode, String bookName, String voiceCode, String voiceSort, String addTime,
                   String voiceName, String playUrl, int isFree, int voiceSize) {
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
}
