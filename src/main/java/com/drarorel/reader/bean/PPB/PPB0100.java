/*
 * Fieldless PPB item whose only content is the item_ppb_0100 layout annotation.
 */
package com.drarorel.reader.bean.PPB;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ppb_0100)
public class PPB0100 extends PPB0000 {
}
