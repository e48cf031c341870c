package com.drarorel.reader.bean.RSR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The header row above the search results; it has no fields, only its layout.
 */
@ItemLayout(R.layout.item_rsr_0400)
public class RSR0400 extends RSR0000 {
}
