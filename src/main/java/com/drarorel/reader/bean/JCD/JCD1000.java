/*
 * List item with no fields, annotated with the item_jcd_1000 layout.
 */
package com.drarorel.reader.bean.JCD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_jcd_1000)
public class JCD1000 extends JCD0000 {
}
