/*
 * Row item for an author entry, annotated with the item_pdd_0200 layout. It holds an expand state,
 * whether the row has children, and the author's name and abstract text. equals checks the
 * superclass first, then open, canExpand, authorName and authorAbstract in that order. hashCode
 * mixes the same values in the same order, so equal rows hash alike.
 */
package com.drarorel.reader.bean.PDD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_pdd_0200)
public class PDD0200 extends PDD0000 {
    private boolean open;//状态：展开，闭合
    private boolean canExpand;//是否含有子项
    private String authorName;//作者姓名
    private String authorAbstract;//作者简介

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // A PDD0100 whose open and canExpand match is still rejected here, because it is not a
        // PDD0200.
        if (!(o instanceof PDD0200)) return false;
        final PDD0200 other = (PDD0200) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual reject this
        // row, so equals stays symmetric.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        if (this.isOpen() != other.isOpen()) return false;
        if (this.isCanExpand() != other.isCanExpand()) return false;
        final Object this$authorName = this.getAuthorName();
        final Object other$authorName = other.getAuthorName();
        if (this$authorName == null ? other$authorName != null : !this$authorName.equals(other$authorName))
            return false;
        final Object this$authorAbstract = this.getAuthorAbstract();
        final Object other$authorAbstract = other.getAuthorAbstract();
        if (this$authorAbstract == null ? other$authorAbstract != null : !this$authorAbstract.equals(other$authorAbstract))
            return false;
        return true;
    }

    /**
     * Booleans contribute 79 for true and 97 for false, and null strings contribute 43. With
     * superclass hash H, both flags true and both strings null, the result is
     * ((((H*59+79)*59+79)*59+43)*59+43, wrapped to int.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + (this.isOpen() ? 79 : 97);
        result = result * PRIME + (this.isCanExpand() ? 79 : 97);
        final Object $authorName = this.getAuthorName();
        result = result * PRIME + ($authorName == null ? 43 : $authorName.hashCode());
        final Object $authorAbstract = this.getAuthorAbstract();
        result = result * PRIME + ($authorAbstract == null ? 43 : $authorAbstract.hashCode());
        return result;
    }

    /**
     * Passes PDD0200 and its subclasses only.
     */
    public boolean canEqual(final Object other) {
        return other instanceof PDD0200;
    }

    public boolean isOpen() {
        return this.open;
    }

    public boolean isCanExpand() {
        return this.canExpand;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public String getAuthorAbstract() {
        return this.authorAbstract;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorAbstract(String authorAbstract) {
        this.authorAbstract = authorAbstract;
    }

    /**
     * Leaves out inherited state; null strings print as null.
     */
    @Override
    public String toString() {
        return "PDD0200(open=" + this.isOpen() + ", canExpand=" + this.isCanExpand() + ", authorName=" + this.getAuthorName() + ", authorAbstract=" + this.getAuthorAbstract() + ")";
    }

    public PDD0200() {
    }

    /**
     * Both booleans come before the strings here, the reverse of PDD0100's constructor, so
     * argument order cannot be carried over between the two.
     */
    public PDD0200(boolean open, boolean canExpand, String authorName, String authorAbstract) {
        this.open = open;
        this.canExpand = canExpand;
        this.authorName = authorName;
        this.authorAbstract = authorAbstract;
    }
}
