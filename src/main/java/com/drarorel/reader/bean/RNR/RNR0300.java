package com.drarorel.reader.bean.RNR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * A row of the note search results that carries no data, only its layout.
 */
@ItemLayout(R.layout.item_rnr_0300)
public class RNR0300 extends RNR0000 {
}
