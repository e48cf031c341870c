/*
 * Row item for a catalog entry that can be expanded, with its layout named by the ItemLayout
 * annotation. Equality and hashing combine the superclass result with open, catalog and canExpand,
 * in that order. The setters store open and canExpand independently of each other.
 */
package com.drarorel.reader.bean.PDD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_pdd_0100)
public class PDD0100 extends PDD0000 {
    private boolean open;
    private String catalog; //目录名称
    private boolean canExpand;//是否有子项

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PDD0100)) return false;
        final PDD0100 other = (PDD0100) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        if (this.isOpen() != other.isOpen()) return false;
        final Object this$catalog = this.getCatalog();
        final Object other$catalog = other.getCatalog();
        if (this$catalog == null ? other$catalog != null : !this$catalog.equals(other$catalog)) return false;
        if (this.isCanExpand() != other.isCanExpand()) return false;
        return true;
    }

    /**
     * Each boolean adds 79 when true and 97 when false. For example, with superclass hash H, open
     * true, catalog null and canExpand false, the result is ((H*59+79)*59+43)*59+97, wrapped to
     * int.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + (this.isOpen() ? 79 : 97);
        final Object $catalog = this.getCatalog();
        result = result * PRIME + ($catalog == null ? 43 : $catalog.hashCode());
        result = result * PRIME + (this.isCanExpand() ? 79 : 97);
        return result;
    }

    public boolean canEqual(final Object other) {
        return other instanceof PDD0100;
    }

    public boolean isOpen() {
        return this.open;
    }

    public String getCatalog() {
        return this.catalog;
    }

    public boolean isCanExpand() {
        return this.canExpand;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }

    /**
     * Shows only the three fields of this class and not the inherited state.
     */
    @Override
    public String toString() {
        return "PDD0100(open=" + this.isOpen() + ", catalog=" + this.getCatalog() + ", canExpand=" + this.isCanExpand() + ")";
    }

    public PDD0100() {
    }

    /**
     * The parameter order is open, catalog, canExpand, unlike PDD0200, which takes both booleans
     * before its strings.
     */
    public PDD0100(boolean open, String catalog, boolean canExpand) {
        this.open = open;
        this.catalog = catalog;
        this.canExpand = canExpand;
    }
}
