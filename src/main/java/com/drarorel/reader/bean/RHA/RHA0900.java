/*
 * List item with no fields of its own, carrying only its layout binding.
 */
package com.drarorel.reader.bean.RHA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_rha_0900)
public class RHA0900 extends RHA0000 {
}
