/*
 * List item with a name and a code, tied to layout item_dtc_0100; its Lombok equality also
 * compares the inherited ListItem fields.
 */
package com.drarorel.reader.bean.DTC;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

//分类导读条目
@EqualsAndHashCode(callSuper = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_dtc_0100)
public class DTC0100 extends DTC0000 {
    private String lxname;
    private String code;

}
