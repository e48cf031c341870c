/*
 * Describes one category by numeric id, code, name, parent code, sort order, grade and a
 * SpecialCodes string, and compares categories by value over all seven fields. Instances are built
 * empty, in full, or from just a code and a name; any field left out stays at 0 or null and still
 * takes part in equals and hashCode.
 */
package com.drarorel.reader.bean.COR;

public class COR0004 {

    // 分类ID
    private int CateId;
    // 分类Code
    private String Code;
    // 分类名称
    private String Name;
    // 父类目code
    private String ParentCode;
    // 分类排序号
    private int Order;
    // 分类等级
    private int Grade;
    /**
     * Stored and compared as a plain string; nothing here parses it.
     */
    private String SpecialCodes;

    public void setCateId(int CateId) { this.CateId = CateId; }                                 public int getCateId() { return this.CateId; }
    public void setCode(String Code) { this.Code = Code; }                                      public String getCode() { return this.Code; }
    public void setName(String Name) { this.Name = Name; }                                      public String getName() { return this.Name; }
    public void setParentCode(String ParentCode) { this.ParentCode = ParentCode; }              public String getParentCode() { return this.ParentCode; }
    public void setOrder(int Order) { this.Order = Order; }                                     public int getOrder() { return this.Order; }
    public void setGrade(int Grade) { this.Grade = Grade; }                                     public int getGrade() { return this.Grade; }
    public void setSpecialCodes(String SpecialCodes) { this.SpecialCodes = SpecialCodes; }      public String getSpecialCodes() { return this.SpecialCodes; }

    public COR0004() { }

    public COR0004(int CateId, String Code, String Name, String ParentCode, int Order, int Grade, String SpecialCodes) {
        this.CateId = CateId;
        this.Code = Code;
        this.Name = Name;
        this.ParentCode = ParentCode;
        this.Order = Order;
        this.Grade = Grade;
        this.SpecialCodes = SpecialCodes;
    }

    /**
     * Leaves CateId, Order and Grade at 0 and ParentCode and SpecialCodes null. Two objects built
     * this way from the same code and name are therefore equal, but neither equals a fully filled
     * object with that code and name.
     */
    public COR0004(String Code, String Name) {
        this.Code = Code;
        this.Name = Name;
    }

    /**
     * A subclass overriding this can refuse to equal a plain COR0004, which keeps equals
     * symmetric.
     */
    public boolean canEqual(Object other) { return other instanceof COR0004; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof COR0004)) return false;
        final COR0004 other = (COR0004) o;
        if (!other.canEqual(this)) return false;
        // The int CateId is compared first with a plain !=, so a differing id fails before any
        // string comparison.
        if (this.getCateId() != other.getCateId()) return false;
        final Object this$Code = this.getCode();
        final Object other$Code = other.getCode();
        // Strings compare null-safely, and null matches only null.
        if (this$Code == null ? other$Code != null : !this$Code.equals(other$Code)) return false;
        final Object this$Name = this.getName();
        final Object other$Name = other.getName();
        if (this$Name == null ? other$Name != null : !this$Name.equals(other$Name)) return false;
        final Object this$ParentCode = this.getParentCode();
        final Object other$ParentCode = other.getParentCode();
        if (this$ParentCode == null ? other$ParentCode != null : !this$ParentCode.equals(other$ParentCode)) return false;
        if (this.getOrder() != other.getOrder()) return false;
        if (this.getGrade() != other.getGrade()) return false;
        final Object this$SpecialCodes = this.getSpecialCodes();
        final Object other$SpecialCodes = other.getSpecialCodes();
        if (this$SpecialCodes == null ? other$SpecialCodes != null : !this$SpecialCodes.equals(other$SpecialCodes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The seed is 1, and each field then multiplies the result by 59 and adds its own value;
        // for CateId 2 the first step gives 1*59+2 = 61.
        int result = 1;
        result = result * PRIME + this.getCateId();
        final Object $Code = this.getCode();
        // A null string adds the fixed 43 in place of its hash, and int overflow wraps.
        result = result * PRIME + ($Code == null ? 43 : $Code.hashCode());
        final Object $Name = this.getName();
        result = result * PRIME + ($Name == null ? 43 : $Name.hashCode());
        final Object $ParentCode = this.getParentCode();
        result = result * PRIME + ($ParentCode == null ? 43 : $ParentCode.hashCode());
        result = result * PRIME + this.getOrder();
        result = result * PRIME + this.getGrade();
        final Object $SpecialCodes = this.getSpecialCodes();
        result = result * PRIME + ($SpecialCodes == null ? 43 : $SpecialCodes.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including the 0 and null defaults left by the two-argument
        // constructor.
        return "COR0004(CateId=" + this.getCateId() + ", Code=" + this.getCode() + ", Name=" + this.getName() + ", ParentCode=" + this.getParentCode() + ", Order=" + this.getOrder() + ", Grade=" + this.getGrade() + ", SpecialCodes=" + this.getSpecialCodes() + ")";
    }
}
