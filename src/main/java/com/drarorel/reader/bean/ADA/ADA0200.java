/*
 * Item bound to item_ada_0200 that keeps all of ADA0000's null and zero defaults.
 */
package com.drarorel.reader.bean.ADA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ada_0200)
public class ADA0200 extends ADA0000 {
}
