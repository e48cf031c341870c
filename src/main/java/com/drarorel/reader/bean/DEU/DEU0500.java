/*
 * Field-less DEU item that only binds the item_deu_0500 layout.
 */
package com.drarorel.reader.bean.DEU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_deu_0500)
public class DEU0500 extends DEU0000 {
}
