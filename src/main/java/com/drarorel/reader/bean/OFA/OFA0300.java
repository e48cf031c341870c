package com.drarorel.reader.bean.OFA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * OFA0300: the row of the authors bar chart (its data is held by the adapter).
 */
@ItemLayout(R.layout.item_ofa_0300)
public class OFA0300 extends OFA0000 {
}
