/*
 * Describes one tag by id, name, type, show flag, add time and related category, and compares tags
 * by value over all six fields. Tags are made empty, from just an id and a name, or in full; the
 * shorter forms leave the other fields at 0 or null, and equals and hashCode treat those defaults
 * as real values.
 */
package com.drarorel.reader.bean.COR;

public class COR0008 {

    // 标签编号
    private int TagId;

    // 标签名称
    private String Name;

    // 标签类型
    private int Type;

    // 标签是否显示
    private int IsShow;

    // 标签添加时间
    private String AddTime;

    // 标签关联目录
    private String RelationCate;

    public void setTagId(int TagId) { this.TagId = TagId; }                             public int getTagId() { return this.TagId; }
    public void setName(String Name) { this.Name = Name; }                              public String getName() { return this.Name; }
    public void setType(int Type) { this.Type = Type; }                                 public int getType() { return this.Type; }
    /**
     * IsShow is an int, so any value can be stored; nothing here limits it to 0 or 1.
     */
    public void setIsShow(int IsShow) { this.IsShow = IsShow; }                         public int getIsShow() { return this.IsShow; }
    /**
     * AddTime is kept as a string and never parsed, so equality depends on its exact text.
     */
    public void setAddTime(String AddTime) { this.AddTime = AddTime; }                  public String getAddTime() { return this.AddTime; }
    public void setRelationCate(String RelationCate) { this.RelationCate = RelationCate; }      public String getRelationCate() { return this.RelationCate; }

    public COR0008() { }

    /**
     * Type and IsShow stay 0 and AddTime and RelationCate stay null, so two tags made this way
     * with the same id and name are equal.
     */
    public COR0008(int TagId, String Name) { this.TagId = TagId; this.Name = Name; }

    public COR0008(int TagId, String Name, int Type, int IsShow, String AddTime, String RelationCate) {
        this.TagId = TagId;
        this.Name = Name;
        this.Type = Type;
        this.IsShow = IsShow;
        this.AddTime = AddTime;
        this.RelationCate = RelationCate;
    }

    /**
     * Overriding this in a subclass lets it decline equality with a plain COR0008.
     */
    public boolean canEqual(Object other) { return other instanceof COR0008; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof COR0008)) return false;
        final COR0008 other = (COR0008) o;
        if (!other.canEqual(this)) return false;
        // TagId is checked first, so tags with different ids fail without any string comparison.
        if (this.getTagId() != other.getTagId()) return false;
        final Object this$Name = this.getName();
        final Object other$Name = other.getName();
        if (this$Name == null ? other$Name != null : !this$Name.equals(other$Name)) return false;
        if (this.getType() != other.getType()) return false;
        if (this.getIsShow() != other.getIsShow()) return false;
        final Object this$AddTime = this.getAddTime();
        final Object other$AddTime = other.getAddTime();
        if (this$AddTime == null ? other$AddTime != null : !this$AddTime.equals(other$AddTime)) return false;
        final Object this$RelationCate = this.getRelationCate();
        final Object other$RelationCate = other.getRelationCate();
        if (this$RelationCate == null ? other$RelationCate != null : !this$RelationCate.equals(other$RelationCate)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // For TagId 5 the first step gives 1*59+5 = 64; each later field multiplies by 59 and adds
        // its value, or 43 for a null string.
        result = result * PRIME + this.getTagId();
        final Object $Name = this.getName();
        result = result * PRIME + ($Name == null ? 43 : $Name.hashCode());
        result = result * PRIME + this.getType();
        result = result * PRIME + this.getIsShow();
        final Object $AddTime = this.getAddTime();
        result = result * PRIME + ($AddTime == null ? 43 : $AddTime.hashCode());
        final Object $RelationCate = this.getRelationCate();
        result = result * PRIME + ($RelationCate == null ? 43 : $RelationCate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // All six fields appear, including any defaults that were never set.
        return "COR0008(TagId=" + this.getTagId() + ", Name=" + this.getName() + ", Type=" + this.getType() + ", IsShow=" + this.getIsShow() + ", AddTime=" + this.getAddTime() + ", RelationCate=" + this.getRelationCate() + ")";
    }
}
