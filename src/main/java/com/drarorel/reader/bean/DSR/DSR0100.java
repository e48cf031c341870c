/*
 * Search hit for one entry, with its ID, name, snapshot and counts (all strings) and the book it
 * belongs to, bound to the item_dsr_0100 layout.
 */
package com.drarorel.reader.bean.DSR;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@Setter
@ToString
@NoArgsConstructor
@ItemLayout(R.layout.item_dsr_0100)
public class DSR0100 extends DSR0000 {
    /**
     * 条目ID
     */
    private String entryID;
    /**
     * 条目名称
     */
    private String entryName;
    /**
     * 简介/快照/内容摘要
     */
    private String snapshot;
    /**
     * 条目内字数
     */
    private String charNum;
    /**
     * 条目内图片数量
     */
    private String picNum;
    /**
     * 条目内表格数
     */
    private String tabNum;
    /**
     * 图书ID
     */
    private String bookID;
    /**
     * 图书名称
     */
    private String bookName;


    /**
     * Only the entry ID and name carry over, with the fixed type string "Entry"; the book,
     * snapshot and count fields are dropped.
     */
    public DDB0001 toDDB0001() {
        return new DDB0001(entryID, entryName, "Entry");
    }
}
