/*
 * List item with no data, only the layout item_nod_0400.
 */
package com.drarorel.reader.bean.NOD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_nod_0400)
public class NOD0400 extends NOD0000 {
}
