/*
 * ADA0100 is the voice list item. Its Lombok getters and setters give real storage to the ADA0000
 * accessors whose names match its fields. toADU0200 copies the parent book's code and name, plus
 * this voice's code, name and path, into a new ADU0200.
 */
package com.drarorel.reader.bean.ADA;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0200;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 语音
 */
@Getter
@Setter
@ItemLayout(R.layout.item_ada_0100)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ADA0100 extends ADA0000 {
    /**
     * The all-args constructor takes its parameters in field declaration order, so reordering
     * these fields changes every call site.
     */
    public long id;
    private String  parentCode;
    private String  parentName;
    private long    link;
    private String  code;
    private String  name;
    private String  path;
    private String  mime;
    private long    size;
    private int     source;
    private int     nature;
    private int     category;
    private String  folder;
    private long    storeTime;
    private long    actionTime;
    private long    viewTime;

    public ADU0200 toADU0200() {
        ADU0200 adu = new ADU0200();
        adu.setBookCode(parentCode);
        adu.setBookName(parentName);
        adu.setVoiceCode(code);
        adu.setVoiceName(name);
        // The stored path is passed on unchanged as the play URL.
        adu.setPlayUrl(path);
        return adu;
    }
}
