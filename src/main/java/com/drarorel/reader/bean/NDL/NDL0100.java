/*
 * List row bound to the item_ndl_0100 layout; equality and hashing also cover the fields inherited
 * from the parent list item.
 */
package com.drarorel.reader.bean.NDL;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 列表Item
 */
@Data
@ItemLayout(R.layout.item_ndl_0100)
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@SuppressWarnings("unused")
public class NDL0100 extends NDL0000 {
    private int num, type;
    private String name, code, author, source, coverPic, subCategory;

    /**
     * Keeps only code and name, so the result can travel in a Parcel.
     */
    public NDI0100 toNDI0100() {
        NDI0100 item = new NDI0100();
        item.setCode(code);
        item.setName(name);
        return item;
    }
}
