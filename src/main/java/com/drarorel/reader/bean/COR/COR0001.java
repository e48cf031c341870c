/*
 * Holds one COR0001 record as thirteen fields: nine descriptive Strings, a download flag, two
 * double prices and collectionid. Its only superclass is Object and it has no layout annotation,
 * so equals and hashCode depend only on these fields, checked in declaration order. Strings are
 * compared null-safely, the flag by value and the prices with Double.compare. hashCode hashes each
 * field in the matching way, so equal beans share a hash, and toString prints every field in the
 * same order.
 */
package com.drarorel.reader.bean.COR;

import util.StringUtil;

public class COR0001 {

    private String code;

    private String title;

    private String author;

    private String cover;

    private String viewcount;

    private String startcount;

    private String memo;

    private String workunit;

    private String category;

    /**
     * Its getter is isCanDownload() and its setter is setCanDownload. After the no-argument
     * constructor, this flag is false and both prices below are 0.0.
     */
    private boolean isCanDownload;

    private double price;

    private double promotionprice;

    /**
     * 专题ID
     */
    private String collectionid;


    public COR0001() {
    }

    /**
     * Returns true for the same reference, and false for anything that is not a COR0001 or when
     * the other object's canEqual rejects this. It then checks each field in declaration order and
     * stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof COR0001)) {
            return false;
        } else {
            COR0001 other = (COR0001)o;
            // Asked of the other object, so a subclass that narrows canEqual makes the comparison
            // fail from both sides.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object value = this.getCode();
                Object otherValue = other.getCode();
                // Null-safe test repeated for each String: both null count as equal, exactly one
                // null counts as different, and otherwise String.equals decides.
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

                value = this.getCover();
                otherValue = other.getCover();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getViewcount();
                otherValue = other.getViewcount();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getStartcount();
                otherValue = other.getStartcount();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getMemo();
                otherValue = other.getMemo();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getWorkunit();
                otherValue = other.getWorkunit();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                value = this.getCategory();
                otherValue = other.getCategory();
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                // The flag is compared by value. The prices go through Double.compare rather than
                // ==, so NaN equals NaN while 0.0 and -0.0 differ, the same split that
                // doubleToLongBits draws in hashCode.
                if (this.isCanDownload() != other.isCanDownload()) {
                    return false;
                } else if (Double.compare(this.getPrice(), other.getPrice()) != 0) {
                    return false;
                } else if (Double.compare(this.getPromotionprice(), other.getPromotionprice()) != 0) {
                    return false;
                } else {
                    // collectionid is compared last, after the prices, matching its place at the
                    // end of the field list and of hashCode.
                    value = this.getCollectionid();
                    otherValue = other.getCollectionid();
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
    }

    /**
     * Type test that equals calls on the other object; as written it accepts any COR0001,
     * subclasses included.
     */
    public boolean canEqual(Object o) {
        return o instanceof COR0001;
    }

    /**
     * Mirrors equals field by field. It multiplies the running total by 59 before each field and
     * adds that field's hash, using 43 for a null String, 79 or 97 for the flag, and the
     * bit-pattern fold for each price.
     */
    @Override
    public int hashCode() {
        Object value = this.getCode();
        // Equivalent to starting from 1 and multiplying by 59; for example, a null code gives 59 +
        // 43 = 102 before the title is folded in.
        int result = 59 + (value == null ? 43 : value.hashCode());
        value = this.getTitle();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getAuthor();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getCover();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getViewcount();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getStartcount();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getMemo();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getWorkunit();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getCategory();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        // true adds 79 and false adds 97, so the flag always changes the hash.
        result = result * 59 + (this.isCanDownload() ? 79 : 97);
        // Each double is hashed from its bit pattern with the high and low 32 bits XORed. For
        // price 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000 = 1072693248. 0.0
        // gives 0 and -0.0 gives -2147483648, which agrees with Double.compare in equals.
        long bits = Double.doubleToLongBits(this.getPrice());
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.getPromotionprice());
        result = result * 59 + (int)(bits ^ bits >>> 32);
        value = this.getCollectionid();
        return result * 59 + (value == null ? 43 : value.hashCode());
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCategory() {
        return this.category;
    }

    public String getCode() {
        return this.code;
    }

    public String getCollectionid() {
        return this.collectionid;
    }

    public String getCover() {
        return this.cover;
    }

    public String getMemo() {
        return this.memo;
    }

    public double getPrice() {
        return this.price;
    }

    public double getPromotionprice() {
        return this.promotionprice;
    }

    public String getStartcount() {
        return this.startcount;
    }

    public String getTitle() {
        return this.title;
    }

    public String getViewcount() {
        return this.viewcount;
    }

    public String getWorkunit() {
        return this.workunit;
    }

    public boolean isCanDownload() {
        return this.isCanDownload;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCanDownload(boolean isCanDownload) {
        this.isCanDownload = isCanDownload;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCollectionid(String collectionid) {
        this.collectionid = collectionid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPromotionprice(double promotionprice) {
        this.promotionprice = promotionprice;
    }

    public void setStartcount(String startcount) {
        this.startcount = startcount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public void setWorkunit(String workunit) {
        this.workunit = workunit;
    }

    /**
     * Prints all thirteen fields in declaration order; the flag prints as true or false and the
     * prices use Double's text form, such as 0.0.
     */
    @Override
    public String toString() {
        StringBuilder sb = StringUtil.newBuilder("COR0001(code=").append(this.getCode());
        sb.append(", title=").append(this.getTitle());
        sb.append(", author=").append(this.getAuthor());
        sb.append(", cover=").append(this.getCover());
        sb.append(", viewcount=").append(this.getViewcount());
        sb.append(", startcount=").append(this.getStartcount());
        sb.append(", memo=").append(this.getMemo());
        sb.append(", workunit=").append(this.getWorkunit());
        sb.append(", category=").append(this.getCategory());
        sb.append(", isCanDownload=").append(this.isCanDownload());
        sb.append(", price=").append(this.getPrice());
        sb.append(", promotionprice=").append(this.getPromotionprice());
        sb.append(", collectionid=").append(this.getCollectionid());
        sb.append(")");
        return sb.toString();
    }

    /**
     * All thirteen values are assigned in declaration order. The nine String parameters come
     * before the boolean and doubles, and two swapped Strings would compile unnoticed.
     */
    public COR0001(String code, String title, String author, String cover, String viewcount, String startcount, String memo, String workunit, String category, boolean isCanDownload, double price, double promotionprice, String collectionid) {
        this.code = code;
        this.title = title;
        this.author = author;
        this.cover = cover;
        this.viewcount = viewcount;
        this.startcount = startcount;
        this.memo = memo;
        this.workunit = workunit;
        this.category = category;
        this.isCanDownload = isCanDownload;
        this.price = price;
        this.promotionprice = promotionprice;
        this.collectionid = collectionid;
    }
}
