/*
 * Extends VOR0000 with an id, two names, a start and end time pair, and a status kept both as an
 * int and as a string. The ItemLayout annotation names R.layout.item_vor_0100 for this type.
 */
package com.drarorel.reader.bean.VOR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * 卡包数据
 */
@ItemLayout(R.layout.item_vor_0100)
public class VOR0100 extends VOR0000 {

    private String cardId;
    private String packName;
    private String memberName;
    /**
     * startTime and endTime are plain longs, and no unit conversion or range check happens here.
     */
    private long startTime;
    private long endTime;
    /**
     * statusStr and status are set separately, and nothing here keeps them in agreement.
     */
    private String statusStr;
    private int status;

    /**
     * Leaves every string null and every number zero until the setters run.
     */
    public VOR0100() {

    }

    public String getCardId() {
        return cardId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPackName() {
        return packName;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

}
