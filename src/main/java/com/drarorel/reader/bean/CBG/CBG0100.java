package com.drarorel.reader.bean.CBG;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * A row without data: the card bag's entries: card downloads, navigation and the card mall.
 */
@ItemLayout(R.layout.item_cbg_0100)
public class CBG0100 extends CBG0000 {
}
