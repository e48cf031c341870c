/*
 * Book list item tagged with layout item_dsh_0400, holding eight string fields from BOOK_ID
 * through COVER. Values arrive either through the eight-argument constructor or through the
 * setters. equals, hashCode and toString all read the fields through the getters in declaration
 * order, so the three stay consistent over the same set of fields.
 */
package com.drarorel.reader.bean.DSH;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import java.util.Objects;

@ItemLayout(R.layout.item_dsh_0400)
public class DSH0400 extends DSH0000 {
    /**
     * Every field is a plain string with no parsing or checks, so PUB_DATE, for one, keeps
     * whatever text it was given.
     */
    private String BOOK_ID;
    private String TITLE_PROPER;
    private String TITLEVOL;
    private String AUTHOR;
    private String PUBLISHER;
    private String PUB_DATE;
    private String INTRO;
    private String COVER;

    public String getBOOK_ID() {
        return BOOK_ID;
    }

    public String getTITLE_PROPER() {
        return TITLE_PROPER;
    }

    public String getTITLEVOL() {
        return TITLEVOL;
    }

    public String getAUTHOR() {
        return AUTHOR;
    }

    public String getPUBLISHER() {
        return PUBLISHER;
    }

    public String getPUB_DATE() {
        return PUB_DATE;
    }

    public String getINTRO() {
        return INTRO;
    }

    public String getCOVER() {
        return COVER;
    }

    public void setBOOK_ID(String BOOK_ID) {
        this.BOOK_ID = BOOK_ID;
    }

    public void setTITLE_PROPER(String TITLE_PROPER) {
        this.TITLE_PROPER = TITLE_PROPER;
    }

    public void setTITLEVOL(String TITLEVOL) {
        this.TITLEVOL = TITLEVOL;
    }

    public void setAUTHOR(String AUTHOR) {
        this.AUTHOR = AUTHOR;
    }

    public void setPUBLISHER(String PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public void setPUB_DATE(String PUB_DATE) {
        this.PUB_DATE = PUB_DATE;
    }

    public void setINTRO(String INTRO) {
        this.INTRO = INTRO;
    }

    public void setCOVER(String COVER) {
        this.COVER = COVER;
    }

    /**
     * Lets equals refuse a match when the other object's class narrows what it accepts, keeping
     * equality symmetric across subclasses.
     */
    public boolean canEqual(Object other) {
        return other instanceof DSH0400;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DSH0400)) {
            return false;
        }
        DSH0400 that = (DSH0400) other;
        if (!that.canEqual(this) || !super.equals(other)) {
            return false;
        }
        // Compares the eight fields in declaration order with Objects.equals, so two nulls count
        // as equal; the && chain stops at the first field that differs.
        return Objects.equals(getBOOK_ID(), that.getBOOK_ID())
                && Objects.equals(getTITLE_PROPER(), that.getTITLE_PROPER())
                && Objects.equals(getTITLEVOL(), that.getTITLEVOL())
                && Objects.equals(getAUTHOR(), that.getAUTHOR())
                && Objects.equals(getPUBLISHER(), that.getPUBLISHER())
                && Objects.equals(getPUB_DATE(), that.getPUB_DATE())
                && Objects.equals(getINTRO(), that.getINTRO())
                && Objects.equals(getCOVER(), that.getCOVER());
    }

    @Override
    public int hashCode() {
        // Folds each field into the parent's hash in the same order as equals, using result =
        // result * 59 + field hash, with 43 for a null field. For example, if every field is null
        // and the parent returns h, the result is h * 59^8 + 43 * (59^0 + ... + 59^7), which wraps
        // silently on int overflow.
        int result = super.hashCode();
        String bookId = getBOOK_ID();
        result = result * 59 + (bookId == null ? 43 : bookId.hashCode());
        String titleProper = getTITLE_PROPER();
        result = result * 59 + (titleProper == null ? 43 : titleProper.hashCode());
        String titleVol = getTITLEVOL();
        result = result * 59 + (titleVol == null ? 43 : titleVol.hashCode());
        String author = getAUTHOR();
        result = result * 59 + (author == null ? 43 : author.hashCode());
        String publisher = getPUBLISHER();
        result = result * 59 + (publisher == null ? 43 : publisher.hashCode());
        String pubDate = getPUB_DATE();
        result = result * 59 + (pubDate == null ? 43 : pubDate.hashCode());
        String intro = getINTRO();
        result = result * 59 + (intro == null ? 43 : intro.hashCode());
        String cover = getCOVER();
        result = result * 59 + (cover == null ? 43 : cover.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by name; null fields appear as the text null.
        return "DSH0400(BOOK_ID=" + getBOOK_ID() + ", TITLE_PROPER=" + getTITLE_PROPER() + ", TITLEVOL=" + getTITLEVOL() + ", AUTHOR=" + getAUTHOR() + ", PUBLISHER=" + getPUBLISHER() + ", PUB_DATE=" + getPUB_DATE() + ", INTRO=" + getINTRO() + ", COVER=" + getCOVER() + ")";
    }

    /**
     * Arguments must follow declaration order; since all eight are strings, swapping two still
     * compiles and silently stores values in the wrong fields.
     */
    public DSH0400(String BOOK_ID, String TITLE_PROPER, String TITLEVOL, String AUTHOR, String PUBLISHER, String PUB_DATE, String INTRO, String COVER) {
        this.BOOK_ID = BOOK_ID;
        this.TITLE_PROPER = TITLE_PROPER;
        this.TITLEVOL = TITLEVOL;
        this.AUTHOR = AUTHOR;
        this.PUBLISHER = PUBLISHER;
        this.PUB_DATE = PUB_DATE;
        this.INTRO = INTRO;
        this.COVER = COVER;
    }

    public DSH0400() {
    }
}
