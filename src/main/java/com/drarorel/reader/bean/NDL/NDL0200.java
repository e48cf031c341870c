/*
 * List row bound to the item_ndl_0200 layout that holds one record's metadata; equality and
 * hashing also cover the parent's fields.
 */
package com.drarorel.reader.bean.NDL;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@ItemLayout(R.layout.item_ndl_0200)
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@SuppressWarnings("unused")
public class NDL0200 extends NDL0000 {
    /**
     * cate 类别
     */
    private String cate, appid, uuid, code, author;
    /**
     * 来源
     */
    private String source, comment, chapter, username, filename, createtime, mark, os, other;
    private int type;

    /**
     * Unlike NDL0100, the name here comes from filename, since this class has no name field, and
     * every other field is left out.
     */
    public NDI0100 toNDI0100() {
        NDI0100 item = new NDI0100();
        item.setCode(code);
        item.setName(filename);
        return item;
    }
}
