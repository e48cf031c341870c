/*
 * Holds a list entry with sku, name, author, cover picture link and two counters, loan and total,
 * bound to the item_rpd_0100 layout. equals, hashCode and toString cover all six fields. equals
 * and hashCode also defer to ListItem through super, so two entries with identical fields can
 * still be unequal if their ListItem parts differ.
 */
package com.drarorel.reader.bean.RPD;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_rpd_0100)
public class RPD0100 extends RPD0000 {
    /**
     * author : 作者
     * coverpic : 图片链接
     * loan : 借阅次数
     */

    private String sku;
    private String name;
    private String author;
    private String coverpic;
    private int loan;
    /**
     * Compared and hashed together with loan, but nothing here relates the two values, such as
     * keeping loan within total.
     */
    private int total;

    public RPD0100() {
    }

    public RPD0100(String sku, String name, String author, String coverpic, int loan, int total) {
        this.sku = sku;
        this.name = name;
        this.author = author;
        this.coverpic = coverpic;
        this.loan = loan;
        this.total = total;
    }

    /**
     * equals calls this on the other object. A subclass that overrides it to accept only its own
     * type therefore makes a.equals(b) and b.equals(a) both false for mixed pairs, which keeps
     * equality symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof RPD0100;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RPD0100)) {
            return false;
        }
        RPD0100 other = (RPD0100) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Runs after the type checks, so ListItem's own equality must hold before any field is
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        String sku = getSku();
        String otherSku = other.getSku();
        // Two nulls count as equal, and a null against a non-null counts as different, without
        // ever calling equals on a null.
        if (sku == null ? otherSku != null : !sku.equals(otherSku)) {
            return false;
        }
        String name = getName();
        String otherName = other.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        String author = getAuthor();
        String otherAuthor = other.getAuthor();
        if (author == null ? otherAuthor != null : !author.equals(otherAuthor)) {
            return false;
        }
        String coverpic = getCoverpic();
        String otherCoverpic = other.getCoverpic();
        if (coverpic == null ? otherCoverpic != null : !coverpic.equals(otherCoverpic)) {
            return false;
        }
        if (getLoan() != other.getLoan()) {
            return false;
        }
        return getTotal() == other.getTotal();
    }

    /**
     * Folds in every field that equals compares, to stay consistent with it. Each step multiplies
     * by 59 and adds the field's hash, with 43 in place of a null String. With super hash h and a
     * null sku, the first step gives h*59+43. int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        String sku = getSku();
        result = result * 59 + (sku == null ? 43 : sku.hashCode());
        String name = getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String author = getAuthor();
        result = result * 59 + (author == null ? 43 : author.hashCode());
        String coverpic = getCoverpic();
        result = result * 59 + (coverpic == null ? 43 : coverpic.hashCode());
        result = result * 59 + getLoan();
        result = result * 59 + getTotal();
        return result;
    }

    public String getSku() {
        return this.sku;
    }

    public String getName() {
        return this.name;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCoverpic() {
        return this.coverpic;
    }

    public int getLoan() {
        return this.loan;
    }

    public int getTotal() {
        return this.total;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setLoan(int loan) {
        this.loan = loan;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Leaves out ListItem state, so two entries that equals tells apart can still print the same
     * text.
     */
    @Override
    public String toString() {
        return StringUtil.newBuilder("RPD0100(sku=").append(getSku()).append(", name=").append(getName())
                .append(", author=").append(getAuthor()).append(", coverpic=").append(getCoverpic())
                .append(", loan=").append(getLoan()).append(", total=").append(getTotal()).append(")").toString();
    }
}
