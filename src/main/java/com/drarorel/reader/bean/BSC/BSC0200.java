package com.drarorel.reader.bean.BSC;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * 购物车会议
 */

@ItemLayout(R.layout.item_bsc_0200)
public class BSC0200 extends BSC0001 {
}
