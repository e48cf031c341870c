/*
 * List item tagged with layout item_dsh_0300 that adds no fields to DSH0000.
 */
package com.drarorel.reader.bean.DSH;

import annotation.ItemLayout;

import com.drarorel.reader.R;

@ItemLayout(R.layout.item_dsh_0300)
public class DSH0300 extends DSH0000 {
}
