package com.drarorel.reader.bean.OFA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * OFA0100: the row of the yearly literature line chart (its data is held by the adapter).
 */
@ItemLayout(R.layout.item_ofa_0100)
public class OFA0100 extends OFA0000 {
}
