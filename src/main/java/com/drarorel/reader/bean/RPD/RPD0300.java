/*
 * Holds one expandable text entry with open and canExpand flags and its content, like RPD0200 but
 * bound to the item_rpd_0300 layout. The instanceof test in equals keeps an RPD0300 unequal to an
 * RPD0200 that has the same values. equals, hashCode and toString cover all three fields, and
 * equals and hashCode also include ListItem through super.
 */
package com.drarorel.reader.bean.RPD;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_rpd_0300)
public class RPD0300 extends RPD0000 {
    private boolean open;//是否展开
    /**
     * Independent of open; the two flags can hold any of their four combinations.
     */
    private boolean canExpand;
    private String content;//内容

    public RPD0300() {
    }

    public RPD0300(boolean open, boolean canExpand, String content) {
        this.open = open;
        this.canExpand = canExpand;
        this.content = content;
    }

    /**
     * Asked of the other object inside equals, so a subclass overriding it to need its own type
     * keeps equality symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof RPD0300;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RPD0300)) {
            return false;
        }
        RPD0300 other = (RPD0300) o;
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
        String content = getContent();
        String otherContent = other.getContent();
        if (content == null ? otherContent != null : !content.equals(otherContent)) {
            return false;
        }
        return true;
    }

    /**
     * Folds in 79 or 97 for each flag (true or false) and 43 for a null content, multiplying by 59
     * before each addition. With super hash h, both flags false and content null: h*59+97, then
     * *59+97, then *59+43.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 59 + (isOpen() ? 79 : 97);
        result = result * 59 + (isCanExpand() ? 79 : 97);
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

    public String getContent() {
        return this.content;
    }

    /**
     * Part of equals and hashCode, so flipping it on an entry stored in a hash-based collection
     * strands it under its old hash.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("RPD0300(open=").append(isOpen()).append(", canExpand=").append(isCanExpand())
                .append(", content=").append(getContent()).append(")").toString();
    }
}
