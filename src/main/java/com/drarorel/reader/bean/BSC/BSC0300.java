package com.drarorel.reader.bean.BSC;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * 购物车会议论文
 */

@ItemLayout(R.layout.item_bsc_0300)
public class BSC0300 extends BSC0001 {
}
