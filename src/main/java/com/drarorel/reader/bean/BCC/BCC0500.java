package com.drarorel.reader.bean.BCC;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * A row without data: the card type tabs of the card shop.
 */
@ItemLayout(R.layout.item_bcc_0500)
public class BCC0500 extends BCC0000 {
}
