/*
 * Holds two strings, BOOK_ID and TITLE_PROPER, for a row tied to the item_dde_0300 layout, and
 * turns them into a DDB0001 with the fixed string "Cover". equals and hashCode both take BOOK_ID
 * first, then TITLE_PROPER, on top of the inherited equality and hash.
 */
package com.drarorel.reader.bean.DDE;

import util.StringUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_dde_0300)
public class DDE0300 extends DDE0000 {
    private String BOOK_ID;
    private String TITLE_PROPER;

    public DDE0300() {
    }

    /**
     * equals calls this on the other object, so a subclass overriding it can refuse equality in
     * both directions.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof DDE0300;
    }

    /**
     * Equal when the other object is a DDE0300 that accepts this one, the inherited equals agrees,
     * and both strings match null-safely.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DDE0300)) {
            return false;
        }
        DDE0300 dde0300 = (DDE0300) obj;
        if (!dde0300.canEqual(this) || !super.equals(obj)) {
            return false;
        }
        String book_id = getBOOK_ID();
        String book_id2 = dde0300.getBOOK_ID();
        if (book_id != null) {
            if (!book_id.equals(book_id2)) {
                return false;
            }
        } else if (book_id2 != null) {
            return false;
        }
        String title_proper = getTITLE_PROPER();
        String title_proper2 = dde0300.getTITLE_PROPER();
        if (title_proper != null) {
            if (!title_proper.equals(title_proper2)) {
                return false;
            }
        } else if (title_proper2 != null) {
            return false;
        }
        return true;
    }

    public String getBOOK_ID() {
        return this.BOOK_ID;
    }

    public String getTITLE_PROPER() {
        return this.TITLE_PROPER;
    }

    /**
     * With both fields null and an inherited hash of 1, the result is (1*59+43)*59+43 = 102*59+43
     * = 6061.
     */
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        String book_id = getBOOK_ID();
        int i = 43;
        int hashCode2 = (hashCode * 59) + (book_id == null ? 43 : book_id.hashCode());
        String title_proper = getTITLE_PROPER();
        int i2 = hashCode2 * 59;
        if (title_proper != null) {
            i = title_proper.hashCode();
        }
        return i2 + i;
    }

    public void setBOOK_ID(String book_id) {
        this.BOOK_ID = book_id;
    }

    public void setTITLE_PROPER(String title_proper) {
        this.TITLE_PROPER = title_proper;
    }

    /**
     * BOOK_ID goes first and TITLE_PROPER second, followed by "Cover".
     */
    public DDB0001 toDDB0001() {
        return new DDB0001(this.BOOK_ID, this.TITLE_PROPER, "Cover");
    }

    @Override
    public String toString() {
        StringBuilder q = StringUtil.newBuilder("DDE0300(BOOK_ID=");
        q.append(getBOOK_ID());
        q.append(", TITLE_PROPER=");
        q.append(getTITLE_PROPER());
        q.append(")");
        return q.toString();
    }

    /**
     * Argument order matches the field roles: BOOK_ID, then TITLE_PROPER.
     */
    public DDE0300(String book_id, String title_proper) {
        this.BOOK_ID = book_id;
        this.TITLE_PROPER = title_proper;
    }
}
