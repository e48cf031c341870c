/*
 * Holds a name, a similar string and a show-more flag for a row tied to the item_dde_0400 layout.
 * Two constructors fill it: the three-argument one sets all fields, and the two-argument one
 * leaves similar null. equals and hashCode compare name, then similar, then the flag, on top of
 * the inherited equality and hash. Unlike the other row types shown with it, this one has no
 * toDDB0001.
 */
package com.drarorel.reader.bean.DDE;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_dde_0400)
public class DDE0400 extends DDE0000 {
    /**
     * A plain boolean, so it defaults to false when the no-argument constructor is used.
     */
    private boolean isShowMore;
    private String name;
    private String similar;

    public DDE0400() {
    }

    public DDE0400(String name2, String similar2, boolean isShowMore2) {
        this.name = name2;
        this.similar = similar2;
        this.isShowMore = isShowMore2;
    }

    /**
     * equals calls this on the other object, so a subclass overriding it can refuse equality in
     * both directions.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof DDE0400;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DDE0400)) {
            return false;
        }
        DDE0400 dde0400 = (DDE0400) obj;
        if (!dde0400.canEqual(this) || !super.equals(obj)) {
            return false;
        }
        String name2 = getName();
        String name3 = dde0400.getName();
        if (name2 != null) {
            if (!name2.equals(name3)) {
                return false;
            }
        } else if (name3 != null) {
            return false;
        }
        String similar2 = getSimilar();
        String similar3 = dde0400.getSimilar();
        if (similar2 != null) {
            if (!similar2.equals(similar3)) {
                return false;
            }
        } else if (similar3 != null) {
            return false;
        }
        // The flag is part of equality, so two rows that differ only in isShowMore are not equal.
        if (isShowMore() != dde0400.isShowMore()) {
            return false;
        }
        return true;
    }

    public String getName() {
        return this.name;
    }

    public String getSimilar() {
        return this.similar;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        String name2 = getName();
        int i = 43;
        int hashCode2 = (hashCode * 59) + (name2 == null ? 43 : name2.hashCode());
        String similar2 = getSimilar();
        int i2 = hashCode2 * 59;
        if (similar2 != null) {
            i = similar2.hashCode();
        }
        // The flag adds 79 when true and 97 when false. With name and similar both null and an
        // inherited hash of 1: 102, then 6061, then 6061*59+79 = 357678.
        return ((i2 + i) * 59) + (isShowMore() ? 79 : 97);
    }

    public boolean isShowMore() {
        return this.isShowMore;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public void setShowMore(boolean showMore) {
        this.isShowMore = showMore;
    }

    public void setSimilar(String similar2) {
        this.similar = similar2;
    }

    @Override
    public String toString() {
        StringBuilder q = StringUtil.newBuilder("DDE0400(name=");
        q.append(getName());
        q.append(", similar=");
        q.append(getSimilar());
        q.append(", isShowMore=");
        q.append(isShowMore());
        q.append(")");
        return q.toString();
    }

    /**
     * This leaves similar null, and in equals a null similar never matches a non-null one.
     */
    public DDE0400(String name2, boolean isShowMore2) {
        this.name = name2;
        this.isShowMore = isShowMore2;
    }
}
