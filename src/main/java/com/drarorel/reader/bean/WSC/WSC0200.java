/*
 * Lombok generates accessors, toString, equals and hashCode that call the superclass's, and a
 * six-argument constructor in field declaration order.
 */
package com.drarorel.reader.bean.WSC;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 词条搜索词数据
 */
@ItemLayout(R.layout.item_wsc_0200)
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class WSC0200 extends WSC0000 {

    private String time;

    private String publish;

    /**
     * 词条ID
     */
    private String EntryID;

    /**
     * 来源文献
     */
    private String BookName;

    /**
     * 词条简述
     */
    private String Snapshot;

    /**
     * 词条名称
     */
    private String EntryName;

    public WSC0200() {
        super();
    }

    /**
     * Builds a DDB0001 from EntryID, EntryName and the fixed string "Entry". The time, publish,
     * BookName and Snapshot fields are not carried over.
     */
    public DDB0001 toDDB0001() {
        return new DDB0001(EntryID, EntryName, "Entry");
    }

}
