/*
 * Adds no members to ONV0000 and only ties it to layout item_onv_0400.
 */
package com.drarorel.reader.bean.ONV;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_onv_0400)
public class ONV0400 extends ONV0000 {
}
