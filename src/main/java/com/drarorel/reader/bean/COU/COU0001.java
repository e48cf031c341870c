/*
 * Represents one list row of item data with fourteen public fields and matching accessors, and
 * turns it into a CollectionModel through toCollectionModel. Subclasses such as COU0101 read these
 * fields directly, and other code can use either the fields or the getters, since both see the
 * same value. equals and hashCode work over the same fourteen fields on top of the ListItem state.
 * toString prints those fields in declaration order. The subclasses in this package add a layout
 * annotation and, in one case, a conversion, so they all share this state and behaviour.
 */
package com.drarorel.reader.bean.COU;

import com.drarorel.reader.subs.collect.model.CollectionModel;

import model.ListItem;

/**
 * Base class for the COU row types. The fields are public, so a value written directly and one
 * written through a setter end up in the same place.
 */
public class COU0001 extends ListItem {

    /**
     * 用户名
     */
    public String UserName;

    /**
     * 转换为收藏实体类
     */
    public CollectionModel toCollectionModel() {
        // A new model is made on each call. Nine of the fourteen fields are passed on. Action,
        // Author, AuthorID, MagazineCode and Index are not copied.
        CollectionModel model = new CollectionModel();
        // The row's Id is what fills the model's key.
        model.setKey(Id);
        model.setCode(Code);
        model.setTitle(Title);
        model.setUserName(UserName);
        model.setType(Type);
        model.setSubType(SubType);
        model.setAddTime(AddTime);
        model.setExtendField(ExtendField);
        // Action is always the literal "remove" here. The row's own Action field is not read, so
        // whatever a caller stored in it has no effect on the model.
        model.setAction("remove");
        model.setDevice(Device);
        return model;
    }

    /**
     * Passed on to CollectionModel.setCode here, and to the NDI0100 constructor in COU0101.
     */
    public String Code;

    /**
     * 主类型
     */
    public int Type;

    /**
     * 副类型
     */
    public int SubType;

    /**
     * 标题名
     */
    public String Title;

    /**
     * Copied into the CollectionModel key by toCollectionModel.
     */
    public String Id;

    /**
     * 作者
     */
    public String Author;

    /**
     * 作者ID
     */
    public String AuthorID;

    /**
     * 杂志代码
     */
    public String MagazineCode;

    /**
     * 列表数据的顺序
     */
    public int Index;

    /**
     * 操作
     */
    public String Action;

    /**
     * 设备
     */
    public String Device;

    /**
     * 添加时间
     */
    public String AddTime;

    /**
     * 扩展属性
     */
    public String ExtendField;

    /**
     * Leaves every reference field null and Type, SubType and Index at 0. equals and hashCode
     * treat these as ordinary values.
     */
    public COU0001() {
    }

    /**
     * Arguments are positional and follow field declaration order. Eleven of them are Strings, so
     * swapping two neighbours such as author and authorID still compiles and stores each value in
     * the other's field.
     */
    public COU0001(String userName, String code, int type, int subType, String title, String id, String author, String authorID, String magazineCode, int index, String action, String device, String addTime, String extendField) {
        UserName = userName;
        Code = code;
        Type = type;
        SubType = subType;
        Title = title;
        Id = id;
        Author = author;
        AuthorID = authorID;
        MagazineCode = magazineCode;
        Index = index;
        Action = action;
        Device = device;
        AddTime = addTime;
        ExtendField = extendField;
    }

    /**
     * The accessors below are plain reads and writes of the public fields with no checks. Null and
     * empty values are stored as given.
     */
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getSubType() {
        return SubType;
    }

    public void setSubType(int subType) {
        SubType = subType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getAuthorID() {
        return AuthorID;
    }

    public void setAuthorID(String authorID) {
        AuthorID = authorID;
    }

    public String getMagazineCode() {
        return MagazineCode;
    }

    public void setMagazineCode(String magazineCode) {
        MagazineCode = magazineCode;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getDevice() {
        return Device;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getExtendField() {
        return ExtendField;
    }

    public void setExtendField(String extendField) {
        ExtendField = extendField;
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it to demand its own
     * type can refuse equality with a plain COU0001. None of the subclasses shown here override
     * it.
     */
    public boolean canEqual(Object other) {
        return other instanceof COU0001;
    }

    @Override
    public boolean equals(Object o) {
        // Checks run in order: identity shortcut, type check, the reverse canEqual check, then
        // ListItem's equals. The fields are compared only when all of these pass.
        if (o == this) return true;
        if (!(o instanceof COU0001)) return false;
        final COU0001 other = (COU0001) o;
        if (!other.canEqual(this)) return false;
        // The inherited state must also match, so two rows whose fields here are identical can
        // still be unequal.
        if (!super.equals(o)) return false;
        final Object this$UserName = this.getUserName();
        final Object other$UserName = other.getUserName();
        // Null-safe test used for every reference field. Two nulls match, a single null does not,
        // and otherwise String.equals decides.
        if (this$UserName == null ? other$UserName != null : !this$UserName.equals(other$UserName))
            return false;
        final Object this$Code = this.getCode();
        final Object other$Code = other.getCode();
        if (this$Code == null ? other$Code != null : !this$Code.equals(other$Code))
            return false;
        // Primitive fields are compared by value with != directly.
        if (this.getType() != other.getType()) return false;
        if (this.getSubType() != other.getSubType()) return false;
        final Object this$Title = this.getTitle();
        final Object other$Title = other.getTitle();
        if (this$Title == null ? other$Title != null : !this$Title.equals(other$Title))
            return false;
        final Object this$Id = this.getId();
        final Object other$Id = other.getId();
        if (this$Id == null ? other$Id != null : !this$Id.equals(other$Id)) return false;
        final Object this$Author = this.getAuthor();
        final Object other$Author = other.getAuthor();
        if (this$Author == null ? other$Author != null : !this$Author.equals(other$Author))
            return false;
        final Object this$AuthorID = this.getAuthorID();
        final Object other$AuthorID = other.getAuthorID();
        if (this$AuthorID == null ? other$AuthorID != null : !this$AuthorID.equals(other$AuthorID))
            return false;
        final Object this$MagazineCode = this.getMagazineCode();
        final Object other$MagazineCode = other.getMagazineCode();
        if (this$MagazineCode == null ? other$MagazineCode != null : !this$MagazineCode.equals(other$MagazineCode))
            return false;
        if (this.getIndex() != other.getIndex()) return false;
        final Object this$Action = this.getAction();
        final Object other$Action = other.getAction();
        if (this$Action == null ? other$Action != null : !this$Action.equals(other$Action))
            return false;
        final Object this$Device = this.getDevice();
        final Object other$Device = other.getDevice();
        if (this$Device == null ? other$Device != null : !this$Device.equals(other$Device))
            return false;
        final Object this$AddTime = this.getAddTime();
        final Object other$AddTime = other.getAddTime();
        if (this$AddTime == null ? other$AddTime != null : !this$AddTime.equals(other$AddTime))
            return false;
        final Object this$ExtendField = this.getExtendField();
        final Object other$ExtendField = other.getExtendField();
        if (this$ExtendField == null ? other$ExtendField != null : !this$ExtendField.equals(other$ExtendField))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Any field hashed here must also be compared in equals, or two equal rows could get
        // different hashes.
        final int PRIME = 59;
        // Starts from the inherited hash, so ListItem's state feeds the hash just as it feeds
        // equals.
        int result = super.hashCode();
        final Object $UserName = this.getUserName();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. For example, with
        // a super hash of 1 and a null UserName and Code, the result is 1*59+43 = 102, then
        // 102*59+43 = 6061. The int arithmetic wraps on overflow, which still gives equal objects
        // equal hashes.
        result = result * PRIME + ($UserName == null ? 43 : $UserName.hashCode());
        final Object $Code = this.getCode();
        result = result * PRIME + ($Code == null ? 43 : $Code.hashCode());
        // An int field is added as its own value, so a Type of 2 adds exactly 2 after the
        // multiply.
        result = result * PRIME + this.getType();
        result = result * PRIME + this.getSubType();
        final Object $Title = this.getTitle();
        result = result * PRIME + ($Title == null ? 43 : $Title.hashCode());
        final Object $Id = this.getId();
        result = result * PRIME + ($Id == null ? 43 : $Id.hashCode());
        final Object $Author = this.getAuthor();
        result = result * PRIME + ($Author == null ? 43 : $Author.hashCode());
        final Object $AuthorID = this.getAuthorID();
        result = result * PRIME + ($AuthorID == null ? 43 : $AuthorID.hashCode());
        final Object $MagazineCode = this.getMagazineCode();
        result = result * PRIME + ($MagazineCode == null ? 43 : $MagazineCode.hashCode());
        result = result * PRIME + this.getIndex();
        final Object $Action = this.getAction();
        result = result * PRIME + ($Action == null ? 43 : $Action.hashCode());
        final Object $Device = this.getDevice();
        result = result * PRIME + ($Device == null ? 43 : $Device.hashCode());
        final Object $AddTime = this.getAddTime();
        result = result * PRIME + ($AddTime == null ? 43 : $AddTime.hashCode());
        final Object $ExtendField = this.getExtendField();
        result = result * PRIME + ($ExtendField == null ? 43 : $ExtendField.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the fourteen own fields through their getters, with a null shown as the text
        // null. The ListItem state is not included.
        return new StringBuilder("COU0001(UserName=").append(this.getUserName())
                .append(", Code=").append(this.getCode())
                .append(", Type=").append(this.getType())
                .append(", SubType=").append(this.getSubType())
                .append(", Title=").append(this.getTitle())
                .append(", Id=").append(this.getId())
                .append(", Author=").append(this.getAuthor())
                .append(", AuthorID=").append(this.getAuthorID())
                .append(", MagazineCode=").append(this.getMagazineCode())
                .append(", Index=").append(this.getIndex())
                .append(", Action=").append(this.getAction())
                .append(", Device=").append(this.getDevice())
                .append(", AddTime=").append(this.getAddTime())
                .append(", ExtendField=").append(this.getExtendField())
                .append(")")
                .toString();
    }
}
