package com.drarorel.reader.bean.BCS;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * A row without data: the head of the card purchase result list.
 */
@ItemLayout(R.layout.item_bcs_0100)
public class BCS0100 extends BCS0000 {
}
