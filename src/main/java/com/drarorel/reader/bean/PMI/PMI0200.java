/*
 * Field-free list item bean that carries just a layout through ItemLayout.
 */
package com.drarorel.reader.bean.PMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.ToString;

@ToString
@ItemLayout(R.layout.item_pmi_0200)
public class PMI0200 extends PMI0000 {
}
