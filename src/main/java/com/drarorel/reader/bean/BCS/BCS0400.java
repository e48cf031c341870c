package com.drarorel.reader.bean.BCS;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * A row without data: the back, continue-buying and invoice actions after a card purchase.
 */
@ItemLayout(R.layout.item_bcs_0400)
public class BCS0400 extends BCS0000 {
}
