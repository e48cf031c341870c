/*
 * Adds no members to ONV0001 and only ties it to layout item_onv_0401.
 */
package com.drarorel.reader.bean.ONV;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_onv_0401)
public class ONV0401 extends ONV0001 {
}
