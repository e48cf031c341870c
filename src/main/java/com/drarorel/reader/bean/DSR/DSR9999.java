/*
 * DSR row with no fields, bound to the item_dsr_9999 layout by annotation only.
 */
package com.drarorel.reader.bean.DSR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_dsr_9999)
public class DSR9999 extends DSR0000 {
}
