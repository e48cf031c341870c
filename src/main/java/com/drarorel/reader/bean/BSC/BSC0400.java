package com.drarorel.reader.bean.BSC;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * A row without data: the youth card detail entry.
 */
@ItemLayout(R.layout.item_bsc_0400)
public class BSC0400 extends BSC0000 {
}
