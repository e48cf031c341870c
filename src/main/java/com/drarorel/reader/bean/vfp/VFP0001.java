package com.drarorel.reader.bean.vfp;

/**
 * One VIP card of the account (the footprint's card filter), as get_user_detail_vip lists it: its
 * card id, the plan's name, the end of its term (millis) and its status, of which 1 and 2 are the
 * cards whose downloads can be looked up.
 */
public class VFP0001 {
    private String cardId;
    private String packName;
    private long endTime;
    private int status;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
