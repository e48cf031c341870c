/*
 * Holds one expandable entry with open and canExpand flags, a name and a content string, bound to
 * the item_rpd_0400 layout. It has the same flags as RPD0200 and RPD0300, but equals accepts only
 * RPD0400 instances, and name takes part in equals, hashCode and toString alongside the other
 * fields. equals and hashCode also defer to ListItem through super, so the ListItem part must
 * match too.
 */
package com.drarorel.reader.bean.RPD;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_rpd_0400)
public class RPD0400 extends RPD0000 {
    private boolean open;//是否展开
    private boolean canExpand;
    /**
     * Compared before content in equals, so entries with different names are rejected without
     * looking at their content.
     */
    private String name;
    private String content;

    public RPD0400() {
    }

    public RPD0400(boolean open, boolean canExpand, String name, String content) {
        this.open = open;
        this.canExpand = canExpand;
        this.name = name;
        this.content = content;
    }

    /**
     * Called on the other object by equals; a subclass overriding it to require its own type makes
     * comparisons with plain RPD0400 fail in both directions.
     */
    public boolean canEqual(Object o) {
        return o instanceof RPD0400;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RPD0400)) {
            return false;
        }
        RPD0400 other = (RPD0400) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (isOpen() != other.isOpen()) {
            return false;
        }
        if (isCanExpand() != other.isCanExpand()) {
            return false;
        }
        String name = getName();
        String otherName = other.getName();
        // Two null names match, and a null name against a non-null one does not.
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        String content = getContent();
        String otherContent = other.getContent();
        if (content == null ? otherContent != null : !content.equals(otherContent)) {
            return false;
        }
        return true;
    }

    /**
     * Each step multiplies by 59. A flag adds 79 when true and 97 when false, and a null name or
     * content adds 43. With super hash h, open true, canExpand true, name null and content null:
     * h*59+79, *59+79, *59+43, *59+43, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 59 + (isOpen() ? 79 : 97);
        result = result * 59 + (isCanExpand() ? 79 : 97);
        String name = getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String content = getContent();
        result = result * 59 + (content == null ? 43 : content.hashCode());
        return result;
    }

    public boolean isOpen() {
        return this.open;
    }

    public boolean isCanExpand() {
        return this.canExpand;
    }

    public String getName() {
        return this.name;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Changes the result of equals and hashCode, so an entry should be taken out of any hash-based
     * set or map before this is called and put back afterwards.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Prints the flags, name and content but not the ListItem part that equals also compares.
     */
    @Override
    public String toString() {
        return StringUtil.newBuilder("RPD0400(open=").append(isOpen()).append(", canExpand=").append(isCanExpand())
                .append(", name=").append(getName()).append(", content=").append(getContent()).append(")")
                .toString();
    }
}
