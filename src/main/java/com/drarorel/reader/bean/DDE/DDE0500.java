/*
 * Holds six strings for a row tied to the item_dde_0500 layout: BOOK_ID, TITLE_PROPER, TITLE_VOL,
 * COVER, AUTHOR and RESP. equals, hashCode and toString all walk the fields in that order, and the
 * six-argument constructor takes them in that order too. equals and hashCode also build on the
 * inherited versions, so the base type's state takes part in both. Every field has a setter, so an
 * instance's equality and hash follow its current values. Unlike DDE0100, DDE0200 and DDE0300,
 * this type has no toDDB0001.
 */
package com.drarorel.reader.bean.DDE;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The layout resource is fixed per class, the same whatever an instance's fields hold.
 */
@ItemLayout(R.layout.item_dde_0500)
public class DDE0500 extends DDE0000 {
    private String AUTHOR;
    private String BOOK_ID;
    private String COVER;
    private String RESP;
    private String TITLE_PROPER;
    private String TITLE_VOL;

    public DDE0500() {
    }

    /**
     * equals calls this on the other object; a subclass that overrides it to reject DDE0500 makes
     * equality fail in both directions, which keeps equals symmetric.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof DDE0500;
    }

    /**
     * Two objects are equal when the other is a DDE0500 that accepts this one through canEqual,
     * the inherited equals agrees, and all six strings match; the method returns false at the
     * first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DDE0500)) {
            return false;
        }
        DDE0500 dde0500 = (DDE0500) obj;
        // Both checks must pass before any field is compared: canEqual protects symmetry with
        // subclasses, and super.equals lets the inherited comparison veto the match.
        if (!dde0500.canEqual(this) || !super.equals(obj)) {
            return false;
        }
        String book_id = getBOOK_ID();
        String book_id2 = dde0500.getBOOK_ID();
        // This null-safe comparison repeats for every field: two nulls match, null against
        // non-null never matches, and otherwise String.equals decides, so case and surrounding
        // spaces count.
        if (book_id != null) {
            if (!book_id.equals(book_id2)) {
                return false;
            }
        } else if (book_id2 != null) {
            return false;
        }
        String title_proper = getTITLE_PROPER();
        String title_proper2 = dde0500.getTITLE_PROPER();
        if (title_proper != null) {
            if (!title_proper.equals(title_proper2)) {
                return false;
            }
        } else if (title_proper2 != null) {
            return false;
        }
        String title_vol = getTITLE_VOL();
        String title_vol2 = dde0500.getTITLE_VOL();
        if (title_vol != null) {
            if (!title_vol.equals(title_vol2)) {
                return false;
            }
        } else if (title_vol2 != null) {
            return false;
        }
        String cover = getCOVER();
        String cover2 = dde0500.getCOVER();
        if (cover != null) {
            if (!cover.equals(cover2)) {
                return false;
            }
        } else if (cover2 != null) {
            return false;
        }
        String author = getAUTHOR();
        String author2 = dde0500.getAUTHOR();
        if (author != null) {
            if (!author.equals(author2)) {
                return false;
            }
        } else if (author2 != null) {
            return false;
        }
        String resp = getRESP();
        String resp2 = dde0500.getRESP();
        if (resp != null) {
            if (!resp.equals(resp2)) {
                return false;
            }
        } else if (resp2 != null) {
            return false;
        }
        return true;
    }

    public String getAUTHOR() {
        return this.AUTHOR;
    }

    public String getBOOK_ID() {
        return this.BOOK_ID;
    }

    public String getCOVER() {
        return this.COVER;
    }

    public String getRESP() {
        return this.RESP;
    }

    public String getTITLE_PROPER() {
        return this.TITLE_PROPER;
    }

    public String getTITLE_VOL() {
        return this.TITLE_VOL;
    }

    /**
     * Folds the fields in the equals order. It starts from super.hashCode(), then for each field
     * multiplies by 59 and adds the field's hash, or 43 for null, and int overflow just wraps. Any
     * field change after the object is placed in a hash-based collection moves its bucket.
     */
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        String book_id = getBOOK_ID();
        // 43 marks a null field and stays the default for RESP, the last one. With every field
        // null and an inherited hash of 1: 102, then 6061, then 6061*59+43 = 357642, and so on for
        // three more steps.
        int i = 43;
        int hashCode2 = (hashCode * 59) + (book_id == null ? 43 : book_id.hashCode());
        String title_proper = getTITLE_PROPER();
        int hashCode3 = (hashCode2 * 59) + (title_proper == null ? 43 : title_proper.hashCode());
        String title_vol = getTITLE_VOL();
        int hashCode4 = (hashCode3 * 59) + (title_vol == null ? 43 : title_vol.hashCode());
        String cover = getCOVER();
        int hashCode5 = (hashCode4 * 59) + (cover == null ? 43 : cover.hashCode());
        String author = getAUTHOR();
        int hashCode6 = (hashCode5 * 59) + (author == null ? 43 : author.hashCode());
        String resp = getRESP();
        // The final step still equals hashCode6*59 plus RESP's hash, or 43 when RESP is null.
        int i2 = hashCode6 * 59;
        if (resp != null) {
            i = resp.hashCode();
        }
        return i2 + i;
    }

    public void setAUTHOR(String author) {
        this.AUTHOR = author;
    }

    public void setBOOK_ID(String book_id) {
        this.BOOK_ID = book_id;
    }

    public void setCOVER(String cover) {
        this.COVER = cover;
    }

    public void setRESP(String resp) {
        this.RESP = resp;
    }

    public void setTITLE_PROPER(String title_proper) {
        this.TITLE_PROPER = title_proper;
    }

    public void setTITLE_VOL(String title_vol) {
        this.TITLE_VOL = title_vol;
    }

    @Override
    public String toString() {
        // Prints the fields in the equals order; a null field appears as the text null.
        StringBuilder q = StringUtil.newBuilder("DDE0500(BOOK_ID=");
        q.append(getBOOK_ID());
        q.append(", TITLE_PROPER=");
        q.append(getTITLE_PROPER());
        q.append(", TITLE_VOL=");
        q.append(getTITLE_VOL());
        q.append(", COVER=");
        q.append(getCOVER());
        q.append(", AUTHOR=");
        q.append(getAUTHOR());
        q.append(", RESP=");
        q.append(getRESP());
        q.append(")");
        return q.toString();
    }

    /**
     * All six arguments are positional strings, so swapped arguments still compile; the order is
     * BOOK_ID, TITLE_PROPER, TITLE_VOL, COVER, AUTHOR, RESP.
     */
    public DDE0500(String book_id, String title_proper, String title_vol, String cover, String author, String resp) {
        this.BOOK_ID = book_id;
        this.TITLE_PROPER = title_proper;
        this.TITLE_VOL = title_vol;
        this.COVER = cover;
        this.AUTHOR = author;
        this.RESP = resp;
    }
}
