package com.drarorel.reader.bean.RSH;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The row below the search history that clears it; it has no fields, only its layout.
 */
@ItemLayout(R.layout.item_rsh_0300)
public class RSH0300 extends RSH0000 {
}
