package com.drarorel.reader.bean.ADI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The introduction row of an audio book's detail; its text is the adapter's category.
 */
@ItemLayout(R.layout.item_adi_0100)
public class ADI0100 extends ADI0000 {
}
