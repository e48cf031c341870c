/*
 * Annotated with item_pdd_0300 as its layout, this row bundles three strings with a nested
 * book-info object. equals and hashCode cover the superclass result and all four fields in the
 * same order. toString embeds the nested bean's own toString text. Because the nested bean is held
 * by reference, changes made to it through another holder show up here and alter this row's hash.
 */
package com.drarorel.reader.bean.PDD;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;

import annotation.ItemLayout;

/**
 * Row holding TYPE, CODE and NAME strings plus a ZalsaNixBookInfoBean.
 */
@ItemLayout(R.layout.item_pdd_0300)
public class PDD0300 extends PDD0000 {

    private String TYPE;
    private String CODE;
    private String NAME;

    /**
     * Stored by reference, as given: the setter and constructor keep the caller's object rather
     * than a copy.
     */
    private ZalsaNixBookInfoBean zalsaNixBookInfoBean;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PDD0300)) return false;
        final PDD0300 other = (PDD0300) o;
        if (!other.canEqual(this)) return false;
        // The inherited check runs before the four fields, so rows whose PDD0000 state differs are
        // rejected without reading TYPE, CODE, NAME or the bean.
        if (!super.equals(o)) return false;
        final Object this$TYPE = this.getTYPE();
        final Object other$TYPE = other.getTYPE();
        if (this$TYPE == null ? other$TYPE != null : !this$TYPE.equals(other$TYPE)) return false;
        final Object this$CODE = this.getCODE();
        final Object other$CODE = other.getCODE();
        if (this$CODE == null ? other$CODE != null : !this$CODE.equals(other$CODE)) return false;
        final Object this$NAME = this.getNAME();
        final Object other$NAME = other.getNAME();
        if (this$NAME == null ? other$NAME != null : !this$NAME.equals(other$NAME)) return false;
        // The nested bean is compared through its own equals. This row's equality is only as
        // strict as ZalsaNixBookInfoBean makes it.
        final Object this$zalsaNixBookInfoBean = this.getZalsaNixBookInfoBean();
        final Object other$zalsaNixBookInfoBean = other.getZalsaNixBookInfoBean();
        if (this$zalsaNixBookInfoBean == null ? other$zalsaNixBookInfoBean != null : !this$zalsaNixBookInfoBean.equals(other$zalsaNixBookInfoBean))
            return false;
        return true;
    }

    /**
     * Delegates to ZalsaNixBookInfoBean.hashCode. Rows that are equal through the nested bean's
     * equals hash alike only if that class keeps its equals and hashCode consistent.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $TYPE = this.getTYPE();
        // With superclass hash H and a null TYPE, the result after this step is H*59+43.
        result = result * PRIME + ($TYPE == null ? 43 : $TYPE.hashCode());
        final Object $CODE = this.getCODE();
        result = result * PRIME + ($CODE == null ? 43 : $CODE.hashCode());
        final Object $NAME = this.getNAME();
        result = result * PRIME + ($NAME == null ? 43 : $NAME.hashCode());
        final Object $zalsaNixBookInfoBean = this.getZalsaNixBookInfoBean();
        result = result * PRIME + ($zalsaNixBookInfoBean == null ? 43 : $zalsaNixBookInfoBean.hashCode());
        return result;
    }

    /**
     * Only PDD0300 and its subclasses pass; a PDD0100 or PDD0200 row with matching superclass
     * state is still rejected.
     */
    public boolean canEqual(final Object other) {
        return other instanceof PDD0300;
    }

    public String getTYPE() {
        return this.TYPE;
    }

    public String getCODE() {
        return this.CODE;
    }

    public String getNAME() {
        return this.NAME;
    }

    public ZalsaNixBookInfoBean getZalsaNixBookInfoBean() {
        return this.zalsaNixBookInfoBean;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    /**
     * Replacing the bean changes this row's equals and hashCode results at once. If the row sits
     * in a hashed collection, remove it before calling this and add it back after.
     */
    public void setZalsaNixBookInfoBean(ZalsaNixBookInfoBean zalsaNixBookInfoBean) {
        this.zalsaNixBookInfoBean = zalsaNixBookInfoBean;
    }

    /**
     * Prints the nested bean through its toString, or null when unset, and leaves out inherited
     * state.
     */
    @Override
    public String toString() {
        return "PDD0300(TYPE=" + this.getTYPE() + ", CODE=" + this.getCODE() + ", NAME=" + this.getNAME() + ", zalsaNixBookInfoBean=" + this.getZalsaNixBookInfoBean() + ")";
    }

    public PDD0300() {
    }

    /**
     * Assigns TYPE, CODE and NAME in that order. Passing them swapped compiles because all three
     * are String.
     */
    public PDD0300(String TYPE, String CODE, String NAME, ZalsaNixBookInfoBean zalsaNixBookInfoBean) {
        this.TYPE = TYPE;
        this.CODE = CODE;
        this.NAME = NAME;
        this.zalsaNixBookInfoBean = zalsaNixBookInfoBean;
    }
}
