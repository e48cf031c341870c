/*
 * Reuses every RNC0000 field, bound to the item_rnc_0200 layout resource.
 */
package com.drarorel.reader.bean.RNC;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_rnc_0200)
public class RNC0200 extends RNC0000 {

}
