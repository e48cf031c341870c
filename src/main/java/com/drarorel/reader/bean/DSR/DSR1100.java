/*
 * Result holding an article title and image from a book, the book name, the enclosing entry's ID
 * and name, and a float picture scale, bound to the item_dsr_1100 layout.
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
@NoArgsConstructor
@ToString
@ItemLayout(R.layout.item_dsr_1100)
public class DSR1100 extends DSR0000 {
    /**
     * 图书内文章标题
     */
    private String Title;
    /**
     * 图书内文章图片
     */
    private String Image;
    /**
     * 图书名称
     */
    private String BookName;
    /**
     * 章节ID
     */
    private String EntryID;
    /**
     * 章节名称
     */
    private String EntryName;
    /**
     * 图片比例
     */
    private float scale;


    /**
     * Uses the capitalised EntryID and EntryName fields, with the fixed type "Entry".
     */
    public DDB0001 toDDB0001() {
        return new DDB0001(EntryID, EntryName, "Entry");
    }
}
