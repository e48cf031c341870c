/*
 * Shares all COU0001 state and binds the layout item_cou_0901.
 */
package com.drarorel.reader.bean.COU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_cou_0901)
public class COU0901 extends COU0001 {

}
