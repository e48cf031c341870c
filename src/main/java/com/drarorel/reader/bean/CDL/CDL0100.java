/*
 * Holds one CDL list row as eight String fields, filled either by the all-argument constructor or
 * by the no-argument constructor plus setters, and tied to the item_cdl_0100 layout by its
 * annotation. equals, hashCode and toString all walk the fields in declaration order. equals and
 * hashCode also fold in the result of the ListItem superclass, while toString prints only this
 * class's fields. canEqual keeps equals symmetric if a subclass narrows equality, and toNDI0100
 * reduces the row to its code and title.
 */
package com.drarorel.reader.bean.CDL;

import util.StringUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_cdl_0100)

public class CDL0100 extends CDL0000 {

    /**
     * Every field below is compared in equals, hashed in hashCode and printed in toString in this
     * declaration order, so a new field must be added to all three to keep equals and hashCode
     * consistent.
     */
    private String username;

    private String code;

    private String title;

    private String author;

    private String card;

    private String grantd;

    private String expired;

    private String dbsource;

    /**
     * Creates a new NDI0100 from the current code and title, passed in that order; username,
     * author, card, grantd, expired and dbsource are not carried over.
     */
    public NDI0100 toNDI0100() {
        return new NDI0100(code, title);
    }

    /**
     * Leaves every field null, so toString prints null for each until the setters run.
     */
    public CDL0100() {
    }

    /**
     * equals calls this on the other object with this as the argument, so a subclass that
     * overrides it to demand its own type makes comparison with a plain CDL0100 fail from both
     * sides.
     */
    public boolean canEqual(Object o) {
        return o instanceof CDL0100;
    }

    /**
     * Returns true at once for the same reference and false for anything that is not a CDL0100.
     * Otherwise both canEqual and ListItem's equals must agree before the eight fields are
     * checked, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CDL0100)) {
            return false;
        } else {
            CDL0100 other = (CDL0100) o;
            // Asks the other side rather than this one, so a narrower subclass on either end can
            // refuse equality.
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                Object value = this.getUsername();
                Object otherValue = other.getUsername();
                // The same null-safe test repeats for each field: both null counts as equal,
                // exactly one null counts as different, and otherwise String.equals decides.
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getCode();
                otherValue = other.getCode();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getTitle();
                otherValue = other.getTitle();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getAuthor();
                otherValue = other.getAuthor();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getCard();
                otherValue = other.getCard();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getGrantd();
                otherValue = other.getGrantd();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getExpired();
                otherValue = other.getExpired();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getDbsource();
                otherValue = other.getDbsource();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                return true;
            }
        }
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCard() {
        return this.card;
    }

    public String getCode() {
        return this.code;
    }

    public String getDbsource() {
        return this.dbsource;
    }

    public String getExpired() {
        return this.expired;
    }

    public String getGrantd() {
        return this.grantd;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * Starts from the ListItem hash and folds in each field in the equals order as result * 59 +
     * fieldHash, using 43 for a null field. For example, if super.hashCode() were 1 and username
     * were null, the first step gives 1 * 59 + 43 = 102. int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        Object value = this.getUsername();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getCode();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getTitle();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getAuthor();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getCard();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getGrantd();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getExpired();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getDbsource();
        return result * 59 + (value == null ? 43 : value.hashCode());
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDbsource(String dbsource) {
        this.dbsource = dbsource;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setGrantd(String grantd) {
        this.grantd = grantd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Prints the fields in declaration order, and StringBuilder.append shows a null field as the
     * text null. ListItem state is left out, even though equals and hashCode use it.
     */
    @Override
    public String toString() {
        StringBuilder sb = StringUtil.newBuilder("CDL0100(username=").append(this.getUsername());
        sb.append(", code=").append(this.getCode());
        sb.append(", title=").append(this.getTitle());
        sb.append(", author=").append(this.getAuthor());
        sb.append(", card=").append(this.getCard());
        sb.append(", grantd=").append(this.getGrantd());
        sb.append(", expired=").append(this.getExpired());
        sb.append(", dbsource=").append(this.getDbsource());
        sb.append(")");
        return sb.toString();
    }

    /**
     * Arguments are assigned in declaration order. Because all eight are Strings, swapping two at
     * a call site still compiles, so callers must follow this exact order.
     */
    public CDL0100(String username, String code, String title, String author, String card, String grantd,
                   String expired, String dbsource) {
        this.username = username;
        this.code = code;
        this.title = title;
        this.author = author;
        this.card = card;
        this.grantd = grantd;
        this.expired = expired;
        this.dbsource = dbsource;
    }
}
