/*
 * List item with no fields, annotated with the item_jcd_0600 layout.
 */
package com.drarorel.reader.bean.JCD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_jcd_0600)
public class JCD0600 extends JCD0000 {
}
