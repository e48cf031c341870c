/*
 * Holds one collection entry exchanged as JSON. Each @JSONField pins the capitalized key that
 * fastjson would otherwise derive in lower camel case from the Lombok-generated getter.
 */
package com.drarorel.reader.subs.collect.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.bean.NDI.NDI0100;

import lombok.Data;

@Data
public class CollectionModel {
    @JSONField(name = "UserName")
    private String UserName;
    @JSONField(name = "Code")
    private String Code;
    @JSONField(name = "Type")
    private int Type;
    @JSONField(name = "SubType")
    private int SubType;
    @JSONField(name = "Title")
    private String Title;
    @JSONField(name = "Key")
    private String Key;

    @JSONField(name = "Author")
    private String Author;
    @JSONField(name = "AuthorID")
    private String AuthorID;
    @JSONField(name = "MagazineCode")
    private String MagazineCode;
    @JSONField(name = "Index")
    private int Index;

    @JSONField(name = "Action")
    private String Action;
    @JSONField(name = "Device")
    private String Device;
    @JSONField(name = "AddTime")
    private String AddTime;
    @JSONField(name = "ExtendField")
    private String ExtendField;

    /**
     * Passes only Code and Title, in that order, to the NDI0100 constructor, so every other field
     * is dropped.
     */
    public NDI0100 toNDI0100(){
        return new NDI0100(this.Code,this.Title);
    }
}
