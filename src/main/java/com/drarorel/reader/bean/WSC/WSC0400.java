package com.drarorel.reader.bean.WSC;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * Stateless header above the book results, with a "more" button. Only its layout sets it apart
 * from the other WSC0000 items.
 */
@ItemLayout(R.layout.item_wsc_0400)
public class WSC0400 extends WSC0000 {
}
