package com.drarorel.reader.bean.RSH;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The title row above the search history; it has no fields, only its layout.
 */
@ItemLayout(R.layout.item_rsh_0100)
public class RSH0100 extends RSH0000 {
}
