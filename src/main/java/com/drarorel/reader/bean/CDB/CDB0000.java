/*
 * Holds one module record whose string fields and Rank are filled by fastjson from differently
 * named JSON keys, such as ModuleOrder into Rank and ModuleCls into Code. Four overlapping
 * constructors preset growing subsets of the numeric flags, strings and timestamp, while setData
 * fills rank, UID and name and returns the same object. It has only a Lombok toString, so equality
 * stays identity-based.
 */
package com.drarorel.reader.bean.CDB;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
public class CDB0000 {
    @Getter @Setter private int Access;
    @Getter @Setter private int Active;
    @Getter @Setter private int Module;
    @Getter @Setter private int Unit;
    @Getter
    @Setter(onMethod_ = @JSONField(name = "ModuleOrder"))
    private int Rank;
    @Getter
    @Setter(onMethod_ = @JSONField(name = "ModuleCode"))
    private String UID;
    @Getter
    @Setter(onMethod_ = @JSONField(name = "ModuleCls"))
    private String Code;
    @Getter
    @Setter(onMethod_ = @JSONField(name = "ModuleName"))
    private String Name;
    @Getter
    @Setter(onMethod_ = @JSONField(name = "Content"))
    private String Content;
    @Getter
    @Setter(onMethod_ = @JSONField(name = "ModuleSer"))
    private String Sort;
    /**
     * No key mapping; stays 0 unless set directly or passed to a constructor.
     */
    @Getter
    @Setter
    private long UpdateTime;

    /**
     * Leaves every string null and UpdateTime 0.
     */
    public CDB0000(int access, int active, int module, int unit) {
        Access = access;
        Active = active;
        Module = module;
        Unit   = unit;
    }

    public CDB0000(int access, int active, int module, int unit, String code, String sort) {
        Access = access;
        Active = active;
        Module = module;
        Unit   = unit;
        Code   = code;
        Sort   = sort;
    }

    public CDB0000(int access, int active, int module, int unit, String code, String sort, String mContent, long mUpdateTime) {
        Access     = access;
        Active     = active;
        Module     = module;
        Unit       = unit;
        Code       = code;
        Sort       = sort;
        Content    = mContent;
        UpdateTime = mUpdateTime;
    }

    /**
     * Sets only the fields fed by ModuleOrder, ModuleCode and ModuleName, returning this for
     * chaining after a constructor.
     */
    public CDB0000 setData(final int order, final String code, final String name) {
        this.Rank = order;
        this.UID = code;
        this.Name = name;
        return this;
    }

    /**
     * Sets every field, taking arguments in field declaration order.
     */
    public CDB0000(int access, int active, int module, int unit, int rank, String UID, String code, String name, String content, String sort, long updateTime) {
        Access = access;
        Active = active;
        Module = module;
        Unit = unit;
        Rank = rank;
        this.UID = UID;
        Code = code;
        Name = name;
        Content = content;
        Sort = sort;
        UpdateTime = updateTime;
    }
}
