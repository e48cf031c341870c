package com.drarorel.reader.bean.ADI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The heading row above the related audio books on an audio book's detail.
 */
@ItemLayout(R.layout.item_adi_0300)
public class ADI0300 extends ADI0000 {
}
