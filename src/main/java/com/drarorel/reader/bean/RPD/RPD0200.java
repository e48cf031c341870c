/*
 * Holds one expandable text entry with open and canExpand flags and its content, bound to the
 * item_rpd_0200 layout. equals, hashCode and toString cover all three fields, and equals and
 * hashCode also include the ListItem part. RPD0300 has the same shape but is never equal to this
 * type.
 */
package com.drarorel.reader.bean.RPD;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_rpd_0200)
public class RPD0200 extends RPD0000 {
    private boolean open;//是否展开
    /**
     * Set independently of open; nothing here keeps open false when expanding is not allowed.
     */
    private boolean canExpand;
    private String content;//内容

    public RPD0200() {
    }

    public RPD0200(boolean open, boolean canExpand, String content) {
        this.open = open;
        this.canExpand = canExpand;
        this.content = content;
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it to require its own
     * type makes mixed comparisons fail both ways.
     */
    public boolean canEqual(Object o) {
        return o instanceof RPD0200;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RPD0200)) {
            return false;
        }
        RPD0200 other = (RPD0200) o;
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
     * Each step multiplies by 59, adding 79 for a true flag, 97 for a false flag and 43 for a null
     * content. With super hash h, open true, canExpand false and content null, the result is
     * h*59+79, then that *59+97, then that *59+43.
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
     * open is part of equals and hashCode, so changing it on an entry held in a hash-based set or
     * map leaves that entry filed under its old hash.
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
        return StringUtil.newBuilder("RPD0200(open=").append(isOpen()).append(", canExpand=").append(isCanExpand())
                .append(", content=").append(getContent()).append(")").toString();
    }
}
