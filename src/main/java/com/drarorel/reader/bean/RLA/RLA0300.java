/*
 * RLA list item with no fields of its own, tagged with layout item_rla_0300.
 */
package com.drarorel.reader.bean.RLA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_rla_0300)
public class RLA0300 extends RLA0000 {
}
