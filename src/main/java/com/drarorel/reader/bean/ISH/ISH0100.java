/*
 * Adds no members; ItemLayout binds this ISH0000 item to item_ish_0100.
 */
package com.drarorel.reader.bean.ISH;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ish_0100)
public class ISH0100 extends ISH0000 {

}
