/*
 * Row type with all COU0001 state and behaviour, bound to layout item_cou_0201.
 */
package com.drarorel.reader.bean.COU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_cou_0201)
public class COU0201 extends COU0001 {

}
