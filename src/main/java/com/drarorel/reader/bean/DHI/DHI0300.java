/*
 * Subclass of DHI0000 with no fields, annotated with layout item_dhi_0300.
 */
package com.drarorel.reader.bean.DHI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_dhi_0300)
public class DHI0300 extends DHI0000 {
}
