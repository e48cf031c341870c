package com.drarorel.reader.bean.CDI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The introduction row of a course's detail; its text is the adapter's category.
 */
@ItemLayout(R.layout.item_cdi_0100)
public class CDI0100 extends CDI0000 {
}
